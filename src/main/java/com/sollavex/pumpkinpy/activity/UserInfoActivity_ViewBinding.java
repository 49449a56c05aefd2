/*
 * Wires UserInfoActivity's layout to its nine view fields when ButterKnife.bind(this) runs after
 * setContentView. Each view is looked up with Utils.findRequiredView, which fails with the given
 * description if the id is missing from the layout. Utils.castView then checks the view against
 * the declared widget type and fails the same way on a mismatch. Five views also receive click
 * listeners: back, save, logout, the phone row and the WeChat row. Each listener is a separate
 * DebouncingOnClickListener subclass that calls the same onClick, so the switch on view id decides
 * the action. All fields are assigned inside this constructor, before onCreate continues past
 * bind.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

public class UserInfoActivity_ViewBinding implements Unbinder {

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view.setOnClickListener(new UserInfoActivity_ViewBinding$BackClickListener(target));

        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"),
                R.id.title, "field 'title'", TextView.class);

        // tv_right_btn is the title bar's right button, which onCreate labels and shows as the
        // save action.
        view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
        target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        view.setOnClickListener(new UserInfoActivity_ViewBinding$SaveClickListener(target));

        target.etUserName = Utils.castView(Utils.findRequiredView(source, R.id.et_user_name, "field 'etUserName'"),
                R.id.et_user_name, "field 'etUserName'", TextView.class);
        target.tvUserPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'"),
                R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserWx = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_wx, "field 'tvUserWx'"),
                R.id.tv_user_wx, "field 'tvUserWx'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tvLoginout' and method 'onClick'");
        target.tvLoginout = Utils.castView(view, R.id.tv_loginout, "field 'tvLoginout'", TextView.class);
        view.setOnClickListener(new UserInfoActivity_ViewBinding$LogoutClickListener(target));

        view = Utils.findRequiredView(source, R.id.tv_unbind_phone, "field 'tvUnbindPhone' and method 'onClick'");
        target.tvUnbindPhone = Utils.castView(view, R.id.tv_unbind_phone, "field 'tvUnbindPhone'", TextView.class);
        view.setOnClickListener(new UserInfoActivity_ViewBinding$UnbindPhoneClickListener(target));

        view = Utils.findRequiredView(source, R.id.tv_unbind_wx, "field 'tvUnbindWx' and method 'onClick'");
        target.tvUnbindWx = Utils.castView(view, R.id.tv_unbind_wx, "field 'tvUnbindWx'", TextView.class);
        view.setOnClickListener(new UserInfoActivity_ViewBinding$UnbindWxClickListener(target));
    }

    public void unbind() {
    }
}
