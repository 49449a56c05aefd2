/*
 * Runs the launch screen. It applies a full-screen theme, does a daily reset of stored counters,
 * and then either shows the agreement dialog or starts the startup requests. sendActiveStatus
 * starts three independent streams: an activation report passed through encryptRequest and mapped
 * by AppBootupConverter, a getTtsZhubo request, and a delay after which MainActivity opens and the
 * splash finishes. The three Disposables are kept in fields so onDestroy can stop any that are
 * still running. The stored isEntry flag decides both whether the splash image shows and whether
 * the dialog or sendActiveStatus runs.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.reactivex.Observable;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.MainActivity;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;
import com.sollavex.pumpkinpy.dialog.AgreementDialog;

import app.callback.ActionDispatcher;
import app.callback.SplashAgreementDialogListener;
import app.callback.SplashBootupResultConsumer;
import app.callback.ThrowableStackTracePrinter;
import app.callback.SplashSpeakerConsumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import okhttp3.RequestBody;

import app.network.ApiClient;
import app.network.AppBootupConverter;
import app.network.ErrorMessageSink;

import app.util.PrefsUtil;
import app.examine.StatusBarUtils;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.img_py)
    public ImageView imgPy;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    @BindView(R.id.linear_bottom)
    public LinearLayout linearBottom;

    public Disposable activeSubscription;

    public Disposable speakerListSubscription;

    private Disposable readySubscription;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme comes before setContentView so the full-screen theme applies to the inflated
        // layout.
        setTheme(R.style.FullScreen);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        StatusBarUtils.makeStatusBarTransparent(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // When isEntry is true, only the splash image is shown and the frame and bottom row are
        // hidden. Otherwise the layout stays as inflated, and the image is not made visible here.
        if (PrefsUtil.getBoolean2(BaseApplication.appContext, "isEntry")) {
            Glide.with(this)
                    .load(R.drawable.splash)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imgPy);
            imgPy.setVisibility(View.VISIBLE);

            frameLayout.setVisibility(View.GONE);
            linearBottom.setVisibility(View.GONE);
        }

        Context context = BaseApplication.appContext;
        String lastTimeInApp = PrefsUtil.getString2(context, "lastTimeInApp", "");
        Calendar c = Calendar.getInstance();
        // The day key is built in the GMT+8 zone from the year, the month and the day of month,
        // joined without separators. The month gets +1 because Calendar.MONTH counts from zero.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
        String mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
        String nowTime = mYear + mMonth + mDay;
        // The reset runs when the stored key differs from the current one, including the first
        // run, where the stored default "" never matches. In the reset, appActive and userActive
        // change to "2" only if they hold "0", and other values are kept. The seven counters go
        // back to 0.
        if (!lastTimeInApp.equals(nowTime)) {
            String appActive = PrefsUtil.getString2(context, "appActive", "");
            String userActive = PrefsUtil.getString2(context, "userActive", "");
            if ("0".equals(appActive)) {
                PrefsUtil.putString2(context, "appActive", "2");
            }
            if ("0".equals(userActive)) {
                PrefsUtil.putString2(context, "userActive", "2");
            }
            PrefsUtil.putInt2(context, "showCouponTimes", 0);
            PrefsUtil.putInt2(context, "txt_write_sensitive_count", 0);
            PrefsUtil.putInt2(context, "txt_tts_sensitive_count", 0);
            PrefsUtil.putInt2(context, "txt_pic_sensitive_count", 0);
            PrefsUtil.putInt2(context, "txt_video_sensitive_count", 0);
            PrefsUtil.putInt2(context, "video_before_sensitive_count", 0);
            PrefsUtil.putInt2(context, "video_after_sensitive_count", 0);

        }
        // Written on every launch, so the reset runs at most once per key.
        PrefsUtil.putString2(context, "lastTimeInApp", nowTime);

        // 判断是否已同意协议
        if (!PrefsUtil.getBoolean2(context, "isEntry")) {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.setOnClickBottomListener(new SplashAgreementDialogListener(this,dialog));
            // Not cancelable, so back or an outside tap cannot close the dialog. On this path,
            // this method does not call sendActiveStatus.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            sendActiveStatus();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Disposes only live subscriptions. All stay null if sendActiveStatus never ran, for
        // example when the agreement was not accepted.
        if (activeSubscription != null && !activeSubscription.isDisposed()) {
            activeSubscription.dispose();
        }

        if (speakerListSubscription != null && !speakerListSubscription.isDisposed()) {
            speakerListSubscription.dispose();
        }

        if (readySubscription != null && !readySubscription.isDisposed()) {
            readySubscription.dispose();
        }
    }

    public final void sendActiveStatus() {
        // 发送激活状态
        ApiClient client = ApiClient.getInstance();
        // Defaults to "1" when nothing is stored, unlike the "" default read in onCreate.
        String active = PrefsUtil.getString2(BaseApplication.appContext, "appActive", "1");
        HashMap<String, Object> params = new HashMap<>();
        params.put("active", active);
        HashMap<String, Object> wrapped = V2Request.wrap(params);
        Gson gson = new Gson();
        // The body is the wrapped params as JSON, passed through encryptRequest and sent with
        // ApiClient.FORM_MEDIA_TYPE.
        String encoded = client.encryptRequest(gson.toJson(wrapped));
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, encoded);
        Observable request = client.api.sendActive(body);
        AppBootupConverter converter = new AppBootupConverter(client, gson);
        Observable mapped = request.map(converter);
        Scheduler ioScheduler = Schedulers.io();
        // Network work and conversion run on the io scheduler, and results and errors are
        // delivered on the main thread to the consumers.
        Observable scheduled = mapped.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread());

        ErrorMessageSink errorLogger = new ErrorMessageSink();
        // On error, the ErrorMessageSink runs first and then the stack-trace printer.
        Observable appBootResult = scheduled.doOnError(errorLogger);

        SplashBootupResultConsumer onSuccess = new SplashBootupResultConsumer(this);
        ThrowableStackTracePrinter onError = new ThrowableStackTracePrinter();
        Disposable subscription = appBootResult.subscribe(onSuccess, onError);
        activeSubscription = subscription;

        // No schedulers are set on this stream here, so it emits on whatever thread getTtsZhubo
        // uses.
        Observable observable = ApiClient.getInstance().getTtsZhubo();
        SplashSpeakerConsumer onSuccess1 = new SplashSpeakerConsumer(this);
        ThrowableStackTracePrinter onError1 = new ThrowableStackTracePrinter();
        Disposable subscription2 = observable.subscribe(onSuccess1, onError1);
        speakerListSubscription = subscription2;

        // Emits once after the delay; the splash then hands over to the main screen.
        readySubscription = Observable.create(ActionDispatcher.splashDelay).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(ready -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
