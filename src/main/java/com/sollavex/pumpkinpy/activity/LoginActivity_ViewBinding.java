package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollavex.pumpkinpy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the LoginActivity views. Every lookup is required, and the description strings name the
 * field and method in any failure message.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(LoginActivity loginActivity, View view) {
        View backView = Utils.findRequiredView(view, 2131231052, "field 'llBack' and method 'onClick'");
        loginActivity.llBack = Utils.castView(backView, 2131231052, "field 'llBack'", LinearLayout.class);
        // All five clickable views get their own debouncing listener. Each listener calls onClick,
        // which branches on the view id.
        backView.setOnClickListener(new LoginActivity_ViewBinding$BackClickListener(loginActivity));
        // Uses R.id.title from the imported butterknife R, not a numeric id.
        loginActivity.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        loginActivity.tvRightBtn = Utils.castView(Utils.findRequiredView(view, 2131231463, "field 'tvRightBtn'"), 2131231463, "field 'tvRightBtn'", TextView.class);
        loginActivity.llPublicTitle = Utils.castView(Utils.findRequiredView(view, 2131231093, "field 'llPublicTitle'"), 2131231093, "field 'llPublicTitle'", LinearLayout.class);
        View otherLoginView = Utils.findRequiredView(view, 2131231440, "field 'tvOtherLogin' and method 'onClick'");
        loginActivity.tvOtherLogin = Utils.castView(otherLoginView, 2131231440, "field 'tvOtherLogin'", TextView.class);
        otherLoginView.setOnClickListener(new LoginActivity_ViewBinding$OtherLoginClickListener(loginActivity));
        View userManagerView = Utils.findRequiredView(view, 2131231501, "field 'tvUserManager' and method 'onClick'");
        loginActivity.tvUserManager = Utils.castView(userManagerView, 2131231501, "field 'tvUserManager'", TextView.class);
        userManagerView.setOnClickListener(new LoginActivity_ViewBinding$UserManagerClickListener(loginActivity));
        View privacyView = Utils.findRequiredView(view, 2131231451, "field 'tvPrivacy' and method 'onClick'");
        loginActivity.tvPrivacy = Utils.castView(privacyView, 2131231451, "field 'tvPrivacy'", TextView.class);
        privacyView.setOnClickListener(new LoginActivity_ViewBinding$PrivacyClickListener(loginActivity));
        View wxLoginView = Utils.findRequiredView(view, 2131231043, "field 'linearWxLogin' and method 'onClick'");
        loginActivity.linearWxLogin = Utils.castView(wxLoginView, 2131231043, "field 'linearWxLogin'", LinearLayout.class);
        wxLoginView.setOnClickListener(new LoginActivity_ViewBinding$WxLoginClickListener(loginActivity));
        // The checkbox gets no click listener here; its checked-change listener is set in
        // onCreate.
        loginActivity.checkboxPrivacy = Utils.castView(Utils.findRequiredView(view, 2131230848, "field 'checkboxPrivacy'"), 2131230848, "field 'checkboxPrivacy'", CheckBox.class);
    }

    /** The views stay bound: nothing is released. */
    @Override
    public void unbind() {
    }
}
