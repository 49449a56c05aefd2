/*
 * Connects MineFragment's fields and clicks to the inflated layout. The constructor looks up each
 * view by id, casts it into the matching fragment field and attaches a listener to each clickable
 * view. Every listener forwards to MineFragment.onClick, so all eleven attached listeners reach
 * one handler that tells them apart by view id. ButterKnife.bind in onCreateView builds this
 * class, so the constructor runs once for each created view.
 */
package com.sollavex.pumpkinpy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollavex.pumpkinpy.R;

public class MineFragment_ViewBinding implements Unbinder {

    /**
     * findRequiredView throws when source lacks the id, and it uses the description string in the
     * message. castView throws when the view has a different type. Either way, a mismatch between
     * layout and fields fails here rather than later in refreshUserInfo or onClick.
     */
    public MineFragment_ViewBinding(MineFragment mineFragment, View source) {
        // Views bound without a listener are only stored, so the fragment can update them later.
        mineFragment.imgHead = Utils.castView(Utils.findRequiredView(source, R.id.img_head, "field 'imgHead'"), R.id.img_head, "field 'imgHead'", ImageView.class);
        mineFragment.relativeHead = Utils.castView(Utils.findRequiredView(source, R.id.relative_head, "field 'relativeHead'"), R.id.relative_head, "field 'relativeHead'", RelativeLayout.class);
        mineFragment.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        mineFragment.tvInviteCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'"), R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        mineFragment.linearMyId = Utils.castView(Utils.findRequiredView(source, R.id.linear_my_id, "field 'linearMyId'"), R.id.linear_my_id, "field 'linearMyId'", LinearLayout.class);
        mineFragment.imgVip = Utils.castView(Utils.findRequiredView(source, R.id.img_vip, "field 'imgVip'"), R.id.img_vip, "field 'imgVip'", ImageView.class);
        mineFragment.tvUserType = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_type, "field 'tvUserType'"), R.id.tv_user_type, "field 'tvUserType'", TextView.class);
        // For each clickable field, the same looked-up view is both stored and given its listener,
        // so the field and the click target are one object.
        View view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onClick'");
        mineFragment.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        // Each click target gets its own listener class, but they all forward to
        // MineFragment.onClick. The action depends only on the view id, not on which class
        // delivered the click.
        view.setOnClickListener(new UserInfoClickListener(mineFragment));
        mineFragment.tvVipTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_time, "field 'tvVipTime'"), R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        mineFragment.tvDiscountTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_discount_tips, "field 'tvDiscountTips'"), R.id.tv_discount_tips, "field 'tvDiscountTips'", TextView.class);
        mineFragment.tvVipDetails = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_details, "field 'tvVipDetails'"), R.id.tv_vip_details, "field 'tvVipDetails'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.relative_vip, "field 'relativeVip' and method 'onClick'");
        mineFragment.relativeVip = Utils.castView(view2, R.id.relative_vip, "field 'relativeVip'", RelativeLayout.class);
        view2.setOnClickListener(new MyVipClickListener(mineFragment));
        View view3 = Utils.findRequiredView(source, R.id.ll_open_vip_item, "field 'llOpenVipItem' and method 'onClick'");
        mineFragment.llOpenVipItem = Utils.castView(view3, R.id.ll_open_vip_item, "field 'llOpenVipItem'", LinearLayout.class);
        view3.setOnClickListener(new OpenVipItemClickListener(mineFragment));
        View view4 = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onClick'");
        mineFragment.llClearCache = Utils.castView(view4, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
        view4.setOnClickListener(new ClearCacheClickListener(mineFragment));
        View view5 = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
        mineFragment.llFeedback = Utils.castView(view5, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        view5.setOnClickListener(new FeedbackClickListener(mineFragment));
        View view6 = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClick'");
        mineFragment.llService = Utils.castView(view6, R.id.ll_service, "field 'llService'", LinearLayout.class);
        view6.setOnClickListener(new ServiceClickListener(mineFragment));
        View view7 = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
        mineFragment.llShare = Utils.castView(view7, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        view7.setOnClickListener(new ShareClickListener(mineFragment));
        View view8 = Utils.findRequiredView(source, R.id.ll_sdk, "field 'llSdk' and method 'onClick'");
        mineFragment.llSdk = Utils.castView(view8, R.id.ll_sdk, "field 'llSdk'", LinearLayout.class);
        view8.setOnClickListener(new SdkClickListener(mineFragment));
        View view9 = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
        mineFragment.llSetting = Utils.castView(view9, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
        view9.setOnClickListener(new SettingClickListener(mineFragment));
        // These two ids are clickable but have no field, so they get only a listener.
        Utils.findRequiredView(source, R.id.linear_credit, "method 'onClick'").setOnClickListener(new ReportListClickListener(mineFragment));
        Utils.findRequiredView(source, R.id.ll_app_update, "method 'onClick'").setOnClickListener(new AppInfoClickListener(mineFragment));
    }

    @Override
    public void unbind() {
    }
}
