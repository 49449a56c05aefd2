/*
 * Bottom dialog where the user describes a problem for a chosen tag, enters an 11-character phone
 * number, attaches pictures and submits a report. onCreate reads the tag arguments. initViews
 * parses the tag JSON and loads the check settings from preferences. bindEvents wires the inputs,
 * and setupPresenter creates three view models and subscribes callbacks to their results. Picked
 * pictures are copied to cache, compressed into picPath, then uploaded and checked through
 * PicProcessCallback and SensitiveResultCallback, which append passing URLs to pendingPics.
 * checkDescription sends the description field to the text check, and a passing result makes
 * SensitiveResultCallback call submitConsult, which posts the form fields.
 */
package app.sensitive;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.QuestionPicAdapter;
import com.sollavex.pumpkinpy.basenew.BaseActivity;
import com.sollavex.pumpkinpy.bean.ReportTagBean;
import com.sollavex.pumpkinpy.bean.SensitiveConfigBean;

import app.callback.ClickDispatcher;
import app.callback.ResultDispatcher;
import androidx.viewbinding.ViewBindings;
import databinding.FeedbackForm;
import app.examine.BaseStorageFragment;
import app.examine.FeedbackObserver;
import app.examine.LifecycleUtils;
import app.examine.PicExamineViewModel;
import app.examine.ReportViewModel;
import app.examine.ResponseParser;
import app.examine.RetrofitHolder;
import app.examine.TextExamineViewModel;
import json.scanner.DataHelper;
import app.util.PrefsUtil;
import app.util.StoragePaths;
import app.util.UriFileCopier;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import top.zibin.luban.Luban;

/** 问题咨询发起界面 */
public class QuestionDescDialog extends BaseStorageFragment {

    /**
     * The listener is read only after a successful submission. SensitiveResultCallback then casts
     * it to OrderDoubtCallback to reach its activity, so the listener must be of that type.
     */
    public void setOnQuestionClickListener(OnQuestionClickListener listener) {
        this.questionListener = listener;
    }

    /**
     * Sent unchanged as the wkid parameter by submitConsult.
     */
    public String fixedCode = "111111";
    /**
     * Sent as the reporttype parameter.
     */
    public String reportType = "1";
    /**
     * Receives the stagid parsed from tagJson in initViews. It stays empty when no tag JSON was
     * passed.
     */
    public ArrayList tagIds = new ArrayList<>();
    public String examineType;
    public String description = "";
    public String phone = "";
    /**
     * Parsed from tagJson in initViews, together with stagName. Both are null when no tag JSON was
     * given, and both are forwarded to the order activity after a successful submission.
     */
    public String stagId;
    /**
     * Read from the "bTagId" argument in onCreate and sent as btagid. It is null when the argument
     * is absent.
     */
    public String btagId;
    public String stagIds = "";
    public String stagName;
    /**
     * Raw JSON from the "tagStr" argument; initViews turns it into tagBean.
     */
    public String tagJson;
    public ReportTagBean tagBean;
    public PicExamineViewModel examineViewModel;
    public ReportViewModel reportViewModel;
    /**
     * Sent as the tpurls parameter; it starts empty.
     */
    public String tpUrls = "";
    /**
     * The third-party check values below are copied from thirdCheckBean in initViews. They keep
     * their initial values ("" or null, and 0 for the count) when that config is missing.
     */
    public String thirdCheckOpen = "";
    public int thirdCheckCount;
    public SensitiveConfigBean.SensitiveCheckBean examineBean;
    public SensitiveConfigBean.SensitiveCheckBean thirdCheckBean;
    /**
     * The two picture-check status strings come from examineBean and stay null when that config is
     * missing.
     */
    public String examineStatus;
    public String noExamineStatus;
    public String thirdExamineStatus;
    public String thirdNoExamineStatus;
    /**
     * Directory that Luban writes compressed pictures into. onActivityResult creates it when it
     * does not exist.
     */
    public String picPath = StoragePaths.tempDir;
    public QuestionPicAdapter picAdapter;
    /**
     * URLs of pictures that passed the check. It is handed to picAdapter.setNewData in initViews.
     * Callbacks add or remove entries here and then call notifyDataSetChanged. Its size decides
     * whether the add-picture row shows, with a cap of three.
     */
    public ArrayList pendingPics = new ArrayList<>();


    public TextExamineViewModel textExamineViewModel;
    /**
     * The URL that SensitiveResultCallback appends to pendingPics when a picture check returns
     * "pass".
     */
    public String pendingPicUrl;

    public static final int DEFAULT_INDEX = 0;

    public OnQuestionClickListener questionListener;

    @Override
    public final void initViews() {
        // Without tag JSON, the title keeps the text from its layout and no tag id is collected.
        // As an example, stagName "Delay" gives the title 描述「Delay」的具体情况.
        if (!TextUtils.isEmpty(tagJson)) {
            Gson gson = new Gson();
            tagBean = gson.fromJson(tagJson, ReportTagBean.class);
            stagId = tagBean.getStagid();
            stagName = tagBean.getStagname();
            tagIds.add(stagId);
            ((FeedbackForm) binding).tvTitle.setText(String.format("描述「%s」的具体情况", stagName));
        }

        // The check type and both check configs come from preferences keyed by the activity. The
        // null checks matter because a missing config leaves the dependent fields untouched.
        examineType = PrefsUtil.getSensitiveCheckType(activity);
        thirdCheckBean = PrefsUtil.getWriteCheckConfig(activity);
        if (thirdCheckBean != null) {
            thirdCheckOpen = thirdCheckBean.getIsopenthirdcheck();
            thirdCheckCount = thirdCheckBean.getThirdcheckcount();
            thirdExamineStatus = thirdCheckBean.getIsexaminestatus();
            thirdNoExamineStatus = thirdCheckBean.getIsnoexaminestatus();
        }
        examineBean = PrefsUtil.getPicCheckConfig(activity);
        if (examineBean != null) {
            examineStatus = examineBean.getIsexaminestatus();
            noExamineStatus = examineBean.getIsnoexaminestatus();
        }

        ((FeedbackForm) binding).rvPics.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        ((FeedbackForm) binding).rvPics.setHasFixedSize(true);
        // picAdapter must exist before bindEvents registers its child click listener, so initViews
        // has to run first.
        picAdapter = new QuestionPicAdapter();
        ((FeedbackForm) binding).rvPics.setAdapter(picAdapter);
        picAdapter.setNewData(pendingPics);
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // missingId is moved forward before each lookup. If a lookup returns null, the exception
        // names exactly that view. For example, when et_phone is absent, missingId ends as
        // R.id.et_phone. The RecyclerView is looked up under R.id.recyclerView.
        View view = inflater.inflate(R.layout.dialog_fragment_question, parent, false);
        int missingId = R.id.et_desc;
        EditText etDescription = (EditText) ViewBindings.findChildViewById(view, R.id.et_desc);
        if (etDescription != null) {
            missingId = R.id.et_phone;
            EditText etPhone = (EditText) ViewBindings.findChildViewById(view, R.id.et_phone);
            if (etPhone != null) {
                missingId = R.id.iv_close;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                if (ivClose != null) {
                    missingId = R.id.ll_upload_pic;
                    LinearLayout llAddPic = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_upload_pic);
                    if (llAddPic != null) {
                        missingId = R.id.recyclerView;
                        RecyclerView rvPics = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                        if (rvPics != null) {
                            missingId = R.id.tv_input_tip;
                            TextView tvInputTip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_input_tip);
                            if (tvInputTip != null) {
                                missingId = R.id.tv_submit;
                                TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
                                if (tvSubmit != null) {
                                    missingId = R.id.tv_title;
                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (tvTitle != null) {
                                        missingId = R.id.tv_word_count;
                                        TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_word_count);
                                        if (tvCount != null) {
                                            missingId = R.id.tv_word_tip;
                                            TextView tvMinLengthTip = (TextView) ViewBindings.findChildViewById(view, R.id.tv_word_tip);
                                            if (tvMinLengthTip != null) {
                                                return new FeedbackForm((FrameLayout) view, etDescription, etPhone,
                                                        ivClose, llAddPic, rvPics, tvInputTip, tvSubmit, tvTitle,
                                                        tvCount, tvMinLengthTip);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten required views is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        // getDialog() must be non-null here. The window is pinned to the bottom at full width, and
        // its default background is replaced by a transparent one, so only the layout's own
        // background shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final void bindEvents() {
        ((FeedbackForm) binding).ivClose.setOnClickListener(
                new StorageClickListener(this, 0));

        ((FeedbackForm) binding).etDescription.addTextChangedListener(
                new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The minimum-length tip shows for 1 to 9 characters and hides at 10 or
                        // more. Any text shows the input tip, and an empty field hides both tips.
                        int length = s.length();
                        if (length > 0) {
                            if (length >= 10) {
                                ((FeedbackForm) binding).tvMinLengthTip.setVisibility(View.GONE);
                            } else {
                                ((FeedbackForm) binding).tvMinLengthTip.setVisibility(View.VISIBLE);
                            }
                            ((FeedbackForm) binding).tvInputTip.setVisibility(View.VISIBLE);
                        } else {
                            ((FeedbackForm) binding).tvMinLengthTip.setVisibility(View.GONE);
                            ((FeedbackForm) binding).tvInputTip.setVisibility(View.GONE);
                        }

                        String phoneText = ((FeedbackForm) binding).etPhone.getText().toString();
                        // The submit button gets the enabled background only when the description
                        // has at least 10 characters and the phone has exactly 11. For example, 12
                        // description characters with a 10-character phone keep the disabled look.
                        // Only the background drawable changes here.
                        if (length >= 10 && !TextUtils.isEmpty(phoneText) && phoneText.length() == 11) {
                            ((FeedbackForm) binding).tvSubmit.setBackgroundResource(R.drawable.shape_enable_btn);
                        } else {
                            ((FeedbackForm) binding).tvSubmit.setBackgroundResource(R.drawable.shape_disable_btn);
                        }

                        // The counter is filled from the enter_limit format string, with the
                        // current length first and 100 second.
                        int maxLength = 100;
                        ((FeedbackForm) binding).tvCount.setText(String.format(getResources().getString(R.string.enter_limit), length, maxLength));
                    }
                });

        ((FeedbackForm) binding).etPhone.addTextChangedListener(
                new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        int length = s.length();
                        String descText = ((FeedbackForm) binding).etDescription.getText().toString();
                        // Applies the same rule as the description watcher from the phone side, so
                        // whichever field changes last sets the background.
                        if (length == 11 && !TextUtils.isEmpty(descText) && descText.length() >= 10) {
                            ((FeedbackForm) binding).tvSubmit.setBackgroundResource(R.drawable.shape_enable_btn);
                        } else {
                            ((FeedbackForm) binding).tvSubmit.setBackgroundResource(R.drawable.shape_disable_btn);
                        }
                    }
                });

        // Child clicks in the picture list go to SensitiveResultCallback with mode 0, which
        // handles picture deletion.
        picAdapter.setOnItemChildClickListener(
                new SensitiveResultCallback(this, 0));

        ((FeedbackForm) binding).llAddPic.setOnClickListener(
                new StorageClickListener(this, 1));

        ((FeedbackForm) binding).tvSubmit.setOnClickListener(
                new ClickDispatcher(this, 4));
    }

    @Override
    public final void setupPresenter() {
        // Each provider is scoped to this fragment and uses NewInstanceFactory, so each view model
        // needs a no-argument constructor. The three providers give three separate models.
        examineViewModel = new ViewModelProvider(this,
                new ViewModelProvider.NewInstanceFactory())
                .get(PicExamineViewModel.class);

        textExamineViewModel = new ViewModelProvider(this,
                new ViewModelProvider.NewInstanceFactory())
                .get(TextExamineViewModel.class);

        reportViewModel = new ViewModelProvider(this,
                new ViewModelProvider.NewInstanceFactory())
                .get(ReportViewModel.class);

        // Every observer is bound to this fragment as lifecycle owner. SensitiveResultCallback
        // modes 1 and 2 handle the picture and text checks. Mode 3 falls to its default branch,
        // which treats the value as a Boolean submission result.
        examineViewModel.uploadResult.observe(this, new ResponseObserver(this, 0));

        examineViewModel.picExamineResult.observe(this, new SensitiveResultCallback(this, 1));

        examineViewModel.error.observe(this, new ResponseObserver(this, 1));

        textExamineViewModel.textExamineResult.observe(this, new SensitiveResultCallback(this, 2));

        textExamineViewModel.error.observe(this, new ResponseObserver(this, 2));

        reportViewModel.feedbackSuccess.observe(this, new SensitiveResultCallback(this, 3));

        reportViewModel.error.observe(this, new ResponseObserver(this, 3));
    }

    public final void submitConsult() {
        ReportViewModel reportVm = reportViewModel;

        String wkid = fixedCode;
        String btagid = btagId;
        String stagIdsStr = stagIds;
        String phoneStr = phone;
        String desp = description;
        String imageUrl = tpUrls;
        String reportTypeStr = reportType;

        int DEFAULT_CODE = ResponseParser.DEFAULT_CODE;

        // Every field is sent under these exact keys. Fields never set, such as btagId without
        // arguments, go in as null values.
        HashMap<String, Object> submitParams = new HashMap<>();
        submitParams.put("wkid", wkid);
        submitParams.put("btagid", btagid);
        submitParams.put("stagids", stagIdsStr);
        submitParams.put("phone", phoneStr);
        submitParams.put("desp", desp);
        submitParams.put("tpurls", imageUrl);
        submitParams.put("reporttype", reportTypeStr);

        // The request is subscribed on the io scheduler, its response is mapped by
        // baseResponseParser, and results are delivered on the main thread. The subscription goes
        // through LifecycleUtils.bindToLifecycle(this), and FeedbackObserver receives
        // reportViewModel for both of its arguments.
        io.reactivex.Observable finalObservable = RetrofitHolder.getApiService().submitReport(submitParams)
                .map(ResultDispatcher.baseResponseParser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        ((ObservableSubscribeProxy) finalObservable.as(LifecycleUtils.bindToLifecycle(this)))
                .subscribe(new FeedbackObserver(reportVm, reportVm));
    }

    /**
     * The flags go to the text check as they are. The text result callback hides the loading shown
     * here.
     */
    public final void checkDescription(String isExamine, String isUseThirdService) {
        DataHelper.showLoading(activity, "问题描述检测中…");
        textExamineViewModel.examineText(this, description, isExamine, isUseThirdService);
    }

    /**
     * type selects the message SensitiveTipDialog shows: "write", "pic" or "video". It is passed
     * as the "type" argument, and the tip is shown through the child fragment manager of this
     * dialog.
     */
    public final void showSensitiveDialog(String type) {
        SensitiveTipDialog dialog = new SensitiveTipDialog();
        Bundle args = new Bundle();
        args.putString("type", type);
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "SensitivesDialog");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only request codes 901 and 902, and ignores any result without an Intent.
        if ((requestCode == 901 || requestCode == 902)
                && data != null) {
            Uri uri = data.getData();
            // The picked content URI is copied into a cache file so that Luban can load it as a
            // plain File.
            String realPath = UriFileCopier.copyToCache(activity, uri);

            // The target folder must exist before compression writes into picPath.
            if (!StoragePaths.pathExists(picPath)) {
                StoragePaths.makeDirs(picPath);
            }

            BaseActivity baseActivity = activity;
            Luban.Builder builder = Luban.with(baseActivity);
            File sourceFile = new File(realPath);
            // 4096 is passed to ignoreBy as Luban's size threshold for skipping compression.
            int maxFileSize = 4096;
            builder.load(sourceFile);
            builder.ignoreBy(maxFileSize);
            String targetDir = picPath;
            builder.setTargetDir(targetDir);
            // Compression results come back to PicProcessCallback, which starts the upload on
            // success.
            PicProcessCallback callback = new PicProcessCallback(this);
            builder.setCompressListener(callback);
            builder.launch();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Callers must use the keys "bTagId" and "tagStr". They are read here so tagJson is ready
        // when initViews parses it.
        if (getArguments() != null) {
            btagId = getArguments().getString("bTagId");
            tagJson = getArguments().getString("tagStr");
        }
    }

    /** 提交咨询结果回调 */
    public interface OnQuestionClickListener {}
}
