package com.sollavex.pumpkinpy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sollavex.pumpkinpy.R;

import z0.b_2;
import z0.c_2;

/**
 * Binds BindPhoneActivity's layout views to its public fields. Every clickable view reports to the
 * one target.onClick(View), which must tell the clicks apart by the view's id.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {

    /**
     * target is final so the anonymous click listeners below can capture it.
     */
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        // 标题栏
        View backView = c_2.b(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        // The view looked up once is both stored in the field and given the listener, so the field
        // and the click handler always refer to the same view.
        target.llBack = c_2.a(backView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.title = c_2.a(c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'",
                TextView.class);
        View rightBtnView = c_2.b(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
        target.tvRightBtn = c_2.a(rightBtnView, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        rightBtnView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });

        // 手机信息
        target.etPhone = c_2.a(c_2.b(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone,
                "field 'etPhone'", EditText.class);
        // Taps on imgDel, tvGetCode, btnBind and imgCode also reach the shared onClick, so adding
        // a new id there needs a matching listener here.
        View delView = c_2.b(source, R.id.imgDel, "field 'imgDel' and method 'onClick'");
        target.imgDel = c_2.a(delView, R.id.imgDel, "field 'imgDel'", ImageView.class);
        delView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // 验证码
        target.etCode = c_2.a(c_2.b(source, R.id.etCode, "field 'etCode'"), R.id.etCode,
                "field 'etCode'", EditText.class);
        View getCodeView = c_2.b(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = c_2.a(getCodeView, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        getCodeView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // 按钮
        View bindView = c_2.b(source, R.id.btnBind, "field 'btnBind' and method 'onClick'");
        target.btnBind = c_2.a(bindView, R.id.btnBind, "field 'btnBind'", Button.class);
        bindView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.tvTishi = c_2.a(c_2.b(source, R.id.tv_tishi, "field 'tvTishi'"), R.id.tv_tishi,
                "field 'tvTishi'", TextView.class);
        // 图形验证码
        target.etImgCode = c_2.a(c_2.b(source, R.id.etImgCode, "field 'etImgCode'"), R.id.etImgCode,
                "field 'etImgCode'", EditText.class);
        View imgCodeView = c_2.b(source, R.id.img_code, "field 'imgCode' and method 'onClick'");
        target.imgCode = c_2.a(imgCodeView, R.id.img_code, "field 'imgCode'", ImageView.class);

        imgCodeView.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.llImgCode = c_2.a(c_2.b(source, R.id.ll_img_code, "field 'llImgCode'"), R.id.ll_img_code,
                "field 'llImgCode'", LinearLayout.class);
        // viewCodeLine is stored as a plain View, with no typed cast like the other fields.
        target.viewCodeLine = c_2.b(source, R.id.view_code_line,
                "field 'viewCodeLine'");
        // 隐私协议
        target.checkboxPrivacy = c_2.a(c_2.b(source, R.id.checkbox_privacy, "field 'checkboxPrivacy'"),
                R.id.checkbox_privacy, "field 'checkboxPrivacy'", CheckBox.class);
        target.llPrivacy = c_2.a(c_2.b(source, R.id.ll_privacy, "field 'llPrivacy'"), R.id.ll_privacy,
                "field 'llPrivacy'", LinearLayout.class);
        // tx_privacy and tx_agreement get no field; only their clicks are bound, so the activity can
        // reach them only through the View passed to onClick.
        c_2.b(source, R.id.tx_privacy,
                "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        c_2.b(source, R.id.tx_agreement,
                "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {

    }
}
