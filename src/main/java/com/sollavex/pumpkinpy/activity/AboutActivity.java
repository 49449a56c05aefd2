/*
 * Shows the about screen: after binding its views it sets the title and, for one specific channel
 * value, swaps the company name and hides the record texts. Taps on the six ids listed in the
 * OnClick annotation arrive through the debounced listeners set up by AboutActivity_ViewBinding.
 * They are dispatched by id in onClick, which opens a web page in WebviewActivity or shows a
 * confirmation dialog. The logo also gets a long-click listener.
 */
package com.sollavex.pumpkinpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.AboutChannelLongClickListener;
import app.callback.AboutDialogConfirmListener;
import app.util.AppUtil;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.dialog.CommonDialog;

public class AboutActivity extends BaseActivity {

    /**
     * Filled from the matching ids when ButterKnife.bind runs in onCreate; these fields are null
     * before that call.
     */
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_right)
    public TextView tvRightBtn;
    @BindView(R.id.ll_public_title)
    public LinearLayout llPublicTitle;
    @BindView(R.id.ll_user_manager)
    public LinearLayout llUserManager;
    @BindView(R.id.ll_privacy)
    public LinearLayout llPrivacy;
    @BindView(R.id.body)
    public LinearLayout body;
    @BindView(R.id.bottom)
    public LinearLayout bottom;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.img_logo)
    public ImageView imgLogo;
    @BindView(R.id.tv_put_record)
    public TextView tvPutRecord;
    @BindView(R.id.tv_record_search)
    public TextView tvRecordSearch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because bind looks up the annotated ids in the content
        // view.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // Done after bind, since title is still null before it.
        title.setText("关于我们");
        // For channel 114612 the company name comes from a channel-specific string, and both
        // record texts are removed from layout with GONE, so record search cannot be tapped.
        if ("114612".equals(AppUtil.getChannel())) {
            tvCompanyName.setText(getResources().getString(R.string.company_name_114612));
            tvPutRecord.setVisibility(View.GONE);
            tvRecordSearch.setVisibility(View.GONE);
        }
        imgLogo.setOnLongClickListener(new AboutChannelLongClickListener(AboutActivity.this));
    }

    @OnClick({R.id.ll_back, R.id.ll_user_manager, R.id.ll_privacy, R.id.ll_secondary_link, R.id.ll_tertiary_link, R.id.tv_record_search})
    public void onClick(View v) {
        // There is no default branch, so an id not listed here is ignored.
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_user_manager:
                // The default agreement URL is replaced by the 114612 variant; the channel is read
                // again on every tap rather than cached.
                String urlAgreement = getResources().getString(R.string.url_user_agreement);
                if("114612".equals(AppUtil.getChannel())){
                    urlAgreement = getResources().getString(R.string.url_user_agreement_114612);
                }
                WebviewActivity.start(AboutActivity.this, urlAgreement, "用户协议");
                break;
            case R.id.ll_privacy://隐私政策
                String urlPrivacy = getResources().getString(R.string.url_privacy);
                if("114612".equals(AppUtil.getChannel())){
                    urlPrivacy = getResources().getString(R.string.url_privacy_114612);
                }
                WebviewActivity.start(AboutActivity.this, urlPrivacy, "隐私政策");
                break;
            case R.id.ll_tertiary_link:
                WebviewActivity.start(AboutActivity.this, getResources().getString(R.string.link_share_list_url), getResources().getString(R.string.link_share_list_title));
                break;
            case R.id.ll_secondary_link:
                WebviewActivity.start(AboutActivity.this, getResources().getString(R.string.link_collect_list_url), getResources().getString(R.string.link_collect_list_title));
                break;
            case R.id.tv_record_search://查询备案
                // The message, both button texts and the bottom listener are assigned before show
                // is called.
                CommonDialog dialog = new CommonDialog(AboutActivity.this);
                dialog.message = "复制备案信息并打开浏览器查询？";
                dialog.cancelText = getResources().getString(R.string.cancel);
                dialog.confirmText = "复制并打开";
                dialog.setOnClickBottomListener(new AboutDialogConfirmListener(AboutActivity.this));
                dialog.show();
                break;
        }
    }


}
