/*
 * Shows the account tab: the user's profile, their membership state and a menu of entries that
 * open other screens or clear caches. On each resume, refreshUserInfo first fills the header from
 * user data stored in preferences, and then a login request starts; its subscription is kept so
 * the next resume or onDestroyView can dispose it. Clicks from every menu view arrive through the
 * listener classes attached by MineFragment_ViewBinding and land in onClick, which branches on the
 * view id. The clear-cache dialog and its single-thread executor are created on demand and torn
 * down with the view.
 */
package com.sollavex.pumpkinpy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.activity.AppInfoActivity;
import com.sollavex.pumpkinpy.activity.FeedbackActivity;
import com.sollavex.pumpkinpy.activity.LoginActivity;
import com.sollavex.pumpkinpy.activity.MyVipActivity;
import com.sollavex.pumpkinpy.activity.ReportListActivity;
import com.sollavex.pumpkinpy.activity.ServiceNewActivity;
import com.sollavex.pumpkinpy.activity.SettingActivity;
import com.sollavex.pumpkinpy.activity.UserInfoActivity;
import com.sollavex.pumpkinpy.activity.WebviewActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.dialog.RemindDialog;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callbacks.ClearCacheDirsTask;
import app.callbacks.LoginResultConsumer;
import app.callbacks.StackTraceConsumer;
import app.network.ApiClient;
import io.reactivex.disposables.Disposable;
import app.util.StoragePaths;
import app.util.AppUtil;
import app.util.PrefsUtil;

public class MineFragment extends Fragment {

    public static final int UNSET_VALUE = 0;

    /**
     * These fields are filled by MineFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, and they are null before that. refreshUserInfo relies on onCreateView
     * having run before onResume.
     */
    @BindView(R.id.img_head)
    public ImageView imgHead;
    @BindView(R.id.relative_head)
    public RelativeLayout relativeHead;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_invite_code)
    public TextView tvInviteCode;
    @BindView(R.id.linear_my_id)
    public LinearLayout linearMyId;
    @BindView(R.id.rl_user_info)
    public RelativeLayout rlUserInfo;
    @BindView(R.id.img_vip)
    public ImageView imgVip;
    @BindView(R.id.tv_user_type)
    public TextView tvUserType;
    @BindView(R.id.tv_vip_time)
    public TextView tvVipTime;
    @BindView(R.id.tv_discount_tips)
    public TextView tvDiscountTips;
    @BindView(R.id.tv_vip_details)
    public TextView tvVipDetails;
    @BindView(R.id.relative_vip)
    public RelativeLayout relativeVip;
    @BindView(R.id.ll_open_vip_item)
    public LinearLayout llOpenVipItem;
    @BindView(R.id.ll_clear_cache)
    public LinearLayout llClearCache;
    @BindView(R.id.ll_feedback)
    public LinearLayout llFeedback;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_sdk)
    public LinearLayout llSdk;
    @BindView(R.id.ll_setting)
    public LinearLayout llSetting;

    /**
     * Inflated only once; later onCreateView calls on the same instance reuse it.
     */
    public View rootView;

    /**
     * The login request started in onResume. It is disposed before each new request and in
     * onDestroyView, so at most one is live.
     */
    public Disposable subscription;

    /**
     * A new dialog is built on each clear-cache click; onDestroyView dismisses it if it is still
     * showing.
     */
    public RemindDialog remindDialog;

    /**
     * Copied from preferences by refreshUserInfo. An empty value means logged out, both there and
     * in onClick's user-info branch.
     */
    public String userId;

    /**
     * Created lazily by the clear-cache confirmation. onDestroyView shuts it down and nulls it, so
     * a later confirmation builds a fresh one.
     */
    public ExecutorService cacheExecutor;

    /**
     * Rebuilds the header from three preference strings. Gson returns null for an empty string, so
     * a missing record gives null beans. If userId is non-empty but either bean is null, nothing
     * changes and the views keep their previous content. If userId is empty, the logged-out
     * defaults are applied whatever the beans hold.
     */
    public final void refreshUserInfo() {
        userId = PrefsUtil.getString2(BaseApplication.appContext, "userId", "");
        String userinfoString = PrefsUtil.getString2(BaseApplication.appContext, "userinfo", "");
        String userrichString = PrefsUtil.getString2(BaseApplication.appContext, "userrich", "");
        LoginWechatResponse.UserinfoBean userinfoBean = new Gson().fromJson(userinfoString, LoginWechatResponse.UserinfoBean.class);

        LoginWechatResponse.UserrichBean userrichBean = new Gson().fromJson(userrichString, LoginWechatResponse.UserrichBean.class);

        if (!TextUtils.isEmpty(userId)) {
            if (userinfoBean != null && userrichBean != null) {
                String avatar = userinfoBean.getAvatar();
                // Glide's into must run on the main thread. Off it, the avatar load is skipped,
                // but the text updates below still run.
                if (Util.isOnMainThread()) {
                    Glide.with(BaseApplication.appContext)
                            .load(avatar)
                            .centerCrop()
                            .placeholder(R.mipmap.ic_head)
                            .error(R.mipmap.ic_head)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(imgHead);
                }

                String username = userinfoBean.getNickname();
                tvUserName.setText(username);
                // The numeric id is converted to text and shown in the invite-code view.
                String wkId = String.valueOf(userinfoBean.getId());
                tvInviteCode.setText(wkId);
                // Both branches set the same six views, so each refresh fully overwrites what the
                // previous one showed.
                if (AppUtil.isVip() || AppUtil.isSvip()) {
                    relativeHead.setBackgroundResource(R.mipmap.bg_head_vip);
                    imgVip.setVisibility(View.VISIBLE);
                    tvUserType.setText("会员用户");

                    String viptime = userrichBean.getViptime();
                    // Keeps only the first 10 characters, so a 19-character value is cut to 10.
                    // Values of 10 characters or fewer pass through unchanged.
                    if (viptime.length() > 10) {
                        viptime = viptime.substring(0, 10);
                    }
                    tvVipTime.setText(viptime + "到期");
                    tvDiscountTips.setVisibility(View.GONE);
                    tvVipDetails.setText("查看详情");
                    // This check runs after the expiry text is set, so a viptype of "4" replaces
                    // that text with the fixed label.
                    if ("4".equals(userrichBean.getViptype())) {
                        tvVipTime.setText("终身vip");
                    }
                } else {
                    relativeHead.setBackgroundResource(R.mipmap.bg_head);
                    imgVip.setVisibility(View.GONE);
                    tvUserType.setText("普通用户");
                    tvVipTime.setText("开通立享");
                    tvDiscountTips.setVisibility(View.VISIBLE);
                    tvVipDetails.setText("立即开通");
                }
            }
        } else {
            // Same main-thread guard as the avatar load; here the placeholder resource itself is
            // loaded.
            if (Util.isOnMainThread()) {
                Glide.with(BaseApplication.appContext)
                        .load(R.mipmap.ic_head)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imgHead);
            }
            tvUserName.setText("点击登录");
            tvInviteCode.setText("--");
            relativeHead.setBackgroundResource(R.mipmap.bg_head);
            imgVip.setVisibility(View.GONE);
            tvUserType.setText("普通用户");
            tvVipTime.setText("开通立享");
            tvDiscountTips.setVisibility(View.VISIBLE);
            tvVipDetails.setText("立即开通");
        }
    }

    /**
     * One handler serves all eleven ids wired by MineFragment_ViewBinding, and the switch on the
     * view id picks the action.
     */
    @OnClick({R.id.rl_user_info, R.id.ll_open_vip_item,
            R.id.ll_clear_cache, R.id.ll_feedback, R.id.ll_service, R.id.ll_share,
            R.id.ll_sdk, R.id.ll_setting, R.id.relative_vip, R.id.linear_credit, R.id.ll_app_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info://个人信息
                // Treats the userId saved by the last refreshUserInfo as the logged-in test.
                if (!TextUtils.isEmpty(userId)) {
                    Context activity = getActivity();
                    activity.startActivity(new Intent(activity, UserInfoActivity.class));
                } else {
                    // Clears the stored login source, then opens the login screen with pageType 1
                    // and an empty source page.
                    PrefsUtil.putString2(BaseApplication.appContext, "loginSourceType", "");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("pageType", 1);
                    intent.putExtra("sourcePage", "");
                    startActivity(intent);
                }
                break;
            case R.id.relative_vip://我的会员专区卡片
            case R.id.ll_open_vip_item://我的--会员
                PrefsUtil.putString2(BaseApplication.appContext, "loginSourceType", "");
                // Both VIP entries share this case. Comparing the id chooses the label passed as
                // the second argument, so the VIP screen is told which entry was tapped.
                MyVipActivity.launch(getActivity(), view.getId() == R.id.relative_vip ? "我的--会员专区卡片" : "我的--列表item");
                break;
            case R.id.ll_clear_cache://清除缓存
                remindDialog = new RemindDialog(requireActivity());
                remindDialog.title = ("提示");
                remindDialog.message = ("确定清除缓存？");
                // onSure first deletes the app's internal cache directory on the calling thread.
                // It deletes the external cache only when external storage is mounted, then queues
                // ClearCacheDirsTask on cacheExecutor.
                remindDialog.setOnClickBottomListener(new RemindDialog.RemindDialogListener() {
                    @Override
                    public void onCancel() {
                        remindDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        remindDialog.dismiss();
                        //清除缓存
                        Context context = BaseApplication.appContext;
                        StoragePaths.deleteRecursively(context.getCacheDir());//apk 数据缓存
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            StoragePaths.deleteRecursively(context.getExternalCacheDir());//外接存储的缓存目录
                        }
                        // Builds the executor if it was never made or if onDestroyView has shut it
                        // down.
                        if (Objects.isNull(cacheExecutor) || cacheExecutor.isShutdown()) {
                            cacheExecutor = Executors.newSingleThreadExecutor();
                        }
                        // The Thread object serves only as a Runnable here; the executor's single
                        // worker thread runs it.
                        cacheExecutor.execute(new Thread(new ClearCacheDirsTask()));
                        // The toast shows right after the task is queued, without waiting for it
                        // to finish.
                        AppUtil.showToast("已全部清除!");
                    }
                });
                remindDialog.show();
                break;
            case R.id.ll_feedback://使用帮助
                {
                    Context activity = getActivity();
                    activity.startActivity(new Intent(activity, FeedbackActivity.class));
                }
                break;
            case R.id.ll_service://功能简介
                {
                    Context activity = getActivity();
                    activity.startActivity(new Intent(activity, ServiceNewActivity.class));
                }
                break;
            case R.id.ll_setting://设置
                {
                    Context activity = getActivity();
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                }
                break;
            case R.id.ll_share://分享
                WebviewActivity.start(getActivity(), getResources().getString(R.string.share_url),
                        getResources().getString(R.string.share_title));
                break;
            case R.id.ll_sdk://sdk
                WebviewActivity.start(getActivity(), getResources().getString(R.string.sdk_url),
                        getResources().getString(R.string.sdk_title));
                break;
            case R.id.linear_credit:
                {
                    Intent intent = new Intent(getActivity(), ReportListActivity.class);
                    intent.putExtra("wkId", "111111");
                    intent.putExtra("reportType", "1");
                    startActivity(intent);
                }
                break;
            case R.id.ll_app_update:
                startActivity(new Intent(getActivity(), AppInfoActivity.class));
                break;
            default:
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the first call inflates; later calls reuse rootView. Binding still runs every time,
        // so the fields point at the current views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
        }

        ButterKnife.bind(this, rootView);
        // The feedback row is hidden every time the view is created, even though a listener is
        // attached to it.
        llFeedback.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here means the login consumer is not called after the view is gone.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // Dismisses a dialog that is still open when the view goes away.
        if (remindDialog != null && remindDialog.isShowing()) {
            remindDialog.dismiss();
        }

        if (cacheExecutor != null) {
            // shutdown lets an already queued cleanup finish but accepts no new tasks. Nulling the
            // field makes the next confirmation create a new executor.
            cacheExecutor.shutdown();
            cacheExecutor = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills the header from stored data first, so it is current before the request below
        // returns.
        refreshUserInfo();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // Results go to a LoginResultConsumer that holds this fragment; errors go to
        // StackTraceConsumer.
        Disposable observer = ApiClient.getInstance().loginWechat().subscribe(new LoginResultConsumer(this),
                new StackTraceConsumer());
        // Replaced on each resume after the previous one is disposed above.
        subscription = observer;
    }
}
