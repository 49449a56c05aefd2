/*
 * Shows the membership purchase screen. Prices come from cached app config, and user state comes
 * from JSON cached in preferences. onCreate builds the static parts: pay-method rows from the
 * "pay_config" preference, the tier list from the "appconfig" preference's jbviplist, and the
 * clickable agreement texts. onStart runs on every return to the screen. It re-reads the login id,
 * redraws VIP status and, for a logged-in user, requests fresh user data and the coupon list; for
 * every user it requests the tier list. Coupon state flows from CouponListConsumer into
 * refreshPriceDisplay, which also sets the couponId that the confirm button sends as the order's
 * extdata. The activity joins PayResultHandler's shared listener list in onCreate and leaves it in
 * onDestroy, where its subscriptions, dialog and countdown are also released.
 */
package com.sollavex.pumpkinpy.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.VipListRecycleAdapter;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.PayConfigBean;
import com.sollavex.pumpkinpy.bean.VipPriceModel;
import com.sollavex.pumpkinpy.bean.v2model.AppBootupResponse2;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;
import com.sollavex.pumpkinpy.bean.v2model.QryCouponResponse;
import com.sollavex.pumpkinpy.bean.v2model.QryUserJbVipListResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;
import com.sollavex.pumpkinpy.dialog.ImageDialog;

import app.callback.BlueLinkSpan;
import app.callback.CouponQueryHandler;
import app.callback.MyVipErrorConsumer;
import app.callback.MyVipPayConsumer;
import app.callback.VipRetryErrorHandler;
import app.callback.OrderQueryHandler;
import app.callback.CouponReceiveHandler;
import app.callback.VipLoadErrorHandler;
import app.callback.PrivacyPolicyClickListener;
import app.callback.UserAgreementClickListener;
import app.callback.VipFeedbackClickListener;
import app.callback.VipFinishErrorHandler;
import app.callback.VipListConsumer;

import app.network.ApiClient;
import app.network.BaseQueryOrderConverter;
import app.network.CashOrderConverter;
import app.network.ErrorMessageConsumer;
import app.network.CompletionSubscriber;
import app.network.RawResultConverter;
import network.UserJbVipConverter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.util.AppUtil;
import app.util.CountdownTextTimer;
import app.util.PrefsUtil;

import pay.PayResultHandler;
import pay.PayResultListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as a PayResultListener, so the shared pay flow can call queryPayResult and
 * onPayRefresh on it, and set as the tier adapter's item listener in onCreate.
 */
public class MyVipActivity extends BaseActivity implements PayResultListener, VipListRecycleAdapter.OnVipItemClickListener {
    public static final int DEFAULT_ZERO = 0;
    
    @BindView(R.id.img_ali_pay)
    public ImageView imgAliPay;
    
    @BindView(R.id.img_rules)
    public ImageView imgRules;
    
    @BindView(R.id.img_select_coupon)
    public ImageView imgSelectCoupon;
    
    @BindView(R.id.img_wx_pay)
    public ImageView imgWxPay;
    
    @BindView(R.id.linear_ali_pay)
    public LinearLayout linearAliPay;
    
    @BindView(R.id.linear_bottom)
    public LinearLayout linearBottom;
    
    @BindView(R.id.linear_coupons)
    public LinearLayout linearCoupons;
    
    @BindView(R.id.linear_pay_row)
    public LinearLayout linearPayRow;
    
    @BindView(R.id.linear_rules)
    public LinearLayout linearRules;
    
    @BindView(R.id.linear_timer)
    public LinearLayout linearTimer;
    
    @BindView(R.id.linear_wx_pay)
    public LinearLayout linearWxPay;
    
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    
    @BindView(R.id.relative_head)
    public RelativeLayout relativeHead;
    
    @BindView(R.id.relative_user)
    public RelativeLayout relativeUser;
    
    @BindView(R.id.rl_buy_tips)
    public RelativeLayout rlBuyTips;
    
    @BindView(R.id.title)
    public TextView title;
    
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    
    @BindView(R.id.tv_coupon_money)
    public TextView tvCouponMoney;
    
    @BindView(R.id.tv_coupon_price)
    public TextView tvCouponPrice;
    
    @BindView(R.id.tv_coupon_type)
    public TextView tvCouponType;
    
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    
    @BindView(R.id.tv_rules_detail)
    public TextView tvRulesDetail;
    
    @BindView(R.id.tv_time_day)
    public TextView tvTimeDay;
    
    @BindView(R.id.tv_time_hour)
    public TextView tvTimeHour;
    
    @BindView(R.id.tv_time_min)
    public TextView tvTimeMin;
    
    @BindView(R.id.tv_time_sec)
    public TextView tvTimeSec;
    
    @BindView(R.id.tv_tips1)
    public TextView tvTips1;
    
    @BindView(R.id.tv_tips2)
    public TextView tvTips2;
    
    @BindView(R.id.tv_tips3)
    public TextView tvTips3;
    
    @BindView(R.id.tv_totalprice_show)
    public TextView tvTotalPrice;
    
    @BindView(R.id.tv_user_type)
    public TextView tvUserType;
    
    @BindView(R.id.tv_vip_times)
    public TextView tvVipTimes;
    
    @BindView(R.id.tv_vip_tips)
    public TextView tvVipTips;
    
    @BindView(R.id.tv_yhqdesp)
    public TextView tvYhqdesp;
    
    /**
     * Price of the chosen tier, parsed from its rmb string; the shown total is this minus
     * couponAmount when a coupon is applied.
     */
    public double basePrice;
    
    /**
     * Countdown for the displayed coupon; it is created per coupon-list response, and onDestroy
     * cancels it and sets it to null.
     */
    public CountdownTextTimer countDownTimer;
    
    /**
     * Holds the latest coupon or order subscription; each new request overwrites the field, and
     * only the value held at destroy time is disposed.
     */
    public Disposable couponDisposable;
    
    /**
     * Starts as the "yhqId" intent extra, which makes CouponListConsumer prefer that coupon;
     * refreshPriceDisplay then sets it to the applied coupon's id or to "", and only a non-empty
     * value goes into the order.
     */
    public String couponId;
    
    /**
     * Parsed from the coupon's rmbtj; the coupon can be applied only when basePrice is strictly
     * greater than this.
     */
    public double couponThreshold;
    
    /**
     * The user's ctime from the cached userinfo, sent with the coupon-offer and tier-list queries.
     */
    public String createTime;
    
    /**
     * True once the coupon list returned at least one coupon; it makes fetchPrice do nothing and
     * lets the first back press exit.
     */
    public boolean hasCoupon;
    
    public ImageDialog imageDialog;
    
    /**
     * "2" marks WeChat and "1" marks Alipay in the click handlers; onCreate overwrites it from the
     * pay config.
     */
    public String payType = "2";
    
    /**
     * viptype of the chosen tier, sent as the order's viptype; the first tier is preselected in
     * onCreate.
     */
    public String payVipType;
    
    public double couponAmount = 0.0d;
    
    public QryCouponResponse.ModelBean selectedCoupon = null;
    
    /**
     * Tiers parsed from the cached app config and handed to the adapter, which receives the same
     * list object.
     */
    public List<VipPriceModel> vipPriceList = new ArrayList<>();
    
    public String priceText;
    
    public String loginSourceType = "";
    
    /**
     * Forwarded to LoginActivity so the login screen knows where the user came from.
     */
    public String sourcePage = null;
    
    /**
     * Cached login id read in each onStart; empty means the user is a guest.
     */
    public String userId;
    
    /**
     * Current membership type from the cached user data; "4" gets the permanent-member texts and
     * blocks new orders.
     */
    public String vipType;
    
    public Disposable vipListDisposable = null;
    
    /**
     * True while the rules detail is hidden; each tap on the rules row flips it.
     */
    public boolean rulesExpanded = true;
    
    public VipListRecycleAdapter vipListAdapter = null;
    
    /**
     * Whether the coupon discount is applied to the shown total and to couponId.
     */
    public boolean useCoupon = true;
    
    public Disposable requestDisposable = null;
    
    /**
     * Counts exit attempts; the second attempt always finishes the screen.
     */
    public int backPressCount = 0;
    
    public int selectedIndex = 0;
    
    /**
     * Sent as crgid when queryPayResult asks the server for the order state.
     */
    public String crgId;
    
    /**
     * Receives the coupon list, selects one coupon, shows it with a countdown, and recomputes
     * whether it can be applied to the current price.
     */
    public class CouponListConsumer implements io.reactivex.functions.Consumer
    {

        public CouponListConsumer() {

        }

        @Override
        public void accept(Object o) throws Exception
        {
            QryCouponResponse qryCouponResponse = (QryCouponResponse) o;
            String returnCode = qryCouponResponse.getRc();
            List<QryCouponResponse.ModelBean> coupons = qryCouponResponse.getModel();
            // A usable result needs rc "0" and a non-empty list; anything else hides the coupon
            // row.
            if ("0".equals(returnCode) && coupons != null && coupons.size() > 0)
            {
                // With a preset id, the last coupon whose yhqid matches wins; if none matches,
                // selectedCoupon keeps its previous value.
                if (!TextUtils.isEmpty(MyVipActivity.this.couponId))
                {
                    for (int i = 0; i < coupons.size(); i++)
                    {
                        if (MyVipActivity.this.couponId.equals(coupons.get(i).getYhqid()))
                        {
                            MyVipActivity.this.selectedCoupon = coupons.get(i);
                        }
                    }
                }
                else
                {
                    // Without a preset id, the first coupon is taken.
                    MyVipActivity.this.selectedCoupon = coupons.get(0);
                }
                MyVipActivity.this.linearCoupons.setVisibility(View.VISIBLE);
                MyVipActivity.this.hasCoupon = true;
                String st = MyVipActivity.this.selectedCoupon.getYhqdesp();
                // The yhqdesp code is turned into a label: "1" cash voucher, "2" discount voucher,
                // "3" deduction voucher; any other value is shown as it came.
                if ("1".equals(st))
                {
                    st = "现金券";
                }
                else if ("2".equals(st))
                {
                    st = "优惠券";
                }
                else if ("3".equals(st))
                {
                    st = "抵扣券";
                }
                MyVipActivity.this.tvYhqdesp.setText(st);
                MyVipActivity.this.tvCouponType.setText(MyVipActivity.this.selectedCoupon.getDesp());
                // The amount is cut to whole yuan for display, so "9.9" shows as ¥9元, while
                // couponAmount below keeps 9.9 for the total.
                MyVipActivity.this.tvCouponMoney.setText("¥" + ((int) Double.parseDouble(MyVipActivity.this.selectedCoupon.getRmb())) + "元");
                MyVipActivity.this.tvRulesDetail.setText(MyVipActivity.this.selectedCoupon.getUsedesp());
                // mint is read as seconds and multiplied into milliseconds for the timer, so
                // "3600" runs for 3,600,000 ms; a non-numeric value throws here.
                int resetSecond = Integer.parseInt(MyVipActivity.this.selectedCoupon.getMint());
                MyVipActivity.this.countDownTimer = new CountdownTextTimer(MyVipActivity.this.tvTimeDay, MyVipActivity.this.tvTimeHour, MyVipActivity.this.tvTimeMin, MyVipActivity.this.tvTimeSec, resetSecond * 1000);
                MyVipActivity.this.countDownTimer.start();
                MyVipActivity.this.countDownTimer.setOnTimerFinishListener(new CouponHideListener(MyVipActivity.this));
                MyVipActivity.this.couponAmount = Double.parseDouble(MyVipActivity.this.selectedCoupon.getRmb());
                MyVipActivity.this.couponThreshold = Double.parseDouble(MyVipActivity.this.selectedCoupon.getRmbtj());
                // The comparison is strict: with a price of 30 and a threshold of 30 the coupon
                // starts unapplied, and the user cannot switch it on.
                MyVipActivity.this.useCoupon = MyVipActivity.this.basePrice > MyVipActivity.this.couponThreshold;
                MyVipActivity.this.refreshPriceDisplay();
            }
            else
            {
                MyVipActivity.this.linearCoupons.setVisibility(View.GONE);
                MyVipActivity.this.hasCoupon = false;
            }
        }

    }

    
    /**
     * On a failed coupon request, prints the error and hides the coupon row, the same as an empty
     * list.
     */
    public class CouponErrorConsumer implements io.reactivex.functions.Consumer
    {

        public CouponErrorConsumer()
        {

        }

        @Override
        public void accept(Object o) throws Exception
        {
            ((Throwable) o).printStackTrace();
            MyVipActivity.this.linearCoupons.setVisibility(View.GONE);
            MyVipActivity.this.hasCoupon = false;
        }

    }

    
    /**
     * On rc 0 with a model, stores the model as JSON under "userrich" and redraws status from that
     * cache. Any other result goes to AppUtil.redirectToLogin with the rc.
     */
    public class UserRichConsumer implements io.reactivex.functions.Consumer {
        public UserRichConsumer() {
        }

        @Override
        public void accept(Object o) throws Exception {
            ResultV2 resultV22 = (ResultV2) o;
            int returnCode = resultV22.getRc();
            if (returnCode == 0 && resultV22.getModel() != null) {
                String jsonStr = new Gson().toJson(resultV22.getModel());
                if (!TextUtils.isEmpty(jsonStr)) {
                    PrefsUtil.putString2(BaseApplication.appContext, "userrich", jsonStr);
                }
                MyVipActivity.this.refreshVipStatus();
                return;
            }
            AppUtil.redirectToLogin(MyVipActivity.this, returnCode);
        }
    }

    /**
     * Opens the screen with a sourcePage extra, which onCreate reads and later passes on to
     * LoginActivity.
     */
    public static void launch(Context context, String sourcePage)
    {
        Intent mIntent = new Intent(context, MyVipActivity.class);
        mIntent.putExtra("sourcePage", sourcePage);
        context.startActivity(mIntent);
    }

    /**
     * Places an order through ApiClient.placeOrder and reuses the confirm button's pay and error
     * consumers; the subscription goes into couponDisposable.
     */
    public static void placeOrder(MyVipActivity activity, String vipType, String payType) {
        activity.showProgressDialog("正在处理");
        Observable observable = ApiClient.getInstance().placeOrder(vipType, payType);
        Disposable observer = observable.subscribe(new MyVipPayConsumer(activity, payType), new MyVipErrorConsumer(activity));
        activity.couponDisposable = observer;
    }

    /** Takes ("1") or gives up ("0") a coupon offered in CouponDialog. */
    public static void queryOrderStatus(MyVipActivity activity, String yhqid, String opertype) {
        // Shows a progress dialog before the request starts; the result goes to
        // CouponReceiveHandler together with the same opertype.
        activity.showProgressDialog("正在处理");
        Observable observable = ApiClient.getInstance().getCoupon(yhqid, opertype);
        Disposable observer = observable.subscribe(new CouponReceiveHandler(activity, opertype), new VipLoadErrorHandler(activity));
        activity.couponDisposable = observer;
    }

    /**
     * Does nothing while a coupon is held. Otherwise it queries a coupon offer using createTime
     * and viptype, where viptype is "0" for non-members and the member's own type for members.
     */
    public final void fetchPrice() {
        if (!this.hasCoupon) {
            String vipType = "0";
            if (AppUtil.isVip()) {
                // 如果是会员则使用会员类型查询
                vipType = this.vipType;
            }
            if (!TextUtils.isEmpty(this.userId)) {
                String str = this.createTime;
                Observable observable = ApiClient.getInstance().getVipCoupon(str, vipType);
                Disposable observer = observable.subscribe(new CouponQueryHandler(this), new VipFinishErrorHandler(this));
                this.couponDisposable = observer;
                return;
            }
            // A guest cannot receive an offer, so the screen closes instead.
            finish();
        }
    }

    /**
     * The first exit attempt by a non-VIP user without a coupon calls fetchPrice instead of
     * leaving (count 1); the next attempt (count 2) always finishes. For a guest, fetchPrice
     * itself finishes, so a guest leaves on the first attempt.
     */
    public final void tryExitPage() {
        int backPressCount = this.backPressCount + 1;
        this.backPressCount = backPressCount;
        if ((this.hasCoupon || backPressCount > 1 || AppUtil.isVip())) {
            finish();
        } else {
            fetchPrice();
        }
    }

    /**
     * Applied state: shows the discount label and the checked icon, sets couponId, and shows the
     * total. For example, 68 − 10 gives "¥58.0", because double concatenation keeps the ".0".
     * Otherwise couponId is cleared so the order carries no coupon, and the plain base price is
     * shown.
     */
    public final void refreshPriceDisplay() {
        if (this.useCoupon && this.selectedCoupon != null) {
            this.tvCouponPrice.setVisibility(View.VISIBLE);
            this.tvCouponPrice.setText("(优惠" + ((int) Double.parseDouble(this.selectedCoupon.getRmb())) + "元)");
            this.imgSelectCoupon.setImageResource(R.drawable.ic_coupon_checked);
            this.couponId = this.selectedCoupon.getYhqid();
            this.tvTotalPrice.setText("¥" + (this.basePrice - this.couponAmount));
            return;
        }
        this.tvCouponPrice.setVisibility(View.GONE);
        this.imgSelectCoupon.setImageResource(R.drawable.ic_coupon_unchecked);
        this.couponId = "";
        this.tvTotalPrice.setText("¥" + this.basePrice);
    }

    /**
     * Fetches the user's coupons; the outcome lands in CouponListConsumer or CouponErrorConsumer.
     */
    public final void loadCoupons() {
        Observable observable = ApiClient.getInstance().getCouponList();
        Disposable observer = observable.subscribe(new CouponListConsumer(), new CouponErrorConsumer());
        this.couponDisposable = observer;
    }

    public final void loadUserRich() {
        ApiClient client = ApiClient.getInstance();
        Observable observable;
        // Without a stored user id, no request is built and the observable comes from
        // CompletionSubscriber instead.
        if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", ""))) {
            observable = Observable.create(new CompletionSubscriber());
        } else {
            // The empty parameter map is wrapped by V2Request, serialized to JSON, encrypted by
            // ApiClient and posted as a form body.
            HashMap<String, Object> params = V2Request.wrap(new HashMap<>());
            Gson gson = new Gson();
            String encoded = client.encryptRequest(gson.toJson(params));
            RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, encoded);
            Observable response = client.api.qryUserRich(body);
            // RawResultConverter parses the response on the io scheduler, and results arrive on
            // the main thread, where the consumers touch views.
            Observable mapped = response.map(new RawResultConverter(client, gson)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            observable = mapped.doOnError(new ErrorMessageConsumer());
        }
        Disposable observer = observable.subscribe(new UserRichConsumer(), new PrintStackTraceConsumer());
        this.requestDisposable = observer;
    }

    public final void refreshVipStatus() {
        // With nothing cached, Gson returns null for the empty string and the texts stay
        // unchanged.
        String json = PrefsUtil.getString2(BaseApplication.appContext, "userrich", "");
        LoginWechatResponse.UserrichBean userRichBean = new Gson().fromJson(json, LoginWechatResponse.UserrichBean.class);
        if (userRichBean != null) {
            String vipTime = userRichBean.getViptime();
            this.vipType = userRichBean.getViptype();
            // Membership is decided by AppUtil.isVip, not by vipType. vipType "4" then replaces
            // the expiry line and the button text with permanent-use texts.
            if (AppUtil.isVip()) {
                this.tvUserType.setText("会员用户");
                this.tvVipTips.setText("特权权益使用中");
                this.tvVipTimes.setText("有效期至" + vipTime);
                this.tvConfirm.setText("立即续费");
                if ("4".equals(this.vipType)) {
                    this.tvVipTimes.setText("永久免费使用");
                    this.tvConfirm.setText("永久免费");
                    return;
                }
                return;
            }
            // A logged-in non-member sees the regular-user promotion texts.
            this.tvUserType.setText("普通用户");
            this.tvVipTips.setText("购买【永久会员】，一次付费终身使用");
            this.tvVipTimes.setText("新用户限时特惠，24小时后恢复原价");
            this.tvConfirm.setText("立即开通");
        }
    }

    /**
     * Called through PayResultListener after payment. It posts the stored crgId in an encrypted,
     * wrapped body to qryOrder; success goes to OrderQueryHandler and failure to
     * VipRetryErrorHandler.
     */
    @Override
    public final void queryPayResult() {
        showProgressDialog("正在查询");
        ApiClient client = ApiClient.getInstance();
        String crgId = this.crgId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("crgid", crgId);
        HashMap<String, Object> wrapped = V2Request.wrap(params);
        Gson gson = new Gson();
        String encoded = client.encryptRequest(gson.toJson(wrapped));
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, encoded);
        Observable response = client.api.qryOrder(body);
        Observable mapped = response.map(new BaseQueryOrderConverter(client, gson)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observable observable = mapped.doOnError(new ErrorMessageConsumer());
        Disposable observer = observable.subscribe(new OrderQueryHandler(this), new VipRetryErrorHandler(this));
        this.requestDisposable = observer;
    }

    @Override
    public final void onPayEvent() {
    }

    @Override
    public final void onPayRefresh() {
        // Re-runs fetchPrice, which does nothing if a coupon is already held.
        fetchPrice();
    }

    public final void updateBuyTips()
    {
        if ("4".equals(this.payVipType))
        {
            this.rlBuyTips.setVisibility(View.INVISIBLE);
        }
        else
        {
            this.rlBuyTips.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Dispatches clicks by view id. When the user is a guest, the header, confirm and pay-row taps
     * store loginSourceType "3" and open LoginActivity with pageType 1. The header and confirm
     * taps also finish this screen, while the pay-row taps keep it, so returning triggers onStart
     * to re-read userId.
     */
    @OnClick
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // back
            case R.id.ll_back:
                tryExitPage();
                break;
            // user header
            case R.id.relative_user:
                if (TextUtils.isEmpty(this.userId))
                {
                    PrefsUtil.putString2(BaseApplication.appContext, "loginSourceType", "3");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("pageType", 1);
                    intent.putExtra("sourcePage", this.sourcePage);
                    startActivity(intent);
                    finish();
                    break;
                }
                break;
            // rules expand / collapse
            case R.id.linear_rules:
                // Flips the rules detail between shown and hidden, with a matching arrow icon.
                if (this.rulesExpanded)
                {
                    this.tvRulesDetail.setVisibility(View.VISIBLE);
                    this.imgRules.setImageResource(R.drawable.ic_rules_up);
                    this.rulesExpanded = false;
                    break;
                }
                else
                {
                    this.tvRulesDetail.setVisibility(View.GONE);
                    this.imgRules.setImageResource(R.drawable.ic_rules_down);
                    this.rulesExpanded = true;
                    break;
                }
            // confirm purchase
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(this.userId))
                {
                    PrefsUtil.putString2(BaseApplication.appContext, "loginSourceType", "3");
                    Intent intent2= new Intent(this, LoginActivity.class);
                    intent2.putExtra("pageType", 1);
                    intent2.putExtra("sourcePage", this.sourcePage);
                    startActivity(intent2);
                    finish();
                    break;
                }
                else if ((this.vipType).equals("4"))
                {
                    break;
                }
                else
                {
                    String viptype = this.payVipType;
                    String paytype = this.payType;
                    showProgressDialog("正在处理");
                    String extData = "";
                    // A non-empty couponId exists only while a coupon is applied; it is sent as
                    // {"yhqid": id} in extdata, and otherwise extdata stays "".
                    if (!TextUtils.isEmpty(this.couponId))
                    {
                        JSONObject jsonwx = new JSONObject();
                        try
                        {
                            jsonwx.put("yhqid", this.couponId);
                            extData = jsonwx.toString();
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }


                    }
                    ApiClient client = ApiClient.getInstance();
                    Observable observable;
                    // Checks the stored user id again rather than the field; without it, no order
                    // request is built.
                    if (TextUtils.isEmpty(PrefsUtil.getString2(BaseApplication.appContext, "userId", "")))
                    {
                        observable = Observable.create(new CompletionSubscriber());
                    }
                    else
                    {
                        // The order carries the chosen tier, the pay channel, the coupon extdata
                        // and an empty sviptype, and goes through the same wrap, encrypt and post
                        // path as the other requests.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("viptype", viptype);
                        params.put("paytype", paytype);
                        params.put("extdata", extData);
                        params.put("sviptype", "");
                        HashMap<String, Object> wrapped = V2Request.wrap(params);
                        Gson gson = new Gson();
                        String encoded = client.encryptRequest(gson.toJson(wrapped));
                        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, encoded);
                        Observable response = client.api.cashVipOrder(body);
                        Observable mapped = response.map(new CashOrderConverter(client, gson)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        observable = mapped.doOnError(new ErrorMessageConsumer());
                    }
                    // MyVipPayConsumer receives the chosen paytype along with the order result;
                    // failures go to MyVipErrorConsumer.
                    Disposable observer = observable.subscribe(new MyVipPayConsumer(this, paytype), new MyVipErrorConsumer(this));
                    this.requestDisposable = observer;
                    break;
                }
            // WeChat pay row
            case R.id.linear_wx_pay:
                if (TextUtils.isEmpty(this.userId))
                {
                    PrefsUtil.putString2(BaseApplication.appContext, "loginSourceType", "3");
                    Intent intent3 = new Intent(this, LoginActivity.class);
                    intent3.putExtra("pageType", 1);
                    intent3.putExtra("sourcePage", this.sourcePage);
                    startActivity(intent3);
                    break;
                }
                else
                {
                    this.payType ="2";
                    this.imgWxPay.setSelected(true);
                    this.imgAliPay.setSelected(false);
                    break;
                }
            // Alipay row
            case R.id.linear_ali_pay:
                if (TextUtils.isEmpty(this.userId))
                {
                    PrefsUtil.putString2(BaseApplication.appContext, "loginSourceType", "3");
                    Intent intent4 = new Intent(this, LoginActivity.class);
                    intent4.putExtra("pageType", 1);
                    intent4.putExtra("sourcePage", this.sourcePage);
                    startActivity(intent4);
                    break;
                }
                else
                {
                    this.payType = "1";
                    this.imgWxPay.setSelected(false);
                    this.imgAliPay.setSelected(true);
                    break;
                }
            // coupon toggle
            case R.id.img_select_coupon:
                // Switching the coupon off is always allowed. Switching it on needs basePrice
                // above the threshold, or a toast names the threshold; the display is refreshed in
                // both cases.
                if (this.useCoupon)
                {
                    this.useCoupon = false;
                }
                else
                {
                    if (this.basePrice > this.couponThreshold)
                    {
                        this.useCoupon = true;
                    }
                    else
                    {
                        Toast.makeText(this, "优惠券需要满" + this.couponThreshold + "元才能使用", Toast.LENGTH_LONG).show();
                    }
                }
                this.refreshPriceDisplay();
                break;
            default:
                break;
        }


    }

    /**
     * Builds the parts that do not depend on login state; everything that changes after login is
     * left to onStart.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String json;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        ButterKnife.bind(this);
        this.title.setText("会员中心");
        this.tvRightBtn.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("pageType");
            this.sourcePage = intent.getStringExtra("sourcePage");
            this.couponId = intent.getStringExtra("yhqId");
        }
        TextUtils.isEmpty(this.sourcePage);
        // The listener list is a static list shared through PayResultHandler; the contains check
        // keeps this activity from being added twice.
        PayResultHandler.from(this);
        ArrayList<PayResultListener> listeners = PayResultHandler.listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
        String json2 = PrefsUtil.getString2(this, "pay_config", "");
        PayConfigBean payConfigBean = null;
        // A missing or unparsable pay config falls back to a PayConfigBean built from fixed
        // values.
        if (TextUtils.isEmpty(json2) || (payConfigBean = new Gson().fromJson(json2, PayConfigBean.class)) == null) {
            payConfigBean = new PayConfigBean("1", "0", "1");
        }
        this.payType = payConfigBean.getPaytype();
        String wxPayShowStatus = payConfigBean.getWxpayshowstatus();
        String aliPayShowStatus = payConfigBean.getAlipayshowstatus();
        // Each pay row is shown only when its status is "1"; with neither at "1", both rows are
        // hidden.
        if ("1".equals(wxPayShowStatus) && "1".equals(aliPayShowStatus)) {
            this.linearWxPay.setVisibility(View.VISIBLE);
            this.linearAliPay.setVisibility(View.VISIBLE);
        } else if ("1".equals(wxPayShowStatus)) {
            this.linearWxPay.setVisibility(View.VISIBLE);
            this.linearAliPay.setVisibility(View.GONE);
        } else if ("1".equals(aliPayShowStatus)) {
            this.linearWxPay.setVisibility(View.GONE);
            this.linearAliPay.setVisibility(View.VISIBLE);
        }
        else
        {
            this.linearWxPay.setVisibility(View.GONE);
            this.linearAliPay.setVisibility(View.GONE);
        }
        // The selection marks follow payType: "2" selects WeChat and "1" selects Alipay; any other
        // value selects neither.
        this.imgWxPay.setSelected("2".equals(this.payType));
        this.imgAliPay.setSelected("1".equals(this.payType));

        String mConfig = PrefsUtil.getString2(BaseApplication.appContext, "appconfig", "");
        AppBootupResponse2 appbootupbean = new Gson().fromJson(mConfig, AppBootupResponse2.class);
        // With no cached app config, Gson yields null, and neither the tier list nor its adapter
        // is set up.
        if (appbootupbean != null)
        {
            json = appbootupbean.getJbviplist();
            Type listType = new VipPriceListToken().getType();
            this.vipPriceList = (List) new Gson().fromJson(json, listType);
            // The first tier is preselected. couponAmount is still 0 here, so a tier priced "68"
            // shows "¥68.0".
            if (this.vipPriceList.size() > 0)
            {
                this.payVipType = this.vipPriceList.get(0).getViptype();
                this.priceText = this.vipPriceList.get(0).getRmb();
                this.basePrice = Double.parseDouble(this.priceText);
                this.tvTotalPrice.setText("¥" + (this.basePrice - this.couponAmount));

            }
            LinearLayoutManager layoutManger = new LinearLayoutManager(this);
            layoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.recyclerView.setLayoutManager(layoutManger);
            this.vipListAdapter = new VipListRecycleAdapter(this, this.vipPriceList);
            this.recyclerView.setAdapter(this.vipListAdapter);
            this.vipListAdapter.listener = this;
            updateBuyTips();

        }
        SpannableString spannableString = new SpannableString("1.VIP特权仅限于智能配音的导出和分享，暂不支持真人配音，真人配音一单一价，若有其他疑问，请咨询客服。");
        // The span covers characters 21 to 28, "暂不支持真人配音". Flag 18 is SPAN_INCLUSIVE_INCLUSIVE,
        // and the offsets must move if the text changes.
        spannableString.setSpan(new BlueLinkSpan(), 21, 29, 18);
        this.tvTips3.setText(spannableString);
        this.tvTips3.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("2.开通特权则默认您已同意《用户协议》及《特权服务协议》。");
        // Offsets 13–19 cover 《用户协议》 and 20–28 cover 《特权服务协议》; flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        sb.setSpan(new UserAgreementClickListener(this), 13, 19, 33);
        sb.setSpan(new PrivacyPolicyClickListener(this), 20, 28, 33);
        this.tvTips1.setMovementMethod(LinkMovementMethod.getInstance());
        this.tvTips1.setText(sb);
        SpannableStringBuilder sb2 = new SpannableStringBuilder();
        sb2.append("如有其他疑问，请前往帮助与反馈>>");
        // Offsets 7–17 cover "请前往帮助与反馈>>", which opens feedback.
        sb2.setSpan(new VipFeedbackClickListener(this), 7, 17, 33);
        this.tvTips2.setMovementMethod(LinkMovementMethod.getInstance());
        this.tvTips2.setText(sb2);
    }

    
    /**
     * Releases everything the screen holds. Removing this activity from the static listener list
     * stops the pay flow from calling into a destroyed activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Disposable consumerObserver = this.requestDisposable;
        if (consumerObserver != null && !consumerObserver.isDisposed()) {
            this.requestDisposable.dispose();
        }
        Disposable consumerObserver2 = this.couponDisposable;
        if (consumerObserver2 != null && !consumerObserver2.isDisposed()) {
            this.couponDisposable.dispose();
        }
        Disposable consumerObserver3 = this.vipListDisposable;
        if (consumerObserver3 != null && !consumerObserver3.isDisposed()) {
            this.vipListDisposable.dispose();
        }
        Dialog dialog = this.imageDialog;
        if (dialog != null && dialog.isShowing()) {
            this.imageDialog.dismiss();
        }
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
        PayResultHandler.from(this);
        ArrayList<PayResultListener> listeners = PayResultHandler.listeners;
        if (listeners.contains(this)) {
            listeners.remove(this);
        }
    }

    /**
     * Runs on every return to the screen, including after LoginActivity, so login state and VIP
     * data are re-read each time.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.userId = PrefsUtil.getString2(BaseApplication.appContext, "userId", "");
        this.loginSourceType = PrefsUtil.getString2(BaseApplication.appContext, "loginSourceType", "");
        String json = PrefsUtil.getString2(BaseApplication.appContext, "userrich", "");
        LoginWechatResponse.UserrichBean userRichBean = new Gson().fromJson(json, LoginWechatResponse.UserrichBean.class);
        if (userRichBean != null) {
            this.vipType = userRichBean.getViptype();
        }
        String uifoJson = PrefsUtil.getString2(BaseApplication.appContext, "userinfo", "");
        LoginWechatResponse.UserinfoBean userinfoBean = new Gson().fromJson(uifoJson, LoginWechatResponse.UserinfoBean.class);
        // A logged-in user's status is first drawn from the cache, then refreshed over the
        // network, and coupons are requested; a guest gets the guest texts instead.
        if (!TextUtils.isEmpty(this.userId)) {
            if (userinfoBean != null) {
                this.createTime = userinfoBean.getCtime();
            }
            refreshVipStatus();
            loadUserRich();
            loadCoupons();
        } else {
            this.tvUserType.setText("游客");
            this.tvVipTips.setText("购买【永久会员】，一次付费终身使用");
            this.tvVipTimes.setText("限时特惠，登录领取");
            this.tvConfirm.setText("立即开通");
        }
        ApiClient client = ApiClient.getInstance();
        String str = this.createTime;
        String str2 = this.vipType;
        HashMap<String, Object> params = new HashMap<>();
        // The tier query is sent for guests too; ctime and viptype may then be null.
        params.put("ctime", str);
        params.put("viptype", str2);
        HashMap<String, Object> wrapped = V2Request.wrap(params);
        Gson gson = new Gson();
        String encoded = client.encryptRequest(gson.toJson(wrapped));
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, encoded);
        Observable response = client.api.qryUserJbVipList(body);
        Observable mapped = response.map(new UserJbVipConverter(client, gson)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Errors are logged and replaced by an empty QryUserJbVipListResponse, so VipListConsumer
        // still runs after a failed request.
        Observable observable = mapped.doOnError(new ErrorMessageConsumer()).onErrorReturnItem(new QryUserJbVipListResponse());
        Disposable observer = observable.subscribe(new VipListConsumer(this), new PrintStackTraceConsumer());
        this.vipListDisposable = observer;
    }

    @Override
    public final void onBackPressed() {
        // Sends the system back key through the same exit rule as the back button.
        tryExitPage();
    }


}
