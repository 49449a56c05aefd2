/*
 * Shows a screen listing the personal data the app collects. The launching intent's "type" extra
 * picks which of four sections is shown, and per-item collection counts are read from stored
 * preferences. onCreate inflates the layout, binds the views through ButterKnife, picks the
 * section and fills every count label. onClick then opens and closes the detail panel under each
 * tapped item. Phone and third-party panels exclude each other, order and work panels exclude each
 * other, the clipboard panel toggles alone, and the eight device-identifier panels work as an
 * accordion where opening one closes the other seven.
 */
package com.sollavex.pumpkinpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;

import app.util.PrefsUtil;

public class AppDetailsActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before then and must stay
     * non-private for its generated binder. Each ll_*_info layout is a collapsible detail panel,
     * and each tv_*_num label shows the stored count for one item.
     */
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    @BindView(R.id.ll_base_info)
    public LinearLayout llBaseInfo;
    @BindView(R.id.ll_use_record)
    public LinearLayout llUseRecord;
    @BindView(R.id.ll_device_read)
    public LinearLayout llDeviceRead;
    @BindView(R.id.ll_phone_info)
    public LinearLayout llPhoneInfo;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.ll_third_info)
    public LinearLayout llThirdInfo;
    @BindView(R.id.tv_third_num)
    public TextView tvThirdNum;
    @BindView(R.id.ll_order_info)
    public LinearLayout llOrderInfo;
    @BindView(R.id.ll_work_info)
    public LinearLayout llWorkInfo;
    @BindView(R.id.ll_device_info)
    public LinearLayout llDeviceInfo;
    @BindView(R.id.ll_clip_board_info)
    public LinearLayout llClipBoardInfo;
    @BindView(R.id.tv_clipboard_num)
    public TextView tvClipBoardNum;
    @BindView(R.id.ll_model_info)
    public LinearLayout llModelInfo;
    @BindView(R.id.tv_model_num)
    public TextView tvModelNum;
    @BindView(R.id.ll_brand_info)
    public LinearLayout llBrandInfo;
    @BindView(R.id.tv_brand_num)
    public TextView tvBrandNum;
    @BindView(R.id.ll_system_info)
    public LinearLayout llSystemInfo;
    @BindView(R.id.tv_system_num)
    public TextView tvSystemNum;
    @BindView(R.id.ll_oaid_info)
    public LinearLayout llOaidInfo;
    @BindView(R.id.tv_oaid_num)
    public TextView tvOaidNum;
    @BindView(R.id.ll_androidid_info)
    public LinearLayout llAndroididInfo;
    @BindView(R.id.tv_androidid_num)
    public TextView tvAndroididNum;
    @BindView(R.id.ll_mac_info)
    public LinearLayout llMacInfo;
    @BindView(R.id.tv_mac_num)
    public TextView tvMacNum;
    @BindView(R.id.ll_ip_info)
    public LinearLayout llIpInfo;
    @BindView(R.id.tv_ip_num)
    public TextView tvIpNum;
    @BindView(R.id.ll_install_info)
    public LinearLayout llInstallInfo;
    @BindView(R.id.tv_install_num)
    public TextView tvInstallNum;

    // Section to show: "1" base info, "2" use record, "3" device read, "4" device info
    public String type = "1";

    /**
     * Ordering matters: the layout is inflated, then the views are bound, then the section is
     * picked and the counts are written into the bound labels.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);
        // Binding must follow setContentView because ButterKnife looks the annotated ids up in the
        // inflated view tree; with the two swapped every field stays null and title.setText below
        // throws.
        ButterKnife.bind(this);

        // The title reads "personal information collection list".
        title.setText("个人信息收集清单");
        // INVISIBLE rather than GONE hides the unused right button but keeps its space in the
        // header layout.
        tvRightBtn.setVisibility(View.INVISIBLE);

        // getStringExtra returns null when the extra is absent, which replaces the "1" default;
        // then no branch below matches and each section keeps the visibility set in the layout
        // file.
        type = getIntent().getStringExtra("type");

        // Each branch shows exactly one section and hides the other three; for example type "3"
        // leaves only llDeviceRead visible. Putting the literal first keeps a null type from
        // throwing.
        if ("1".equals(type)) {
            llBaseInfo.setVisibility(View.VISIBLE);
            llUseRecord.setVisibility(View.GONE);
            llDeviceRead.setVisibility(View.GONE);
            llDeviceInfo.setVisibility(View.GONE);
        } else if ("2".equals(type)) {
            llBaseInfo.setVisibility(View.GONE);
            llUseRecord.setVisibility(View.VISIBLE);
            llDeviceRead.setVisibility(View.GONE);
            llDeviceInfo.setVisibility(View.GONE);
        } else if ("3".equals(type)) {
            llBaseInfo.setVisibility(View.GONE);
            llUseRecord.setVisibility(View.GONE);
            llDeviceRead.setVisibility(View.VISIBLE);
            llDeviceInfo.setVisibility(View.GONE);
        } else if ("4".equals(type)) {
            llBaseInfo.setVisibility(View.GONE);
            llUseRecord.setVisibility(View.GONE);
            llDeviceRead.setVisibility(View.GONE);
            llDeviceInfo.setVisibility(View.VISIBLE);
        }

        // All eleven counts are filled whatever section is visible, and they are read only here,
        // so a value stored while the screen is open shows after the activity is created again. A
        // stored 5 renders as "收集情况：5次", i.e. collected 5 times. The keys must match the writers
        // exactly, mixed case included, as in collection_clipBoard_num.
        tvPhoneNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_phone_num") + "次");
        tvThirdNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_third_num") + "次");
        tvClipBoardNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_clipBoard_num") + "次");
        tvModelNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_model_num") + "次");
        tvBrandNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_brand_num") + "次");
        tvSystemNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_system_num") + "次");
        tvOaidNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_oaid_num") + "次");
        tvAndroididNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_androidid_num") + "次");
        tvMacNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_mac_num") + "次");
        tvIpNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_ip_num") + "次");
        tvInstallNum.setText("收集情况：" + PrefsUtil.getInt2(BaseApplication.instance, "collection_install_num") + "次");
    }


    /**
     * These fourteen ids are the tappable header rows, not the ll_*_info panels they expand. A new
     * row needs its id added here as well as a case below.
     */
    @OnClick({R.id.ll_back, R.id.ll_phone, R.id.ll_third, R.id.ll_order, R.id.ll_work, R.id.ll_clip_board,
            R.id.ll_model, R.id.ll_brand, R.id.ll_system, R.id.ll_oaid, R.id.ll_androidid, R.id.ll_mac, R.id.ll_ip, R.id.ll_install})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // finish closes this screen and returns to the activity that launched it.
                finish();
                break;
            case R.id.ll_phone:
                // Only a GONE panel opens. A VISIBLE or INVISIBLE one goes to GONE, so each tap
                // flips the panel between shown and removed from layout.
                if (llPhoneInfo.getVisibility() == View.GONE) {
                    llPhoneInfo.setVisibility(View.VISIBLE);
                } else {
                    llPhoneInfo.setVisibility(View.GONE);
                }

                // Hiding the sibling after the toggle makes the phone and third-party panels
                // mutually exclusive. Tapping ll_phone while the third-party panel is open opens
                // phone and closes third-party. Tapping ll_phone again closes both.
                llThirdInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_third:
                if (llThirdInfo.getVisibility() == View.GONE) {
                    llThirdInfo.setVisibility(View.VISIBLE);
                } else {
                    llThirdInfo.setVisibility(View.GONE);
                }

                // Mirror of the phone case: opening the third-party panel always closes the phone
                // panel.
                llPhoneInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_order:
                if (llOrderInfo.getVisibility() == View.GONE) {
                    llOrderInfo.setVisibility(View.VISIBLE);
                } else {
                    llOrderInfo.setVisibility(View.GONE);
                }

                // Order and work panels form a second exclusive pair, handled the same way as
                // phone and third-party.
                llWorkInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_work:
                if (llWorkInfo.getVisibility() == View.GONE) {
                    llWorkInfo.setVisibility(View.VISIBLE);
                } else {
                    llWorkInfo.setVisibility(View.GONE);
                }

                // Mirror of the order case: opening the work panel always closes the order panel.
                llOrderInfo.setVisibility(View.GONE);
                break;
            // The clipboard panel has no siblings, so it toggles without touching any other panel.
            case R.id.ll_clip_board:
                if (llClipBoardInfo.getVisibility() == View.GONE) {
                    llClipBoardInfo.setVisibility(View.VISIBLE);
                } else {
                    llClipBoardInfo.setVisibility(View.GONE);
                }
                break;
            // Model, brand, system, oaid, androidid, mac, ip and install panels form one
            // accordion. Each case toggles its own panel and then hides the other seven, so at
            // most one of the eight is open after any tap. A new panel in this group must go into
            // every other case's hide list too.
            case R.id.ll_model:
                if (llModelInfo.getVisibility() == View.GONE) {
                    llModelInfo.setVisibility(View.VISIBLE);
                } else {
                    llModelInfo.setVisibility(View.GONE);
                }

                // This hide list must name every accordion member except model itself; leaving one
                // out lets two panels stay open together.
                llBrandInfo.setVisibility(View.GONE);
                llSystemInfo.setVisibility(View.GONE);
                llOaidInfo.setVisibility(View.GONE);
                llAndroididInfo.setVisibility(View.GONE);
                llMacInfo.setVisibility(View.GONE);
                llIpInfo.setVisibility(View.GONE);
                llInstallInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_brand:
                if (llBrandInfo.getVisibility() == View.GONE) {
                    llBrandInfo.setVisibility(View.VISIBLE);
                } else {
                    llBrandInfo.setVisibility(View.GONE);
                }

                // Brand case: the same toggle, then the seven non-brand panels are hidden.
                llModelInfo.setVisibility(View.GONE);
                llSystemInfo.setVisibility(View.GONE);
                llOaidInfo.setVisibility(View.GONE);
                llAndroididInfo.setVisibility(View.GONE);
                llMacInfo.setVisibility(View.GONE);
                llIpInfo.setVisibility(View.GONE);
                llInstallInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_system:
                if (llSystemInfo.getVisibility() == View.GONE) {
                    llSystemInfo.setVisibility(View.VISIBLE);
                } else {
                    llSystemInfo.setVisibility(View.GONE);
                }

                // System case: the same toggle, then the seven non-system panels are hidden.
                llModelInfo.setVisibility(View.GONE);
                llBrandInfo.setVisibility(View.GONE);
                llOaidInfo.setVisibility(View.GONE);
                llAndroididInfo.setVisibility(View.GONE);
                llMacInfo.setVisibility(View.GONE);
                llIpInfo.setVisibility(View.GONE);
                llInstallInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_oaid:
                if (llOaidInfo.getVisibility() == View.GONE) {
                    llOaidInfo.setVisibility(View.VISIBLE);
                } else {
                    llOaidInfo.setVisibility(View.GONE);
                }

                // Oaid case: the same toggle, then the seven non-oaid panels are hidden.
                llModelInfo.setVisibility(View.GONE);
                llBrandInfo.setVisibility(View.GONE);
                llSystemInfo.setVisibility(View.GONE);
                llAndroididInfo.setVisibility(View.GONE);
                llMacInfo.setVisibility(View.GONE);
                llIpInfo.setVisibility(View.GONE);
                llInstallInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_androidid:
                if (llAndroididInfo.getVisibility() == View.GONE) {
                    llAndroididInfo.setVisibility(View.VISIBLE);
                } else {
                    llAndroididInfo.setVisibility(View.GONE);
                }

                // Androidid case: the same toggle, then the seven non-androidid panels are hidden.
                llModelInfo.setVisibility(View.GONE);
                llBrandInfo.setVisibility(View.GONE);
                llSystemInfo.setVisibility(View.GONE);
                llOaidInfo.setVisibility(View.GONE);
                llMacInfo.setVisibility(View.GONE);
                llIpInfo.setVisibility(View.GONE);
                llInstallInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_mac:
                if (llMacInfo.getVisibility() == View.GONE) {
                    llMacInfo.setVisibility(View.VISIBLE);
                } else {
                    llMacInfo.setVisibility(View.GONE);
                }

                // Mac case: the same toggle, then the seven non-mac panels are hidden.
                llModelInfo.setVisibility(View.GONE);
                llBrandInfo.setVisibility(View.GONE);
                llSystemInfo.setVisibility(View.GONE);
                llOaidInfo.setVisibility(View.GONE);
                llAndroididInfo.setVisibility(View.GONE);
                llIpInfo.setVisibility(View.GONE);
                llInstallInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_ip:
                if (llIpInfo.getVisibility() == View.GONE) {
                    llIpInfo.setVisibility(View.VISIBLE);
                } else {
                    llIpInfo.setVisibility(View.GONE);
                }

                // Ip case: the same toggle, then the seven non-ip panels are hidden.
                llModelInfo.setVisibility(View.GONE);
                llBrandInfo.setVisibility(View.GONE);
                llSystemInfo.setVisibility(View.GONE);
                llOaidInfo.setVisibility(View.GONE);
                llAndroididInfo.setVisibility(View.GONE);
                llMacInfo.setVisibility(View.GONE);
                llInstallInfo.setVisibility(View.GONE);
                break;
            case R.id.ll_install:
                if (llInstallInfo.getVisibility() == View.GONE) {
                    llInstallInfo.setVisibility(View.VISIBLE);
                } else {
                    llInstallInfo.setVisibility(View.GONE);
                }

                // Install case: the same toggle, then the other seven accordion panels are hidden.
                llModelInfo.setVisibility(View.GONE);
                llBrandInfo.setVisibility(View.GONE);
                llSystemInfo.setVisibility(View.GONE);
                llOaidInfo.setVisibility(View.GONE);
                llAndroididInfo.setVisibility(View.GONE);
                llMacInfo.setVisibility(View.GONE);
                llIpInfo.setVisibility(View.GONE);
                break;
            // Only ids listed in the @OnClick annotation reach this method, and each has a case
            // above, so nothing here changes any view.
            default:
                break;
        }
    }
}
