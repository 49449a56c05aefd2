/*
 * Builds and sends a report: the user picks tags, enters a phone number and an optional
 * description, and adds up to three pictures, which pass through optional text and picture checks
 * before the report is posted. onCreate reads the check settings from PrefsUtil and the report
 * reason from JSON in the intent, and onClick validates the input and chooses the first step. The
 * steps hand off through shared fields: checkText leads through onTextChecked to uploadPictures or
 * submitReport, and uploadPictures may go through checkPictures before submitReport sends phone,
 * desc, smallTagIds and tpUrls. Picked images are copied, compressed with Luban and gathered in
 * compressedPaths, which also feeds the picture grid.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PictureAdapter;
import app.callback.ReportCountWatcher;
import app.callback.ResultDispatcher;
import app.callback.ReportItemClick;
import app.callback.ImageCheckSource;
import app.callback.ReportTagClick;
import app.callback.ImageUploadSource;
import engine.PickerImageEngine;
import app.network.ApiClient;
import app.network.ErrorMessageConsumer;
import app.network.RawResultConverter;
import app.util.AppUtil;
import app.util.PrefsUtil;
import app.util.StoragePaths;
import app.util.UriFileCopier;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.ReportTagAdapter;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.bean.PicExamineResponse;
import com.sollavex.pumpkinpy.bean.ReportSensitiveRequest;
import com.sollavex.pumpkinpy.bean.ReportResponse;
import com.sollavex.pumpkinpy.bean.ReportTagBean;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;
import com.sollavex.pumpkinpy.bean.SensitiveConfigBean;
import com.sollavex.pumpkinpy.bean.UniversalUploadResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;
import com.sollavex.pumpkinpy.dialog.SensitivesDialog;
import com.sollavex.pumpkinpy.utils.FeedbackGridView;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import host.PickerHost;
import picker.ImageFormat;
import picker.PickerBuilder;
import pickerconfig.PickerConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.RequestBody;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    public LinearLayout llBack;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;
    @BindView(R.id.ll_public_title)
    public LinearLayout llPublicTitle;
    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_desc)
    public EditText etDesc;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.mGridView)
    public FeedbackGridView mGridView;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    public ReportTagAdapter tagAdapter;
    public PictureAdapter pictureAdapter;
    public List<ReportTagBean> tags = new ArrayList<>();
    /**
     * report is parsed from reportStr, the raw JSON passed in the intent.
     */
    public ReportResponse report;
    public String reportStr;
    public String sensitiveCheckFlag;
    /**
     * The write and picture check configs, read once in onCreate. When either is absent, its
     * status strings below stay null, every "1".equals test on them fails, and that check is
     * skipped.
     */
    public SensitiveConfigBean.SensitiveCheckBean sensitiveCheck, configCheck;
    public String examineStatus, noExamineStatus, configExamineStatus, configNoExamineStatus;
    /**
     * Stays empty unless the write config supplies a value, so the third-check limit in onClick
     * applies only when the config sets it to "0".
     */
    public String openThirdCheck = "";
    public int thirdCheckCount;

    public Disposable disposable;

    /**
     * Joined into smallTagIds on submit; onClick refuses to submit while this list is empty.
     */
    public ArrayList selectedTags = new ArrayList<String>();
    /**
     * selectedPaths holds only the files of the latest pick, before compression. compressedPaths
     * keeps the compressed files of every pick and is what the grid shows and uploadPictures
     * sends.
     */
    public ArrayList selectedPaths = new ArrayList<String>();
    public ArrayList compressedPaths = new ArrayList<String>();
    /**
     * uploadedUrls gets the URLs of the current upload round. allUploadedUrls receives them once
     * they are accepted and is joined into tpUrls. uploadPictures recreates both at its start.
     */
    public ArrayList uploadedUrls = new ArrayList<String>();
    public ArrayList allUploadedUrls = new ArrayList<String>();
    /**
     * Cleared by any picture whose check suggestion is not "pass"; checkPictures resets it to true
     * at its start.
     */
    public boolean allPassed = true;

    /**
     * Target folder for Luban output; compressImage creates it when it is missing.
     */
    public String cacheDir = StoragePaths.tempDir;
    /**
     * onCreate overwrites wkId and reportType from intent extras. onClick and the upload steps
     * fill the other values before submitReport reads them.
     */
    public String wkId = "111111", bigTagId = "", smallTagIds = "", phone = "", desc = "", tpUrls = "", reportType = "1";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_report);

        ButterKnife.bind(this);

        title.setText("举报");
        tvRightBtn.setVisibility(View.INVISIBLE);

        // The global switch defaults to "0", which makes onClick and uploadPictures use the
        // no-examine statuses instead of the examine ones.
        sensitiveCheckFlag = PrefsUtil.getString2(this, "is_sensitive_check", "0");
        sensitiveCheck = PrefsUtil.getWriteCheckConfig(this);
        if (sensitiveCheck != null) {
            openThirdCheck = sensitiveCheck.getIsopenthirdcheck();
            thirdCheckCount = sensitiveCheck.getThirdcheckcount();
            examineStatus = sensitiveCheck.getIsexaminestatus();
            noExamineStatus = sensitiveCheck.getIsnoexaminestatus();
        }
        configCheck = PrefsUtil.getPicCheckConfig(this);
        if (configCheck != null) {
            configExamineStatus = configCheck.getIsexaminestatus();
            configNoExamineStatus = configCheck.getIsnoexaminestatus();
        }

        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        //设置主轴排列方式
        manager.setFlexDirection(FlexDirection.ROW);
        //设置是否换行
        manager.setFlexWrap(FlexWrap.WRAP);
        recyclerView.setLayoutManager(manager);
        tagAdapter = new ReportTagAdapter();
        recyclerView.setAdapter(tagAdapter);

        pictureAdapter = new PictureAdapter(this);
        mGridView.setAdapter(pictureAdapter);

        wkId = getIntent().getStringExtra("wkId");
        reportType = getIntent().getStringExtra("reportType");
        reportStr = getIntent().getStringExtra("reportStr");
        // The btagid from the JSON becomes bigTagId and its list becomes the selectable tags. An
        // empty or missing string leaves tags empty and the reason text unset.
        if (!TextUtils.isEmpty(reportStr)) {
            report = new Gson().fromJson(reportStr, ReportResponse.class);
            if (report != null) {
                bigTagId = report.getBtagid();
                tvReason.setText("举报理由 " + report.getBtagname());
                tags = report.getList();
                tagAdapter.setNewData(tags);
            }
        }

        etDesc.addTextChangedListener(new ReportCountWatcher(this));

        // ReportTagClick is built here with 1 as the tag click listener. submitReport and
        // checkText build the same class with 0 and 2 as result and error handlers.
        tagAdapter.setOnItemClickListener(new ReportTagClick(this, 1));
        mGridView.setOnItemClickListener(new ReportItemClick(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the subscription stored last is disposed, because each step of the submit chain
        // replaces disposable with its own.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Submission checks run in order and stop at the first failure: login, at least one
            // tag, a non-empty phone, then the phone pattern.
            case R.id.tv_submit:
                if (!PrefsUtil.isLoggedIn(this)) {
                    LoginActivity.start(this);
                    return;
                }
                if (selectedTags.size() == 0) {
                    AppUtil.showToast("请至少选择一条举报标签");
                    return;
                }
                phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    AppUtil.showToast("请填写手机号");
                    return;
                }
                // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then eight more. For
                // example 13912345678 passes, while 12912345678 or a 10-digit number fails.
                if (!Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    AppUtil.showToast("请填写有效的手机号");
                    return;
                }
                desc = etDesc.getText().toString();
                smallTagIds = AppUtil.joinList(selectedTags);

                // A description is checked according to the global flag: a flag of "1" uses
                // examineStatus and any other value uses noExamineStatus. A status other than "1"
                // skips the text check. Without a description the text check never runs.
                if (!TextUtils.isEmpty(desc)) {
                    if ("1".equals(sensitiveCheckFlag)) {
                        //校验文字
                        if ("1".equals(examineStatus)) {
                            checkText(desc, "1", "1");
                        } else {
                            //校验图片
                            if (compressedPaths.size() == 0) {
                                // With no pictures there is nothing to upload, so the report goes
                                // out with tpUrls as it stands; the same split recurs in the
                                // branches below.
                                submitReport();
                            } else {
                                uploadPictures();
                            }
                        }
                    } else {
                        if ("1".equals(noExamineStatus)) {
                            // onTextChecked increments this count after each answered check. When
                            // openThirdCheck is "0" and the count exceeds thirdCheckCount,
                            // verifyPic becomes "0". For example, with thirdCheckCount 3, a count
                            // of 4 gives "0" and a count of 3 keeps "1".
                            int count = PrefsUtil.getInt2(this, "txt_pic_sensitive_count");
                            String verifyPic = "1";
                            if ("0".equals(openThirdCheck)) {
                                if (count > thirdCheckCount) {
                                    verifyPic = "0";
                                }
                            }
                            checkText(desc, "0", verifyPic);
                        } else {
                            //校验图片
                            if (compressedPaths.size() == 0) {
                                submitReport();
                            } else {
                                uploadPictures();
                            }
                        }
                    }
                } else {
                    //校验图片
                    if (compressedPaths.size() == 0) {
                        submitReport();
                    } else {
                        uploadPictures();
                    }
                }
                break;
        }
    }

    /**
     * Sends the report from the fields gathered earlier. V2Request wraps the params map, Gson
     * serializes it, and ApiClient encrypts it before it is sent as a form body. The reply is
     * mapped by RawResultConverter on the io scheduler and delivered on the main thread.
     */
    public final void submitReport() {
        ApiClient client = ApiClient.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("wkid", wkId);
        params.put("btagid", bigTagId);
        params.put("stagids", smallTagIds);
        params.put("phone", phone);
        params.put("desp", desc);
        params.put("tpurls", tpUrls);
        params.put("reporttype", reportType);
        HashMap<String, Object> request = V2Request.wrap(params);
        Gson gson = new Gson();
        String encoded = client.encryptRequest(gson.toJson(request));
        RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, encoded);
        Observable response = client.api.report(body);
        RawResultConverter decoder = new RawResultConverter(client, gson);
        Observable decoded = response.map(decoder).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ErrorMessageConsumer errorHandler = new ErrorMessageConsumer();
        // doOnError runs ErrorMessageConsumer before the subscriber's error handler, so both see
        // any failure, including one thrown inside the converter.
        Observable handled = decoded.doOnError(errorHandler);
        ReportTagClick onResult = new ReportTagClick(this, 0);
        Disposable observer = handled.subscribe(onResult, new ReportTagClick(this, 2));
        // Stored so that onDestroy can dispose it.
        disposable = observer;
    }

    public final void checkText(String content, String verify, String verifyPic) {
        // onTextChecked dismisses this dialog. verify and verifyPic go to ApiClient unchanged, and
        // errors reach the same ReportTagClick error handler that submitReport uses.
        showProgressDialog("智能检测中…");
        Observable observable = ApiClient.getInstance().checkText(content, verify, verifyPic);
        io.reactivex.functions.Consumer onResult = this::onTextChecked;
        ReportTagClick onError = new ReportTagClick(this, 2);
        Disposable observer = observable.subscribe(onResult, onError);
        disposable = observer;
    }

    /**
     * The text check's answer: a pass goes on to the pictures, or straight to the report without
     * any; anything else shows the warning and reports the flagged words.
     */
    public final void onTextChecked(Object o) {
        ResultV2 result = (ResultV2) o;
        // The dialog is dismissed before any test, so it closes on every answer, including the
        // early return.
        dismissProgressDialog();
        TextExamineResponse response = (TextExamineResponse) result.getModel();
        // A nonzero rc or a missing model ends the flow here, with no toast and no submit.
        if (result.getRc() != 0 || response == null) {
            return;
        }
        // Counted for every checked text, passed or not; onClick compares it with thirdCheckCount.
        PrefsUtil.putInt2(this, "txt_pic_sensitive_count", PrefsUtil.getInt2(this, "txt_pic_sensitive_count") + 1);
        if ("pass".equals(response.getSuggestion())) {
            if (compressedPaths.size() == 0) {
                submitReport();
            } else {
                uploadPictures();
            }
            return;
        }
        // Any suggestion other than "pass" stops the submit. Each flagged keyword is reported with
        // status "0" together with the description, and an empty or null keyword list shows only
        // the dialog.
        new SensitivesDialog(this).show();
        List<String> keywords = response.getKeywordlist();
        if (keywords != null && !keywords.isEmpty()) {
            ArrayList<ReportSensitiveRequest> words = new ArrayList<>();
            for (String keyword : keywords) {
                words.add(new ReportSensitiveRequest(keyword, "0"));
            }
            disposable = ApiClient.getInstance().reportSensitive(desc, words)
                    .subscribe(ResultDispatcher.feedbackResultHandler, ResultDispatcher.feedbackPrinter);
        }
    }

    public final void uploadPictures() {
        showProgressDialog("图片处理中…");
        // Recreated so that URLs from an earlier failed or blocked round are not sent again.
        uploadedUrls = new ArrayList<>();
        allUploadedUrls = new ArrayList<>();
        // Builds one ImageUploadSource per compressed image, indexed by its position in
        // compressedPaths. mergeArray runs them together and results arrive on the main thread.
        Observable[] observables = new Observable[compressedPaths.size()];
        for (int i = 0; i < compressedPaths.size(); i++) {
            ImageUploadSource loader = new ImageUploadSource(this, i, 1);
            Observable upload = Observable.create(loader);
            observables[i] = upload;
        }

        Observable.mergeArray(observables).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public final void onNext(Object item) {
                // mergeArray emits in finish order, so uploadedUrls may not match the order of
                // compressedPaths.
                String url = ((UniversalUploadResponse) item).getBgmusicurl();
                // 处理上传图片返回的结果
                uploadedUrls.add(url);
            }

            @Override
            public final void onError(Throwable e) {
                // One failure ends the merged stream; URLs already collected stay in uploadedUrls,
                // but nothing is submitted.
                dismissProgressDialog();
                AppUtil.showToast("图片处理失败");
            }

            @Override
            public final void onComplete() {
                // Mirrors onClick: the global flag picks configExamineStatus or
                // configNoExamineStatus. A "1" sends the URLs to checkPictures; otherwise they are
                // accepted as they are and joined into tpUrls for submitReport.
                dismissProgressDialog();
                if (!uploadedUrls.isEmpty()) {
                    if ("1".equals(sensitiveCheckFlag)) {
                        //校验图片
                        if ("1".equals(configExamineStatus)) {
                            checkPictures("1");
                        } else {
                            allUploadedUrls.addAll(uploadedUrls);
                            tpUrls = AppUtil.joinList(allUploadedUrls);
                            submitReport();
                        }
                    } else {
                        //校验图片
                        if ("1".equals(configNoExamineStatus)) {
                            checkPictures("1");
                        } else {
                            allUploadedUrls.addAll(uploadedUrls);
                            tpUrls = AppUtil.joinList(allUploadedUrls);
                            submitReport();
                        }
                    }
                }
            }
        });
    }

    public final void checkPictures(String flag) {
        showProgressDialog("图片检测中");
        allPassed = true;
        // One ImageCheckSource per uploaded URL, indexed by position and merged the same way as
        // the uploads.
        Observable[] auditors = new Observable[uploadedUrls.size()];
        for (int i = 0; i < uploadedUrls.size(); i++) {
            ImageCheckSource detector = new ImageCheckSource(this, i, 1);
            Observable schedule = Observable.create(detector);
            auditors[i] = schedule;
        }

        Observable.mergeArray(auditors).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public final void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public final void onNext(Object item) {
                // 处理审核结果
                if (!"pass".equals(((PicExamineResponse) item).getSuggestion())) {
                    // One non-pass result is enough to block the whole set; allPassed stays false
                    // until the next call resets it.
                    allPassed = false;
                }
            }

            // An image-check error hides loading and shows a toast; nothing is submitted.
            @Override
            public final void onError(Throwable e) {
                dismissProgressDialog();
                AppUtil.showToast("图片检测失败");
            }

            @Override
            public final void onComplete() {
                dismissProgressDialog();
                // The URLs are added and the report sent only when every picture passed; otherwise
                // a toast is shown and nothing is submitted.
                if (allPassed) {
                    allUploadedUrls.addAll(uploadedUrls);
                    tpUrls = AppUtil.joinList(allUploadedUrls);
                    submitReport();
                } else {
                    AppUtil.showToast("图片敏感不能上传");
                }
            }
        });
    }

    public final void pickImages() {
        // Three pictures are allowed in total, so number is what is left. With one picture held,
        // number is 2 and the system picker gets that as its maximum under request 900. With two
        // held, number is 1 and request 901 asks for a single image.
        int number = 3 - compressedPaths.size();
        // Android 13 及以上使用系统照片选择器
        if (Build.VERSION.SDK_INT >= 33) {
            Intent photoPickerIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            // The platform accepts only a maximum above 1 for EXTRA_PICK_IMAGES_MAX, so a single
            // pick is sent without it.
            if (number > 1) {
                // 设置最多选择的图片数量
                photoPickerIntent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, number);
                startActivityForResult(photoPickerIntent, 900);
            } else {
                startActivityForResult(photoPickerIntent, 901);
            }
        } else {
            // Below API 33 the library picker is set to JPEG and PNG, three columns, camera on, no
            // original and no crop, with number as its maximum. spec is the shared PickerConfig
            // instance, so each call sets these values again.
            PickerHost picker = new PickerHost(this);
            EnumSet mimeTypes = EnumSet.of(ImageFormat.JPEG, ImageFormat.PNG);
            PickerBuilder selection = new PickerBuilder(picker, mimeTypes);
            PickerConfig spec = PickerConfig.Holder.INSTANCE;
            spec.spanCount = 3;
            selection.setMaxCount(number);
            spec.selectMode = 1;
            spec.engine = new PickerImageEngine();
            selection.enableDefaultAssets();
            spec.showCamera = true;
            spec.originalEnabled = false;
            spec.cropEnabled = false;
            selection.start();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 900 reads several URIs from ClipData and 901 reads one from getData; both copy each URI
        // into the cache through UriFileCopier before compressing. 902 carries file paths directly
        // and compresses them without copying.
        switch (requestCode) {
            case 900:
                if (data != null) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    ClipData clipData = data.getClipData();
                    // A result without ClipData leaves uris empty, so nothing is added.
                    if (clipData != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            ClipData.Item item = data.getClipData().getItemAt(i);
                            Uri uri = item.getUri();
                            uris.add(uri);
                        }
                    }
                    // 1.处理返回的图片信息
                    if (!uris.isEmpty()) {
                        // A new selection adds to the previous one; compressedPaths grows as
                        // compression finishes.
                        compressedPaths = new ArrayList<>(compressedPaths);
                        selectedPaths = new ArrayList<>();
                        for (Uri imageUri : uris) {
                            String filePath = UriFileCopier.copyToCache(this, imageUri);
                            selectedPaths.add(filePath);
                        }
                        // 2.压缩图片
                        for (Object path : selectedPaths) {
                            String newPath = (String) path;
                            compressImage(newPath);
                        }
                    }
                }
                break;
            case 901:
                if (data != null) {
                    ArrayList<Uri> uris = new ArrayList<>();
                    Uri uri = data.getData();
                    uris.add(uri);
                    // 1.处理返回的图片信息
                    if (!uris.isEmpty()) {
                        compressedPaths = new ArrayList<>(compressedPaths);
                        selectedPaths = new ArrayList<>();
                        for (Uri imageUri : uris) {
                            String filePath = UriFileCopier.copyToCache(this, imageUri);
                            selectedPaths.add(filePath);
                        }
                        // 2.压缩图片
                        for (Object path : selectedPaths) {
                            String newPath = (String) path;
                            compressImage(newPath);
                        }
                    }
                }
                break;
            case 902:
                if (data != null) {
                    // 结果对象
                    ArrayList mSelected = (ArrayList<String>) data.getStringArrayListExtra("extra_result_selection_path");
                    // A missing extra leaves mSelected null, and the result is ignored.
                    if (mSelected != null) {
                        compressedPaths = new ArrayList<>(compressedPaths);
                        selectedPaths = new ArrayList<>();
                        selectedPaths.addAll(mSelected);
                        // 2.压缩图片
                        for (Object path : selectedPaths) {
                            String newPath = (String) path;
                            compressImage(newPath);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 压缩单张图片 Listener 方式
     */
    public final void compressImage(String filePath) {
        // Creates the Luban target folder on demand.
        if (!StoragePaths.pathExists(cacheDir)) {
            StoragePaths.makeDirs(cacheDir);
        }
        Luban.Builder builder = Luban.with(this);
        builder.load(new File(filePath));
        // Luban counts this in kilobytes, so files of at most 4096 KB come back unchanged and
        // larger ones are written compressed into cacheDir.
        builder.ignoreBy(4 * 1024);
        builder.setTargetDir(cacheDir);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int index, File file) {
                String path = file.getAbsolutePath();
                // Each success appends to compressedPaths and hands that list to the adapter, so
                // the grid shows every picture in finish order. pickImages reads the same list for
                // its limit.
                compressedPaths.add(path);
                pictureAdapter.paths = compressedPaths;
                pictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int index, Throwable e) {
                // A failed compression only shows a toast, and that image is left out of
                // compressedPaths.
                AppUtil.showToast("图片处理失败");
            }
        });
        builder.launch();
    }
}
