/*
 * Binds LoginActivity's fields to views in the given root and wires up click handling for its five
 * tappable views. Each view is looked up with Utils.findRequiredView, which fails with the quoted
 * field description when the id is absent. It is then cast with Utils.castView to the field's
 * type, which fails in the same way on a type mismatch. Each tappable view gets its own debouncing
 * listener, and all five forward to LoginActivity.onClick. Adding a tappable view therefore needs
 * a listener here and a matching case there.
 */
package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollavex.pumpkinpy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        // The view is kept in a local so that the same instance is assigned to llBack and given
        // the listener.
        View backView = Utils.findRequiredView(view, R.id.ll_back, "field 'llBack' and method 'onClick'");
        loginActivity.llBack = Utils.castView(backView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backView.setOnClickListener(new LoginActivity_ViewBinding$BackClickListener(loginActivity));
        // The title, right button and title bar are bound without listeners, so taps on them do
        // nothing here.
        loginActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        loginActivity.tvRightBtn = Utils.castView(Utils.findRequiredView(view, R.id.tv_right_btn, "field 'tvRightBtn'"), R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        loginActivity.llPublicTitle = Utils.castView(Utils.findRequiredView(view, R.id.ll_public_title, "field 'llPublicTitle'"), R.id.ll_public_title, "field 'llPublicTitle'", LinearLayout.class);
        View otherLoginView = Utils.findRequiredView(view, R.id.tv_other_login, "field 'tvOtherLogin' and method 'onClick'");
        loginActivity.tvOtherLogin = Utils.castView(otherLoginView, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
        otherLoginView.setOnClickListener(new LoginActivity_ViewBinding$OtherLoginClickListener(loginActivity));
        View userManagerView = Utils.findRequiredView(view, R.id.tv_user_manager, "field 'tvUserManager' and method 'onClick'");
        loginActivity.tvUserManager = Utils.castView(userManagerView, R.id.tv_user_manager, "field 'tvUserManager'", TextView.class);
        userManagerView.setOnClickListener(new LoginActivity_ViewBinding$UserManagerClickListener(loginActivity));
        View privacyView = Utils.findRequiredView(view, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        loginActivity.tvPrivacy = Utils.castView(privacyView, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        privacyView.setOnClickListener(new LoginActivity_ViewBinding$PrivacyClickListener(loginActivity));
        View wxLoginView = Utils.findRequiredView(view, R.id.linear_wx_login, "field 'linearWxLogin' and method 'onClick'");
        loginActivity.linearWxLogin = Utils.castView(wxLoginView, R.id.linear_wx_login, "field 'linearWxLogin'", LinearLayout.class);
        wxLoginView.setOnClickListener(new LoginActivity_ViewBinding$WxLoginClickListener(loginActivity));
        // The checkbox gets no listener here; onCreate attaches LoginCheckedListener after
        // binding.
        loginActivity.checkboxPrivacy = Utils.castView(Utils.findRequiredView(view, R.id.checkbox_privacy, "field 'checkboxPrivacy'"), R.id.checkbox_privacy, "field 'checkboxPrivacy'", CheckBox.class);
    }

    /** The views stay bound: nothing is released. */
    @Override
    public void unbind() {
    }
}
