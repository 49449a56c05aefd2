/*
 * Wires the phone-binding screen's views into a BindPhoneActivity. The constructor looks up each
 * required view in the given root by id, casts it to the type of the target field it fills, and
 * gives the clickable ones a debouncing listener. Every listener forwards to the same
 * target.onClick(View), so the activity can tell the back area, right button, delete icon,
 * get-code text, bind button, image code and the two privacy texts apart only by the clicked View.
 * All lookups run once, in the order written, when the binding is created.
 */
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

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BindPhoneActivity_ViewBinding implements Unbinder {

    /**
     * If an id is absent from source, findRequiredView throws IllegalStateException quoting the
     * description string, and castView throws the same way when the view is not of the requested
     * class. A layout missing one of these views therefore fails here rather than leaving a null
     * field.
     */
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        // 标题栏
        View backView = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(backView, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        // Clicks on any debounced view are dropped until the runnable posted after the previous
        // click has run on the main thread, so a fast double tap reaches onClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'",
                TextView.class);
        View rightBtnView = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
        target.tvRightBtn = Utils.castView(rightBtnView, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        rightBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // 手机信息
        target.etPhone = Utils.castView(Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone,
                "field 'etPhone'", EditText.class);
        // One lookup serves both the typed field and the listener, so the field and the click
        // source are the same View instance, and the activity can match v against target.imgDel.
        View delView = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onClick'");
        target.imgDel = Utils.castView(delView, R.id.imgDel, "field 'imgDel'", ImageView.class);
        delView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // 验证码
        target.etCode = Utils.castView(Utils.findRequiredView(source, R.id.etCode, "field 'etCode'"), R.id.etCode,
                "field 'etCode'", EditText.class);
        View getCodeView = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(getCodeView, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // 按钮
        View bindView = Utils.findRequiredView(source, R.id.btnBind, "field 'btnBind' and method 'onClick'");
        target.btnBind = Utils.castView(bindView, R.id.btnBind, "field 'btnBind'", Button.class);
        bindView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvTishi is bound for display only; no listener is attached, so taps on it never reach
        // onClick.
        target.tvTishi = Utils.castView(Utils.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'"), R.id.tv_tishi,
                "field 'tvTishi'", TextView.class);
        // 图形验证码
        target.etImgCode = Utils.castView(Utils.findRequiredView(source, R.id.etImgCode, "field 'etImgCode'"), R.id.etImgCode,
                "field 'etImgCode'", EditText.class);
        View imgCodeView = Utils.findRequiredView(source, R.id.img_code, "field 'imgCode' and method 'onClick'");
        target.imgCode = Utils.castView(imgCodeView, R.id.img_code, "field 'imgCode'", ImageView.class);

        imgCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llImgCode = Utils.castView(Utils.findRequiredView(source, R.id.ll_img_code, "field 'llImgCode'"), R.id.ll_img_code,
                "field 'llImgCode'", LinearLayout.class);
        // The View from the lookup is assigned as is, without castView, so any widget at this id
        // is accepted.
        target.viewCodeLine = Utils.findRequiredView(source, R.id.view_code_line,
                "field 'viewCodeLine'");
        // 隐私协议
        target.checkboxPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_privacy, "field 'checkboxPrivacy'"),
                R.id.checkbox_privacy, "field 'checkboxPrivacy'", CheckBox.class);
        target.llPrivacy = Utils.castView(Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy'"), R.id.ll_privacy,
                "field 'llPrivacy'", LinearLayout.class);
        // tx_privacy and tx_agreement get no field; only their clicks are bound, so the activity can
        // reach them only through the View passed to onClick.
        Utils.findRequiredView(source, R.id.tx_privacy,
                "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.tx_agreement,
                "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * The body is empty, so fields stay assigned and listeners stay attached after unbind is
     * called.
     */
    @Override
    public void unbind() {

    }
}
