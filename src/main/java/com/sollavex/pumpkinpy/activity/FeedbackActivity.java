/*
 * A feedback form screen: the user picks one of three type tabs, enters text and a phone number,
 * and may attach up to three pictures, which are copied, compressed and shown in a horizontal
 * list. Submit validates the inputs and then, depending on flags read from PrefsUtil in onCreate,
 * runs an optional text check, uploads the pictures, runs an optional picture check, and finally
 * posts the form. Each step starts the next from its own callback, so pickedPaths, uploadedUrls
 * and approvedUrls are state shared between them. The post's result returns through
 * MessageHandler, which shows a toast and closes the screen on success.
 */
package com.sollavex.pumpkinpy.activity;

import engine.PickerImageEngine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.FeedbackPicRecycleViewAdapter;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;
import com.sollavex.pumpkinpy.bean.SensitiveConfigBean;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;
import com.sollavex.pumpkinpy.bean.v2model.Feedback2Request;
import com.sollavex.pumpkinpy.bean.v2model.PublicResponse;
import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;

import com.sollavex.pumpkinpy.dialog.SensitivesDialog;
import app.callback.ImageCheckSource;
import com.sollavex.pumpkinpy.bean.ReportSensitiveRequest;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import app.callback.ImageUploadSource;
import app.callback.ResultDispatcher;
import app.inputcontent.AppCallbacks;
import app.network.ApiClient;
import app.network.ApiClient2;
import app.network.ProgressDialogCallback;
import app.network.RequestCancelListener;
import app.network.ServerConfig;
import app.util.AppUtil;
import app.util.PrefsUtil;
import app.util.StoragePaths;
import app.util.UriFileCopier;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import host.PickerHost;
import io.reactivex.disposables.Disposable;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.Luban;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import picker.ImageFormat;
import picker.PickerBuilder;
import pickerconfig.PickerConfig;

/**
 * @description 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackPicRecycleViewAdapter.OnPicClickListener {

    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;

    @BindView(R.id.et_problem)
    public EditText etProblem;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_gnjy)
    public TextView tvGnjy;
    @BindView(R.id.tv_gnyc)
    public TextView tvGnyc;
    @BindView(R.id.tv_qt)
    public TextView tvQt;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.img_select_pic)
    public ImageView imgSelectPic;

    /**
     * Selected tab as "1", "2" or "3"; set by onClick, read by updateTypeButtons for styling, and
     * sent as the type field by submitFeedback.
     */
    public String feedbackType = "1";
    /**
     * Copied from the inputs on each submit press; onTextChecked reuses problemText when reporting
     * flagged words, and submitFeedback sends both.
     */
    public String problemText;
    public String phoneNumber;

    /**
     * Files from the latest pick only, either cache copies or picker paths; replaced on each
     * result and fed one by one to compressAndAddPic.
     */
    public ArrayList<String> pickedUris = new ArrayList<>();
    /**
     * Compressed picture files, which are the ones uploaded; the adapter is given this same list
     * object, so appending to it is enough for notifyDataSetChanged to show a new picture.
     */
    public ArrayList<String> pickedPaths = new ArrayList<>();
    public FeedbackPicRecycleViewAdapter picAdapter;

    /**
     * Holds the most recent check or upload subscription so onDestroy can dispose it; each new
     * request overwrites it.
     */
    public Disposable sensitiveDisposable;
    /**
     * Read once in onCreate; "1" sends onClick and uploadPics down the examineStatus branches, any
     * other value down the noExamineStatus branches.
     */
    public String sensitiveCheckSetting; // 是否开启敏感词检测
    public SensitiveConfigBean.SensitiveCheckBean sensitiveCheckBean;

    /**
     * URLs from uploadPics, in the order the merged stream delivers them.
     */
    public ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Cleared on each submit press and filled from uploadedUrls only once pictures pass or need no
     * check; submitFeedback reads its first three entries.
     */
    public ArrayList<String> approvedUrls = new ArrayList<>();

    /**
     * Reset to true at the start of checkPicSensitive and set false by any result whose suggestion
     * is not "pass".
     */
    public boolean allPicsPassed = true;
    /**
     * Empty unless a text config exists, so without one the "0" test in onClick never matches and
     * the third flag stays "1".
     */
    public String thirdCheckOpen = "";
    /**
     * Stays 0 when no text config was stored.
     */
    public int thirdCheckCount; // 三方检测次数
    /**
     * Null without a text config, which makes the "1".equals tests in onClick fail and skips the
     * text check.
     */
    public String examineStatus; // 审核的状态
    public String noExamineStatus;

    /**
     * Picture-check config; its two statuses decide in uploadPics whether uploaded URLs are
     * checked or submitted directly, and both stay null, meaning direct submission, when no config
     * was stored.
     */
    public SensitiveConfigBean.SensitiveCheckBean configBean;
    public String configExamineStatus; // 审核的状态
    public String configNoExamineStatus;

    /**
     * Target directory for compressed pictures, created on demand by compressAndAddPic.
     */
    public String cacheDir = StoragePaths.tempDir;

    /**
     * Binds the views, copies both check configs into fields once, and sets up the horizontal
     * picture list on top of pickedPaths.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView, since binding looks the views up in the current content;
        // every @BindView field is null before this.
        ButterKnife.bind(this);
        title.setText("意见反馈");
        tvRightBtn.setVisibility(View.INVISIBLE);
        // 获取是否开启敏感词检测
        sensitiveCheckSetting = PrefsUtil.getString2(this, "is_sensitive_check", "0");

        // Fields are copied from the config only here, so a config stored later takes effect when
        // the screen is created again.
        sensitiveCheckBean = PrefsUtil.getWriteCheckConfig(this);
        if(sensitiveCheckBean != null) {
            thirdCheckOpen = sensitiveCheckBean.getIsopenthirdcheck();
            thirdCheckCount = sensitiveCheckBean.getThirdcheckcount();
            examineStatus = sensitiveCheckBean.getIsexaminestatus();
            noExamineStatus = sensitiveCheckBean.getIsnoexaminestatus();

        }

        configBean = PrefsUtil.getPicCheckConfig(this);
        if(configBean != null) {
            configExamineStatus = configBean.getIsexaminestatus();
            configNoExamineStatus = configBean.getIsnoexaminestatus();

        }

        picAdapter = new FeedbackPicRecycleViewAdapter(this);
        picAdapter.pics = pickedPaths;
        // 创建 LinearLayoutManager 并设置为水平方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // 设置 RecyclerView 的 LayoutManager 和 Adapter
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(picAdapter);

        picAdapter.clickListener = this;

        updateTypeButtons(); // 默认选中第一个
    }

    public static final int defaultIndex = 0;

    /**
     * Single handler for every bound view: back closes the screen, the tabs set feedbackType and
     * restyle, the picture button requests storage access first if needed, and submit runs
     * validation and the check chain.
     */
    @OnClick({R.id.ll_back, R.id.tv_gnjy, R.id.tv_gnyc, R.id.tv_qt, R.id.img_select_pic, R.id.btn_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_gnjy) {
            feedbackType = "1";
            updateTypeButtons();
        } else if (v.getId() == R.id.tv_gnyc) {
            feedbackType = "2";
            updateTypeButtons();
        } else if (v.getId() == R.id.tv_qt) {
            feedbackType = "3";
            updateTypeButtons();
        } else if(v.getId() == R.id.btn_submit) {
            // Not logged in: login opens and the form stays as entered.
            if (!PrefsUtil.isLoggedIn(this)) {
                LoginActivity.start(this);
                return;
            }

            problemText = etProblem.getText().toString();
            phoneNumber = etPhone.getText().toString();

            // Checks run in order and stop at the first failure: empty text, empty phone, then the
            // AppUtil.isValidPhone format test.
            if(TextUtils.isEmpty(problemText)) {
                AppUtil.showToast("请输入您的反馈内容");
                return;
            }

            if(TextUtils.isEmpty(phoneNumber)) {
                AppUtil.showToast("手机号码不能为空");
                return;
            }

            if(!AppUtil.isValidPhone(phoneNumber)) {
                AppUtil.showToast("请输入正确的手机号码");
                return;
            }
            // Cleared here because only the pass paths refill it, so URLs from an earlier attempt
            // cannot reach this submission.
            approvedUrls.clear();

            // With the setting "1", the text check runs only when examineStatus is "1"; otherwise
            // the flow goes to the pictures, or straight to submitFeedback when none are picked.
            if("1".equals(sensitiveCheckSetting)) {
                // 开启了敏感词检测
                if("1".equals(examineStatus)) {
                    // 直接检测文字
                    checkTextSensitive(problemText, "1", "1");
                } else {
                    // 再去判断是否有图片
                    if(pickedPaths.size() == 0) {
                        submitFeedback();
                    } else {
                        uploadPics();
                    }
                }
            } else {
                // Here the text check runs when noExamineStatus is "1", and its third argument may
                // drop to "0".
                if("1".equals(noExamineStatus)) {
                    // Example: thirdCheckOpen "0", thirdCheckCount 5 and a stored count of 6 give
                    // thirdFlag "0"; a stored count of 5, or any thirdCheckOpen other than "0",
                    // keeps "1".
                    int selectCount = PrefsUtil.getInt2(this, "txt_pic_sensitive_count");
                    String thirdFlag = "1";
                    if("0".equals(thirdCheckOpen)) {
                        if(selectCount > thirdCheckCount) {
                            thirdFlag = "0";
                        }
                    }
                    checkTextSensitive(problemText, "0", thirdFlag);
                } else {
                    if(pickedPaths.size() == 0) {
                        submitFeedback();
                    } else {
                        uploadPics();
                    }
                }
            }
        } else if(v.getId() == R.id.img_select_pic) {
            // 当前没有授权 请求权限
            if (!AppUtil.hasLegacyStorageAccess(this)) {
                // pickPictures runs from onGranted once access is given.
                getStoragePermissions(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        pickPictures();
                    }
                });
            } else {
                pickPictures();
            }
        }
    }

    /**
     * Shows the progress dialog and subscribes to the text check, passing type and flag through
     * from onClick; a result goes to onTextChecked, which dismisses the dialog, and an error goes
     * to AppCallbacks.
     */
    public final void checkTextSensitive(String content, String type, String flag) {
        showProgressDialog("智能检测中…");
        Observable observable = ApiClient.getInstance().checkText(content, type, flag);
        Disposable observer = observable.subscribe(
                this::onTextChecked,
                new AppCallbacks(FeedbackActivity.this)
        );
        sensitiveDisposable = observer;
    }

    /**
     * The text check's answer: a pass goes on to the pictures, or straight to the form without
     * any; anything else shows the warning and reports the flagged words.
     */
    public final void onTextChecked(Object o) {
        ResultV2 result = (ResultV2) o;
        dismissProgressDialog();
        TextExamineResponse response = (TextExamineResponse) result.getModel();
        // A failed or empty result ends the flow here, before the stored count is raised.
        if (result.getRc() != 0 || response == null) {
            return;
        }
        // Counted for every checked text, passed or not; onClick compares it with thirdCheckCount.
        PrefsUtil.putInt2(this, "txt_pic_sensitive_count", PrefsUtil.getInt2(this, "txt_pic_sensitive_count") + 1);
        if ("pass".equals(response.getSuggestion())) {
            if (pickedPaths.size() == 0) {
                submitFeedback();
            } else {
                uploadPics();
            }
            return;
        }
        // The warning shows whether or not keywords came back; the report is sent only for a
        // non-empty list, each word marked "0", and its result goes to ResultDispatcher without
        // touching the form.
        new SensitivesDialog(this).show();
        List<String> keywords = response.getKeywordlist();
        if (keywords != null && !keywords.isEmpty()) {
            ArrayList<ReportSensitiveRequest> words = new ArrayList<>();
            for (String keyword : keywords) {
                words.add(new ReportSensitiveRequest(keyword, "0"));
            }
            sensitiveDisposable = ApiClient.getInstance().reportSensitive(problemText, words)
                    .subscribe(ResultDispatcher.feedbackResultHandler, ResultDispatcher.feedbackPrinter);
        }
    }

    /**
     * Uploads every compressed picture as one merged stream. Each ImageUploadSource gets the index of its
     * picture in pickedPaths.
     */
    public final void uploadPics() {
        showProgressDialog("图片处理中…");
        // A fresh list per attempt, so URLs from an earlier run are not checked or sent again.
        uploadedUrls = new ArrayList<>();
        // One source per compressed picture; every caller runs this only when pickedPaths is not
        // empty.
        Observable<UniversalUploadResponse>[] observables = new Observable[pickedPaths.size()];
        for (int i = 0; i < pickedPaths.size(); i++) {
            ImageUploadSource tagLoader = new ImageUploadSource(this, i, 0);
            observables[i] = Observable.create(tagLoader);
        }
        // mergeArray subscribes to all sources at once and results are handled on the main thread;
        // an error from any source ends the stream in onError, so onComplete and submission do not
        // run.
        Observable.mergeArray(observables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UniversalUploadResponse>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissProgressDialog();
                        AppUtil.showToast("图片处理失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                        // With no URLs collected, the dialog closes and the flow stops.
                        if(!uploadedUrls.isEmpty()) {
                            // The same setting split as in onClick chooses the picture status:
                            // configExamineStatus when the setting is "1", configNoExamineStatus
                            // otherwise; a status of "1" runs checkPicSensitive, anything else
                            // approves every uploaded URL and submits.
                            if("1".equals(sensitiveCheckSetting)) {
                                // 直接检测图片
                                if("1".equals(configExamineStatus)) {
                                    checkPicSensitive("1");
                                } else { // 直接提交
                                    approvedUrls.addAll(uploadedUrls);
                                    submitFeedback();
                                }
                            } else {
                                if("1".equals(configNoExamineStatus)) {
                                    checkPicSensitive("1");
                                } else { // 直接提交
                                    approvedUrls.addAll(uploadedUrls);
                                    submitFeedback();
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        sensitiveDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull UniversalUploadResponse universalUploadResponse) {
                        // Each response's getBgmusicurl value is taken as that picture's URL.
                        String imageURL = universalUploadResponse.getBgmusicurl();
                        uploadedUrls.add(imageURL);
                    }
                });
    }

    /**
     * Checks every uploaded URL, and submission happens only if all results say "pass". Each
     * ImageCheckSource gets its URL's index in uploadedUrls.
     */
    public final void checkPicSensitive(String type) {
        showProgressDialog("图片检测中");
        // Reset so a failed result from an earlier check does not block this one.
        allPicsPassed = true;
        Observable<PicExamineResponse>[] observables = new Observable[uploadedUrls.size()];
        for (int i = 0; i < uploadedUrls.size(); i++) {
            ImageCheckSource reportLoader = new ImageCheckSource(this, i, 0);
            observables[i] = Observable.create(reportLoader);
        }
        // As in uploadPics, an error from any single check ends the stream in onError, and nothing
        // is submitted.
        Observable.mergeArray(observables)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PicExamineResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        sensitiveDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull PicExamineResponse response) {
                        String suggestion = response.getSuggestion();
                        if(!"pass".equals(suggestion)) {
                            allPicsPassed = false; // 一旦有图片不通过，直接设置为 false
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissProgressDialog();
                        AppUtil.showToast("图片检测失败");
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                        if(allPicsPassed) {
                            approvedUrls.addAll(uploadedUrls);
                            submitFeedback();
                        } else {
                            AppUtil.showToast("图片敏感不能上传");
                        }
                    }
                });
    }

    /**
     * Builds the request from stored values and the form fields, posts it as a form body, and
     * turns the reply into message 100 or 200 for MessageHandler.
     */
    public final void submitFeedback() {
        // Stored values that are missing go into the request as empty strings.
        String timestamp = AppUtil.currentTimestamp();
        String qd = PrefsUtil.getString2(BaseApplication.appContext, "qd", "");
        String bimei = PrefsUtil.getString2(BaseApplication.appContext, "bimei", "");
        String simei = PrefsUtil.getString2(BaseApplication.appContext, "simei", "");
        String did = PrefsUtil.getString2(BaseApplication.appContext, "did", "");
        String userId = PrefsUtil.getString2(BaseApplication.appContext, "userId", "");
        String appVersionCode = PrefsUtil.getString2(BaseApplication.appContext, "appVersionCode", "");

        // Slots without a picture stay empty, and approved URLs after the third are not sent; for
        // example, two approved URLs fill pic1 and pic2 and leave pic3 empty.
        String pic1 = "";
        String pic2 = "";
        String pic3 = "";

        if(approvedUrls.size() > 0) {
            for (int i = 0; i < approvedUrls.size(); i++) {
                if(i==0) {
                    pic1 = approvedUrls.get(i);
                } else if(i==1) {
                    pic2 = approvedUrls.get(i);
                } else if(i==2) {
                    pic3 = approvedUrls.get(i);
                }
            }
        }

        Feedback2Request request = new Feedback2Request(timestamp, qd, bimei, simei, did, userId, appVersionCode,
                feedbackType, problemText, phoneNumber, pic1, pic2, pic3);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(request);
        String params = "";
        try {
            // The JSON travels URL-encoded in a single form field named req.
            params = "req=" + URLEncoder.encode(jsonStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ApiClient2 apiClient = ApiClient2.getInstance();
        // Results reach the UI only as handler messages; the handler was created on the activity's
        // thread, so the toast and finish run there.
        ApiClient2.ResponseCallback callback = new ApiClient2.ResponseCallback() {
            @Override
            public void onSuccess(Response response) throws IOException {
                String responseBodyStr = response.body().string();
                // A body without the text "rc" counts as failure; otherwise the rc value must be
                // the string "0" for success.
                if(!responseBodyStr.contains("rc")) {
                    handler.sendEmptyMessage(200);
                } else {
                    PublicResponse feedbackResponse = gson.fromJson(responseBodyStr, PublicResponse.class);
                    if("0".equals(feedbackResponse.getRc())) {
                        handler.sendEmptyMessage(100);
                    } else {
                        handler.sendEmptyMessage(200);
                    }
                }
            }

            @Override
            public void onError(IOException e) {
                handler.sendEmptyMessage(200);
            }
        };
        CustomProgressDialog dialog = new CustomProgressDialog(this);
        dialog.message = "请求中...";
        dialog.show();
        RequestBody body = RequestBody.create(ApiClient2.formMediaType, params);
        Request httpRequest = new Request.Builder().post(body).url(ServerConfig.url("https://api.example/v2base/common/addsuggest"))
                .build();
        apiClient.client.newCall(httpRequest).enqueue(new ProgressDialogCallback(callback, dialog));
        // 取消进度框时取消该请求
        dialog.setOnCancelListener(new RequestCancelListener(apiClient, httpRequest, dialog));
    }

    /*================== 根据不同的页签区分更新text视图view ======================*/
    public final void updateTypeButtons() {
        // Highlights the tab matching feedbackType and resets the other two; a value outside "1"
        // to "3" leaves all three unchanged.
        if("1".equals(feedbackType)) {
            tvGnjy.setBackgroundResource(R.drawable.feedback_type_selected);
            tvGnjy.setTextColor(getResources().getColor(R.color.color_FD8115));
            tvGnyc.setBackgroundResource(R.drawable.feedback_type_normal);
            tvGnyc.setTextColor(getResources().getColor(R.color.gray_999999));
            tvQt.setBackgroundResource(R.drawable.feedback_type_normal);
            tvQt.setTextColor(getResources().getColor(R.color.gray_999999));
        } else if("2".equals(feedbackType)) {
            tvGnyc.setBackgroundResource(R.drawable.feedback_type_selected);
            tvGnyc.setTextColor(getResources().getColor(R.color.color_FD8115));
            tvGnjy.setBackgroundResource(R.drawable.feedback_type_normal);
            tvGnjy.setTextColor(getResources().getColor(R.color.gray_999999));
            tvQt.setBackgroundResource(R.drawable.feedback_type_normal);
            tvQt.setTextColor(getResources().getColor(R.color.gray_999999));
        } else if("3".equals(feedbackType)) {
            tvQt.setBackgroundResource(R.drawable.feedback_type_selected);
            tvQt.setTextColor(getResources().getColor(R.color.color_FD8115));
            tvGnyc.setBackgroundResource(R.drawable.feedback_type_normal);
            tvGnyc.setTextColor(getResources().getColor(R.color.gray_999999));
            tvGnjy.setBackgroundResource(R.drawable.feedback_type_normal);
            tvGnjy.setTextColor(getResources().getColor(R.color.gray_999999));
        }

    }

    /**
     * Offers only as many pictures as there are free slots out of three: the system photo picker
     * from Android 13 (API 33), the PickerBuilder library below that.
     */
    @SuppressLint("InlinedApi")
    public final void pickPictures() {
        // Example: one picture already picked gives 2, so the system picker runs under request 900
        // with a maximum of 2; two picked gives 1, and request 901 is used without the maximum
        // extra.
        int remainingCount = 3 - pickedPaths.size();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 系统版本为 Android 13 或以上，使用系统选择器
            Intent pickIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            if (remainingCount > 1) {
                pickIntent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, remainingCount);
                startActivityForResult(pickIntent, 900);
            } else {
                startActivityForResult(pickIntent, 901);
            }
        } else {
            // PickerConfig.Holder.INSTANCE is a single shared instance, so its fields are set
            // again on each call before start.
            PickerBuilder builder = new PickerBuilder(new PickerHost(this), EnumSet.of(ImageFormat.JPEG, ImageFormat.PNG));
            PickerConfig config = PickerConfig.Holder.INSTANCE;
            config.spanCount = 3;
            builder.setMaxCount(remainingCount);
            config.selectMode = 1;
            config.engine = new PickerImageEngine();
            builder.enableDefaultAssets();
            config.showCamera = true;
            config.originalEnabled = false;
            config.cropEnabled = false;
            builder.start();
        }
    }

    /**
     * Pictures are never added directly here; each file goes through compressAndAddPic, which
     * appends it only once its compression succeeds.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 900 is a multi-pick result in ClipData, 901 a single URI in getData, and 902 a path list
        // under "extra_result_selection_path". Each branch that gets data replaces pickedUris and
        // copies pickedPaths, so a new pick adds to earlier pictures rather than discarding them.
        switch (requestCode) {
            case 900:
                if (data != null) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    // 处理多个图片 URI
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            ClipData.Item item = data.getClipData().getItemAt(i);
                            Uri imageUri = item.getUri();
                            uris.add(imageUri);
                        }
                    }
                    if (!uris.isEmpty()) {
                        pickedPaths = new ArrayList<>(pickedPaths);
                        pickedUris = new ArrayList<>();
                        for (Uri uri : uris) {
                            // Each URI is copied into a cache file first, because compression
                            // loads its input as a File from a path.
                            String picPath = UriFileCopier.copyToCache(this, uri);
                            pickedUris.add(picPath);
                        }

                        for (String picPath : pickedUris) {
                            // Luban compresses in the background, so pictures appear one at a time
                            // as each compression finishes.
                            compressAndAddPic(picPath);
                        }
                    }
                }
                break;
            case 901:
                if (data != null) {
                    Uri uri = data.getData();
                    pickedPaths = new ArrayList<>(pickedPaths);
                    pickedUris = new ArrayList<>();
                    String singlePath = UriFileCopier.copyToCache(this, uri);
                    pickedUris.add(singlePath);

                    for (String picPath : pickedUris) {
                        compressAndAddPic(picPath);
                    }
                }
                break;
            case 902:
                if (data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
                    if(paths != null) {
                        pickedPaths = new ArrayList<>(pickedPaths);
                        pickedUris = new ArrayList<>();
                        pickedUris.addAll(paths);

                        for (String picPath : pickedUris) {
                            compressAndAddPic(picPath);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Compresses one file with Luban into cacheDir and, on success, appends the result to
     * pickedPaths and refreshes the list and the add button.
     */
    public final void compressAndAddPic(String picPath) {
        if (!StoragePaths.pathExists(cacheDir)) {
            StoragePaths.makeDirs(cacheDir);
        }
        Luban.Builder builder = Luban.with(FeedbackActivity.this);
        builder.load(new File(picPath));
        // Luban's ignoreBy threshold: files below this size are passed through without
        // compression.
        builder.ignoreBy(4096);
        builder.setTargetDir(cacheDir);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int index, File compressedFile) {
                String compressedPath = compressedFile.getAbsolutePath();
                // A failed compression only shows the toast in onError, and that picture is not
                // added.
                pickedPaths.add(compressedPath);
                // Re-pointing is needed because onActivityResult may have replaced pickedPaths
                // with a new list object that the adapter does not yet hold.
                picAdapter.pics = pickedPaths;
                picAdapter.notifyDataSetChanged();
                refreshPicViews();
            }

            @Override
            public void onError(int index, Throwable e) {
                AppUtil.showToast("图片处理失败");
            }
        });
        builder.launch();
    }

    /**
     * Shows the list only when it has pictures, and hides the add button at three, the same limit
     * pickPictures uses.
     */
    public final void refreshPicViews() {
        if(pickedPaths.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        if(pickedPaths.size() >= 3) {
            imgSelectPic.setVisibility(View.GONE);
        } else {
            imgSelectPic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created while the activity is built on the main thread, so its messages are handled there;
     * submitFeedback's callback sends 100 for success and 200 for failure.
     */
    public MessageHandler handler = new MessageHandler(this);

    // 静态内部类, 通过弱引用持有 Activity
    public static final class MessageHandler extends Handler {
        /**
         * Weak, so a message arriving after the activity is gone does not keep it alive;
         * handleMessage drops the message once the reference is cleared.
         */
        public WeakReference<Activity> activityRef;

        public MessageHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * 100 shows the success toast and closes the screen; 200 shows the failure toast and
         * leaves the form for another try; other codes are ignored.
         */
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            FeedbackActivity activity = (FeedbackActivity) activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 100:
                        // 反馈成功
                        AppUtil.showToast("反馈成功");
                        activity.finish();
                        break;
                    case 200:
                        // 反馈失败
                        AppUtil.showToast("反馈失败");
                        break;
                }
            }
        }
    }

    /**
     * Removes pending messages so no toast or finish follows destruction, and disposes the last
     * stored subscription.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (sensitiveDisposable != null) {
            sensitiveDisposable.dispose();
        }
    }
}
