/*
 * Shows a chat-style screen where the user raises a question about one order and exchanges
 * messages about it. The order arrives as JSON in the intent extra "billCashStr" and fills the
 * header. Its crgid keys both the history request and every sent message. Typed text is added to
 * the list at once, then either sent directly or passed to text examination, chosen by
 * sensitive-check settings read from preferences. Picked images are copied to a cache file and
 * compressed. Server results come back through view-model LiveData to numbered callback objects,
 * and initData relies on the view models that initViews creates.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.OrderDoubtAdapter;
import com.sollavex.pumpkinpy.adapter.QuestionAdapter;
import com.sollavex.pumpkinpy.basenew.BaseActivity;
import com.sollavex.pumpkinpy.bean.BillCashResponse;
import com.sollavex.pumpkinpy.bean.RefundMsgResponse;
import com.sollavex.pumpkinpy.bean.ReportResponse;
import com.sollavex.pumpkinpy.bean.ReportTagBean;
import com.sollavex.pumpkinpy.bean.SensitiveConfigBean;

import app.callback.ActionDispatcher;
import app.callback.ClickDispatcher;
import app.callback.OrderDoubtCallback;
import app.callback.OrderDoubtCallback2;
import app.callback.OrderDoubtFileCallback;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.callback.ResultDispatcher;
import app.callback.OrderDoubtResultObserver;

import app.databinding.ActivityOrderDoubtBinding;

import app.examine.LifecycleUtils;
import app.examine.PicExamineViewModel;
import app.examine.RefundListObserver;
import app.examine.ReportViewModel;
import app.examine.ResultObserver;
import app.examine.RetrofitHolder;
import app.examine.TextExamineViewModel;

import app.sensitive.PhoneCopyDialog;
import app.sensitive.PickDialog;
import app.sensitive.SensitiveTipDialog;

import app.util.KeyboardWatcher;
import app.util.PrefsUtil;
import app.util.StoragePaths;
import app.util.AppUtil;
import app.util.UriFileCopier;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import top.zibin.luban.Luban;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDoubtActivity extends BaseActivity implements View.OnClickListener {

    public static final int REQUEST_NONE = 0;

    public OrderDoubtAdapter messageAdapter;
    public QuestionAdapter questionAdapter;
    /**
     * Target directory for compressed images; onActivityResult creates it when it does not yet
     * exist.
     */
    public String imageDir = StoragePaths.tempDir;
    /**
     * Passed unchanged as the "phoneNum" argument of the phone dialog.
     */
    public String phoneNum;

    /**
     * Holds the text read when the send button was last pressed with a non-empty box.
     */
    public String inputText = "";
    public boolean isSubmitted;

    public List<ReportTagBean> questionTags = new ArrayList<>();
    public LinearLayout albumLayout;
    public View questionHeaderView;
    public RecyclerView questionRecyclerView;

    /**
     * Order id taken from the parsed order; it stays null when the intent carries no
     * "billCashStr".
     */
    public String crgid;
    /**
     * Backing list for messageAdapter: the add methods change this same instance and then refresh
     * the adapter.
     */
    public List<RefundMsgResponse> refundMsgList = new ArrayList<>();
    public BillCashResponse.BillCashBean billCashBean;
    public ReportResponse reportResponse;
    public String billCashStr;
    /**
     * "1" selects the examineStatus branch in onClick; any other value, including null, selects
     * the noExamineStatus branch.
     */
    public String sensitiveCheckType;
    public SensitiveConfigBean.SensitiveCheckBean sensitiveCheckBean;
    /**
     * Picture-check settings, used only to fill examineStatus1 and noExamineStatus1.
     */
    public SensitiveConfigBean.SensitiveCheckBean sensitiveCheckBean1;
    /**
     * Defaults to "" so that, when no write-check config exists, the "0" comparison in onClick
     * fails and the stored-count threshold is never applied.
     */
    public String thirdCheckOpen = "";
    public String examineStatus, noExamineStatus, examineStatus1, noExamineStatus1;
    /**
     * Threshold that the stored sensitive count must exceed before the check type switches to "0".
     */
    public int thirdCheckCount;
    public String uploadedPicUrl = "";

    public String refundTagId;

    /**
     * The three view models are created in initViews and are null before it runs.
     */
    public ReportViewModel doubtViewModel;
    public PicExamineViewModel refundViewModel;
    public TextExamineViewModel textExamineViewModel;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent because the binding's root is the inflated LinearLayout itself.
        View view = getLayoutInflater().inflate(R.layout.activity_order_doubt, null, false);
        // i always holds the id being checked, so the exception names the first required view that
        // is missing.
        int i = R.id.et_input;
        AppCompatEditText text = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et_input);
        if (text != null) {
            i = R.id.iv_gallery;
            ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_gallery);
            if (view1 != null) {
                i = R.id.iv_icon;
                ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (view2 != null) {
                    i = R.id.ll_bottom;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom) != null) {
                        i = R.id.ll_keyboard_input;
                        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_keyboard_input);
                        if (layout != null) {
                            i = R.id.recyclerView;
                            RecyclerView view3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                            if (view3 != null) {
                                i = R.id.tv_company_name;
                                TextView view4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_company_name);
                                if (view4 != null) {
                                    i = R.id.tv_price;
                                    TextView view5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                                    if (view5 != null) {
                                        i = R.id.tv_send;
                                        TextView view6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_send);
                                        if (view6 != null) {
                                            return new ActivityOrderDoubtBinding((LinearLayout) view, text, view1, view2,
                                                    layout, view3, view4, view5, view6);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; resolving the id to its resource name makes
        // the failure readable.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        setToolbarTitle("对订单有疑惑");
        // Loads the check type and both check configs up front so that onClick can branch without
        // reading preferences again, except for the sensitive count.
        sensitiveCheckType = PrefsUtil.getSensitiveCheckType(activity);
        sensitiveCheckBean = PrefsUtil.getWriteCheckConfig(activity);
        if (sensitiveCheckBean != null) {
            thirdCheckOpen = sensitiveCheckBean.getIsopenthirdcheck();
            thirdCheckCount = sensitiveCheckBean.getThirdcheckcount();
            examineStatus = sensitiveCheckBean.getIsexaminestatus();
            noExamineStatus = sensitiveCheckBean.getIsnoexaminestatus();
        }
        sensitiveCheckBean1 = PrefsUtil.getPicCheckConfig(activity);
        if (sensitiveCheckBean1 != null) {
            examineStatus1 = sensitiveCheckBean1.getIsexaminestatus();
            noExamineStatus1 = sensitiveCheckBean1.getIsnoexaminestatus();
        }

        Intent intent = getIntent();
        billCashStr = intent.getStringExtra("billCashStr");
        // With no order extra, the shop icon, name and price keep their layout defaults and crgid
        // stays null.
        if (!TextUtils.isEmpty(billCashStr)) {
            Gson gson = new Gson();
            billCashBean = gson.fromJson(billCashStr, BillCashResponse.BillCashBean.class);
            crgid = billCashBean.getCrgid();
            Glide.with((Context) activity)
                    .load(billCashBean.getShicon())
                    .placeholder(R.mipmap.icon_shop_default_icon)
                    .error(R.mipmap.icon_shop_default_icon)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(((ActivityOrderDoubtBinding) binding).ivShopIcon);
            // Falls back to the empty_string resource when the shop name is null or empty.
            String shName = !TextUtils.isEmpty(billCashBean.getShname()) ?
                    billCashBean.getShname() : getResources().getString(R.string.empty_string);
            ((ActivityOrderDoubtBinding) binding).tvShopName.setText(shName);
            ((ActivityOrderDoubtBinding) binding).tvPrice.setText("¥" + billCashBean.getRmb());
        }

        ((ActivityOrderDoubtBinding) binding).rvMessages.setLayoutManager(new LinearLayoutManager(activity));
        // Inflated against rvMessages only for layout parameters and not attached, because the
        // message adapter adds it as its header.
        questionHeaderView = LayoutInflater.from(activity).inflate(R.layout.layout_question,
                ((ActivityOrderDoubtBinding) binding).rvMessages, false);
        questionRecyclerView = questionHeaderView.findViewById(R.id.recyclerView);
        albumLayout = questionHeaderView.findViewById(R.id.album_layout);

        // Question tags are laid out in a two-column grid inside the header.
        questionRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        questionAdapter = new QuestionAdapter();
        questionRecyclerView.setAdapter(questionAdapter);

        // The adapter wraps refundMsgList itself, so later additions appear after a notify or
        // setNewData call.
        messageAdapter = new OrderDoubtAdapter(refundMsgList);
        messageAdapter.setHeaderView(questionHeaderView);
        ((ActivityOrderDoubtBinding) binding).rvMessages.setAdapter(messageAdapter);

        // Fills doubtViewModel.reports, which OrderDoubtCallback with selector 2 observes.
        doubtViewModel.loadReports(this);

        // Load the message history of this order
        PicExamineViewModel viewModel = refundViewModel;
        // Fetches the stored messages for this order: the response is parsed by
        // refundMessagesParser on an IO thread and delivered on the main thread to an observer
        // bound to refundViewModel. The subscription is disposed along with this activity's
        // lifecycle.
        String id = crgid;
        HashMap<String, Object> map = new HashMap<>();
        map.put("crgid", id);
        Observable observable = RetrofitHolder.getApiService().getRefundMsgs(map);
        Observable mapped = observable.map(ResultDispatcher.refundMessagesParser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        RefundListObserver observer = new RefundListObserver(viewModel, viewModel);
        ((ObservableSubscribeProxy) mapped.as(LifecycleUtils.bindToLifecycle(this))).subscribe(observer);
        // Adds the welcome message one second later on the calling thread's looper; the delay is
        // not tied to the history request, which may finish before or after it.
        new Handler().postDelayed(() -> addDefaultMessage(), 1000L);
    }

    @Override
    public final void initViews() {
        // Each view model is built by its no-argument constructor through NewInstanceFactory and
        // scoped to this activity, so these calls return the same instances for this activity.
        doubtViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ReportViewModel.class);
        refundViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PicExamineViewModel.class);
        textExamineViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TextExamineViewModel.class);
        // Each LiveData is paired with a callback object whose integer picks the handler, so the
        // class together with the number identifies what runs; the same numbers recur in both
        // classes.
        doubtViewModel.reports.observe(this, new OrderDoubtCallback(this, 2));
        refundViewModel.refundMessages.observe(this, new OrderDoubtResultObserver(this, 1));
        refundViewModel.result.observe(this, new OrderDoubtCallback(this, 3));
        refundViewModel.uploadResult.observe(this, new OrderDoubtResultObserver(this, 2));
        refundViewModel.picExamineResult.observe(this, new OrderDoubtCallback(this, 4));
        refundViewModel.error.observe(this, new OrderDoubtResultObserver(this, 3));
        refundViewModel.completed.observe(this, new OrderDoubtCallback(this, 5));
        textExamineViewModel.textExamineResult.observe(this, new OrderDoubtResultObserver(this, 4));
        textExamineViewModel.error.observe(this, new OrderDoubtCallback(this, 6));
        textExamineViewModel.completed.observe(this, new OrderDoubtResultObserver(this, 5));
    }

    @Override
    public final void initListeners() {
        KeyboardWatcher.attach(this, new OrderDoubtCallback2(this));

        ((ActivityOrderDoubtBinding) binding).etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the send button only while the box has text; clearing the box after a send
                // hides it again.
                if (s.length() > 0) {
                    ((ActivityOrderDoubtBinding) binding).tvSend.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityOrderDoubtBinding) binding).tvSend.setVisibility(View.GONE);
                }
            }
        }); // 监听编辑框变化以更新发送按钮可见性

        questionAdapter.setOnItemClickListener(new OrderDoubtResultObserver(this, 0)); // 处理问题适配器的点击事件

        messageAdapter.setOnItemChildClickListener(new OrderDoubtCallback(this, 0)); // 处理消息适配器子项点击事件

        // Tapping the album area in the header goes to ClickDispatcher with selector 1.
        albumLayout.setOnClickListener(new ClickDispatcher(this, 1));

        ((ActivityOrderDoubtBinding) binding).ivGallery.setOnClickListener(this);
        ((ActivityOrderDoubtBinding) binding).tvSend.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_gallery) {
            // Opens the picture picker with empty arguments; the user's choice is handled by
            // OrderDoubtCallback with selector 1.
            PickDialog pickDialog = new PickDialog();
            Bundle bundle = new Bundle();
            pickDialog.setArguments(bundle);
            pickDialog.setOnAlbumClickListener(new OrderDoubtCallback(this, 1));
            pickDialog.show(getSupportFragmentManager(), "AlbumDialogFragment");
        } else if (id == R.id.tv_send) { // 发送按钮
            inputText = ((ActivityOrderDoubtBinding) binding).etContent.getText().toString();
            // An empty box sends nothing and adds no message.
            if (TextUtils.isEmpty(inputText))
                return;
            // The user's message is shown and the box cleared before any check or send, so it
            // appears even if examination later rejects it.
            addUserMessage("1", inputText, "", "");
            // When the check type is "1", text is examined with arguments "1","1" only if
            // examineStatus is "1"; otherwise it is sent directly.
            if ("1".equals(sensitiveCheckType)) {
                if ("1".equals(examineStatus)) {
                    textExamineViewModel.examineText(this, inputText, "1", "1");
                } else {
                    sendMessage("1", inputText, "", "");
                }
            } else {
                // In the other mode, examination runs only when noExamineStatus is "1". The check
                // type becomes "0" only when thirdCheckOpen is "0" and the stored count exceeds
                // the threshold. For example, with a threshold of 3, a count of 4 gives "0", while
                // a count of 3 keeps "1".
                if ("1".equals(noExamineStatus)) {
                    int count = PrefsUtil.getInt2(activity, "txt_write_sensitive_count");
                    String checkType = "1";
                    if ("0".equals(thirdCheckOpen)) {
                        if (count > thirdCheckCount) {
                            checkType = "0";
                        }
                    }
                    textExamineViewModel.examineText(this, inputText, "0", checkType);
                } else {
                    sendMessage("1", inputText, "", "");
                }
            }
        }
    }

    /**
     * 处理从相册/照相机返回的图片 URI
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored, as is a null result intent.
        if (requestCode == 901 || requestCode == 902) {
            if (data != null) {
                // The picked URI is copied to a cache file first; an empty path means the copy
                // failed and nothing is compressed.
                String cachePath = UriFileCopier.copyToCache(OrderDoubtActivity.this, data.getData());
                if (!TextUtils.isEmpty(cachePath)) {
                    if (!StoragePaths.pathExists(imageDir)) {
                        StoragePaths.makeDirs(imageDir);
                    }
                    Luban.Builder builder = Luban.with(this);
                    builder.load(new File(cachePath));
                    // Luban leaves files of 4096 KB or less uncompressed and compresses only
                    // larger ones.
                    builder.ignoreBy(4096);
                    builder.setTargetDir(imageDir);
                    // Compression runs asynchronously after launch; the resulting file reaches
                    // OrderDoubtFileCallback.
                    builder.setCompressListener(new OrderDoubtFileCallback(this));
                    builder.launch();
                }
            }
        }
    }

    /**
     * 向消息列表添加默认欢迎消息
     */
    public final void addDefaultMessage() {
        String ctime = AppUtil.currentTimestamp();
        // Built locally and never sent; the first argument is "1" here and "2" for user messages,
        // which is what sets these entries apart.
        RefundMsgResponse response = new RefundMsgResponse(
                "1", "1", "已成功收到您的反馈，官方人员会认真排查，请保障联系畅通～", "", "", ctime);
        refundMsgList.add(response);
        // Passes the same list instance back to the adapter, which refreshes the list after the
        // append.
        messageAdapter.setNewData(refundMsgList);
        // Scrolls to the index equal to the list size, which lies past the last message index and
        // therefore aims at the newest entry.
        scrollToPosition(refundMsgList.size());
    }

    /**
     * 添加用户发送的消息到列表并滚动到底部
     */
    public final void addUserMessage(String type, String content, String stagId, String stagName) {
        // Shown only on this device; sending to the server happens separately through sendMessage.
        String ctime = AppUtil.currentTimestamp();
        RefundMsgResponse response = new RefundMsgResponse(
                "2", type, content, stagId, stagName, ctime);
        refundMsgList.add(response);
        messageAdapter.notifyDataSetChanged();
        scrollToPosition(refundMsgList.size());
        ((ActivityOrderDoubtBinding) binding).etContent.setText("");
    }

    /**
     * 发送消息到服务器
     */
    public final void sendMessage(String type, String content, String stagId, String stagName) {
        PicExamineViewModel viewModel = refundViewModel;
        String id = crgid;
        HashMap<String, Object> map = new HashMap<>();
        map.put("crgid", id);
        map.put("msgtype", type);
        map.put("content", content);
        map.put("stagid", stagId);
        map.put("stagname", stagName);
        Observable observable = RetrofitHolder.getApiService().sendRefundMsg(map);
        Observable mapped = observable.map(ActionDispatcher.objectParser).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ResultObserver observer = new ResultObserver(viewModel, viewModel);
        ((ObservableSubscribeProxy) mapped.as(LifecycleUtils.bindToLifecycle(this))).subscribe(observer);
    }

    /**
     * 滚动消息列表到指定位置
     */
    public final void scrollToPosition(int position) {
        ((ActivityOrderDoubtBinding) binding).rvMessages.scrollToPosition(position);
    }

    /**
     * Shows the phone dialog with phoneNum as its argument, which is null unless something has
     * assigned it.
     */
    public final void showPhoneDialog() {
        PhoneCopyDialog dialog = new PhoneCopyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNum", phoneNum);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "PhoneDialogFragment");
    }

    /**
     * The violation type is passed through unchanged as the dialog's "type" argument.
     */
    public final void showViolationTip(String type) {
        SensitiveTipDialog alert = new SensitiveTipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        alert.setArguments(bundle);
        alert.show(getSupportFragmentManager(), "SensitivesDialog");
    }

}
