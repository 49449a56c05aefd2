/*
 * Shows the details of one paid order, read from a JSON string passed in the launching Intent.
 * `createBinding` inflates the layout and resolves twelve required child views into an
 * OrderDetailsBinding, throwing with the first missing ID's name if any is absent. `initListeners`
 * attaches click dispatchers to two text views, and `initData` parses the extra and fills the
 * views. Both of those methods cast the inherited `binding` field, so they need it to hold the
 * object `createBinding` produces.
 */
package com.sollavex.pumpkinpy.activity;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.basenew.BaseActivity;
import com.sollavex.pumpkinpy.bean.BillCashResponse;

import app.callback.ClickDispatcher;
import app.callback.OnClickDispatcher;

import app.examine.StatusBarUtils;

import databinding.OrderDetailsBinding;

import androidx.viewbinding.ViewBinding;

/**
 * Relies on BaseActivity for the `binding` and `activity` fields and for `setToolbarTitle`.
 */
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Passed as the mode argument to both click dispatchers in `initListeners`.
     */
    public static final int defaultMode = 0;

    /**
     * Copied from the Intent's `phoneNum` extra in `initData`. It is null when the extra is
     * absent.
     */
    public String phoneNum;

    /**
     * Raw JSON of one bill entry. Views are filled only when it is non-empty.
     */
    public String billCashStr;
    /**
     * Stays null unless `billCashStr` was non-empty and parsed.
     */
    public BillCashResponse.BillCashBean billCashBean;

    /**
     * Checks each required child in a fixed order and stops at the first one that is missing.
     */
    @Override
    public final ViewBinding createBinding() {
        // Inflating with a null parent means the root's layout parameters from XML are not
        // resolved against a container.
        View view = getLayoutInflater().inflate(R.layout.activity_order_details, null, false);
        // Tracks which child was not found, for the error message below
        int missingId = R.id.iv_icon;
        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (imgIcon != null) {
            missingId = R.id.tv_company_name;
            TextView tvMerchantName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_company_name);
            if (tvMerchantName != null) {
                missingId = R.id.tv_company_name2;
                TextView tvMerchantInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_company_name2);
                if (tvMerchantInfo != null) {
                    missingId = R.id.tv_doubt;
                    TextView tvFirstAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_doubt);
                    if (tvFirstAction != null) {
                        missingId = R.id.tv_goods_name;
                        TextView tvOrderName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_goods_name);
                        if (tvOrderName != null) {
                            missingId = R.id.tv_order_no;
                            TextView tvCrgId = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order_no);
                            if (tvCrgId != null) {
                                missingId = R.id.tv_pay_status;
                                TextView tvPayStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pay_status);
                                if (tvPayStatus != null) {
                                    missingId = R.id.tv_pay_time;
                                    TextView tvCreateTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pay_time);
                                    if (tvCreateTime != null) {
                                        missingId = R.id.tv_pay_type;
                                        TextView tvPayType = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pay_type);
                                        if (tvPayType != null) {
                                            missingId = R.id.tv_phone;
                                            TextView tvSecondAction = (TextView) ViewBindings.findChildViewById(view, R.id.tv_phone);
                                            if (tvSecondAction != null) {
                                                missingId = R.id.tv_price;
                                                TextView tvAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                                                if (tvAmount != null) {
                                                    missingId = R.id.tv_trade_no;
                                                    TextView tvPayId = (TextView) ViewBindings.findChildViewById(view, R.id.tv_trade_no);
                                                    if (tvPayId != null) {
                                                        // The root is cast to LinearLayout, so a different
                                                        // root type in `activity_order_details` throws
                                                        // ClassCastException here.
                                                        return new OrderDetailsBinding((LinearLayout) view, imgIcon,
                                                                tvMerchantName, tvMerchantInfo, tvFirstAction,
                                                                tvOrderName, tvCrgId, tvPayStatus, tvCreateTime,
                                                                tvPayType, tvSecondAction, tvAmount, tvPayId);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. The resource name makes the exception show
        // which layout child is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {

    }

    /**
     * The casts throw ClassCastException unless `binding` holds an OrderDetailsBinding. The two
     * views use different dispatcher classes with the same mode.
     */
    @Override
    public final void initListeners() {
        ((OrderDetailsBinding) binding).tvFirstAction.setOnClickListener(new ClickDispatcher(this, defaultMode));
        ((OrderDetailsBinding) binding).tvSecondAction.setOnClickListener(new OnClickDispatcher(this, defaultMode));
    }

    /**
     * Reads both Intent extras, then fills the views only when bill JSON is present. Otherwise the
     * layout's own text is left as is.
     */
    @Override
    public final void initData() {
        StatusBarUtils.makeStatusBarTransparent(this);
        setToolbarTitle("");

        phoneNum = getIntent().getStringExtra("phoneNum");

        billCashStr = getIntent().getStringExtra("billCashStr");
        if (!TextUtils.isEmpty(billCashStr)) {
            Gson gson = new Gson();
            // Gson throws JsonSyntaxException on malformed JSON, which would abort `initData`
            // before any view is filled.
            billCashBean = gson.fromJson(billCashStr, BillCashResponse.BillCashBean.class);
            // The placeholder is shown while loading and the error image if the load fails. The
            // image is circle-cropped, and RESOURCE caching stores the transformed result on disk
            // instead of the source.
            Glide.with((Context) activity)
                    .load(billCashBean.getShicon())
                    .placeholder(R.mipmap.mrtx)
                    .error(R.mipmap.mrtx)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(((OrderDetailsBinding) binding).imgIcon);

            ((OrderDetailsBinding) binding).tvMerchantName.setText(!TextUtils.isEmpty(billCashBean.getShname()) ? 
                    billCashBean.getShname() : getResources().getString(R.string.place_merchant_name));
            ((OrderDetailsBinding) binding).tvAmount.setText(new StringBuilder("-").append(billCashBean.getRmb()).toString());
            ((OrderDetailsBinding) binding).tvPayStatus.setText("支付成功");

            ((OrderDetailsBinding) binding).tvCreateTime.setText(billCashBean.getCtime());
            ((OrderDetailsBinding) binding).tvOrderName.setText(billCashBean.getOrdername());
            ((OrderDetailsBinding) binding).tvMerchantInfo.setText(!TextUtils.isEmpty(billCashBean.getShname()) ? 
                    billCashBean.getShname() : getResources().getString(R.string.place_merchant_name));
            // Maps pay type "1" and "2" to one of two fixed labels. Any other value, including
            // null, leaves `tvPayType` with its layout text.
            if ("1".equals(billCashBean.getPaytype())) {
                ((OrderDetailsBinding) binding).tvPayType.setText("支付宝");
            } else if ("2".equals(billCashBean.getPaytype())) {
                ((OrderDetailsBinding) binding).tvPayType.setText("微信");
            }

            ((OrderDetailsBinding) binding).tvPayId.setText(billCashBean.getPayid());
            ((OrderDetailsBinding) binding).tvCrgId.setText(billCashBean.getCrgid());
        }
    }

}
