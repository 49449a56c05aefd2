package com.sollavex.pumpkinpy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import adapter.MyFragAdapter;

import app.home.BottomNavItemListener;
import app.home.BottomNavPageListener;
import app.home.CouponClaimHandler;
import app.home.CouponDialogListener;
import app.home.CouponQueryErrorHandler;
import app.home.CouponQueryHandler;
import app.home.DeviceIdSaver;
import app.home.DeviceInfoErrorHandler;
import app.home.DubbingDirCleaner;
import app.home.KeyboardVisibilityListener;
import app.home.MainActivityErrorHandler;
import app.home.SeekBarListener;
import app.home.UpdateErrorHandler;
import app.home.UpdateInfoHandler;
import app.inputcontent.AppCallbacks;
import app.network.ApiClient;
import app.util.AppUtil;
import app.util.KeyboardWatcher;
import app.util.PrefsUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.event.PubEventBus;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.dialog.BanDialog;
import com.sollavex.pumpkinpy.dialog.CouponDialog;
import com.sollavex.pumpkinpy.fragment.MakeFragment;
import com.sollavex.pumpkinpy.fragment.MineFragment;
import com.sollavex.pumpkinpy.fragment.WorksFragment;
import com.sollavex.pumpkinpy.seekbar.RulerSeekBar;
import com.sollavex.pumpkinpy.viewpager.NoSlidingViewPager;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen. The Make, Works and Mine pages sit in a pager that does not swipe and are
 * switched by the bottom navigation (an item's order is its page index); the title bar follows
 * the page. While the soft keyboard is open on the Make page, a bar with the pause ruler, "insert
 * pause" and "audition" takes the place of the navigation. On creation it checks for an update,
 * registers the device id, offers the home coupon, shows the ban notice once and clears the old
 * dubbing folder.
 */
public class MainActivity extends BaseActivity {
    /**
     * Read by the home handlers and AppCallbacks, which do nothing with the value.
     */
    public static int currentIndex;

    @BindView(R.id.title_tv_left)
    public TextView tvLeftBtn;

    @BindView(R.id.ll_left)
    public LinearLayout llLeftBtn;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.tv_right)
    public TextView tvRightBtn;

    @BindView(R.id.rl_right)
    public RelativeLayout rlRightBtn;

    @BindView(R.id.ll_public_title)
    public LinearLayout llPublicTitle;

    @BindView(R.id.viewPager)
    public NoSlidingViewPager viewPager;

    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;

    @BindView(R.id.nav_view)
    public BottomNavigationView navView;

    @BindView(R.id.ruler_seekbar)
    public RulerSeekBar rulerSeekbar;

    @BindView(R.id.tv_insert)
    public TextView tvInsert;

    @BindView(R.id.tv_audition)
    public TextView tvAudition;

    @BindView(R.id.ll_keyboard_show)
    public LinearLayout llKeyboardShow;

    /**
     * Seconds of the pause that tv_insert inserts; the ruler sets it to (progress + 1) / 10.
     */
    public float pauseTime = 0.5f;

    /**
     * The home coupon popup while it is shown; its listener and "close_home_coupon" dismiss it.
     */
    public CouponDialog couponDialog;

    /**
     * The coupon query in flight (CouponQueryHandler replaces it with its follow-up request).
     */
    public Disposable couponDisposable;

    public Disposable claimDisposable;
    public Disposable updateDisposable;
    public Disposable deviceDisposable;

    /**
     * Opens the main screen, or brings it back to the front (it is singleTask).
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Shows the home coupon: the amount and its description. "Use" claims it and "give up" drops
     * it (handleCoupon with "1" or "0"); "close" counts as shown for today.
     */
    public static void showCouponDialog(MainActivity activity, String rmb, String desp, String yhqid, String cjsubtype) {
        CouponDialog dialog = new CouponDialog(activity);
        dialog.couponMoney = rmb;
        dialog.couponType = desp;
        dialog.setCancelable(false);
        dialog.setOnClickBottomListener(new CouponDialogListener(activity, yhqid, cjsubtype));
        activity.couponDialog = dialog;
        dialog.show();
    }

    /**
     * Claims (opertype "1") or gives up ("0") the coupon yhqid.
     */
    public static void handleCoupon(MainActivity activity, String yhqid, String opertype) {
        activity.showProgressDialog("加载中...");
        activity.claimDisposable = ApiClient.getInstance().getCoupon(yhqid, opertype)
                .subscribe(new CouponClaimHandler(activity, opertype), new MainActivityErrorHandler(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        MyFragAdapter adapter = new MyFragAdapter(getSupportFragmentManager());
        adapter.fragments.add(new MakeFragment());
        adapter.fragments.add(new WorksFragment());
        adapter.fragments.add(new MineFragment());
        viewPager.setOffscreenPageLimit(adapter.fragments.size() - 1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new BottomNavPageListener(this));

        BottomNavItemListener navListener = new BottomNavItemListener(this);
        navView.setOnNavigationItemSelectedListener(navListener);
        navListener.onNavigationItemSelected(navView.getMenu().getItem(0));

        KeyboardWatcher.attach(this, new KeyboardVisibilityListener(this));
        rulerSeekbar.setOnSeekBarChangeListener(new SeekBarListener(this));

        updateDisposable = ApiClient.getInstance().getUpdateInfo()
                .subscribe(new UpdateInfoHandler(this), new UpdateErrorHandler());
        deviceDisposable = ApiClient.getInstance().getDeviceInfo()
                .subscribe(new DeviceIdSaver(), new DeviceInfoErrorHandler());
        queryCoupon();

        if (!PrefsUtil.getBoolean2(BaseApplication.appContext, "ban_tips")) {
            BanDialog banDialog = new BanDialog(this);
            banDialog.setOnClickBottomListener(new AppCallbacks(this));
            banDialog.show();
        }

        new Thread(new DubbingDirCleaner()).start();
    }

    /**
     * Asks for the coupons the user holds; with none, and the popup not yet closed today, the
     * coupon on offer is fetched and shown (CouponQueryHandler, CouponListHandler).
     */
    public final void queryCoupon() {
        String ctime = "";
        LoginWechatResponse.UserinfoBean userInfo = PrefsUtil.getUserInfo(BaseApplication.appContext);
        if (userInfo != null && userInfo.getCtime() != null) {
            ctime = userInfo.getCtime();
        }
        // Non-members ask with vip type "0", members with their own type, as on the VIP screen.
        String vipType = "0";
        String userrich = PrefsUtil.getString2(BaseApplication.appContext, "userrich", "");
        if (AppUtil.isVip() && !TextUtils.isEmpty(userrich)) {
            vipType = new Gson().fromJson(userrich, LoginWechatResponse.UserrichBean.class).getViptype();
        }
        if (couponDisposable != null && !couponDisposable.isDisposed()) {
            couponDisposable.dispose();
        }
        couponDisposable = ApiClient.getInstance().getCouponList()
                .subscribe(new CouponQueryHandler(this, ctime, vipType), new CouponQueryErrorHandler());
    }

    /**
     * tv_insert inserts a pause of pauseTime seconds at the cursor of the Make page's text, and
     * tv_audition synthesises and plays that text (both handled by MakeFragment).
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_insert) {
            EventBus.getDefault().post(new PubEventBus("insert05", 0, String.valueOf(pauseTime)));
        } else if (id == R.id.tv_audition) {
            EventBus.getDefault().post(new PubEventBus("playMusic", 0, ""));
        }
    }

    /**
     * "query_coupon" (after a login) asks for the home coupon again; "close_home_coupon" (after a
     * paid order) closes the coupon popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onHomeEvent(PubEventBus event) {
        if ("query_coupon".equals(event.getEventType())) {
            EventBus.getDefault().removeStickyEvent(event);
            queryCoupon();
        } else if ("close_home_coupon".equals(event.getEventType())) {
            EventBus.getDefault().removeStickyEvent(event);
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Disposable[] disposables = {couponDisposable, claimDisposable, updateDisposable, deviceDisposable};
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
