/*
 * Shows a contact page with a title, a back row and a QR code image whose URL is read from
 * preferences. The back row's listener is an OnClickDispatcher built with this activity. Glide
 * loads the image into ivQrCode only when a URL is stored.
 */
package com.sollavex.pumpkinpy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;

import app.callback.OnClickDispatcher;

import app.util.PrefsUtil;

/**
 * 联系客服
 */
public class ServiceActivity extends BaseActivity {

    //返回按钮
    @BindView(R.id.ll_back)
    public LinearLayout llBack;

    //页面头部
    @BindView(R.id.title)
    public TextView title;

    //二维码图片
    @BindView(R.id.iv_qr_code)
    public ImageView ivQrCode;

    public static final int OPEN_APP_HAVE_FINISHED = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        title.setText("联系客服");
        llBack.setOnClickListener(new OnClickDispatcher(this, 2));

        // With no stored URL the key yields the empty default, the Glide load is skipped, and the
        // image view keeps what the layout gives it.
        String qrCodeUrl = PrefsUtil.getString2(this, "customer_service_qrcode", "");
        if(!TextUtils.isEmpty(qrCodeUrl)){
            Glide.with(this).load(qrCodeUrl).into(ivQrCode);
        }
    }
}
