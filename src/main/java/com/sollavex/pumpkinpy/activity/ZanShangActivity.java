/*
 * Shows the activity_zanshang layout with the title 微信赞赏 and a back row that closes the activity.
 * BaseActivity's setup runs first through super.onCreate. ButterKnife binds the views after
 * setContentView, since binding searches the content view that was just set.
 */
package com.sollavex.pumpkinpy.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;

public class ZanShangActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    @BindView(R.id.ll_public_title)
    public LinearLayout llPublicTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zanshang);
        ButterKnife.bind(this);
        title.setText("微信赞赏");
    }

    @OnClick(R.id.ll_back)
    public void onClick() {
        finish();
    }
}
