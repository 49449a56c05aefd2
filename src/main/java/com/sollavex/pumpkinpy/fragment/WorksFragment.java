/*
 * Shows the user's works in a list and offers actions on one work: a status update, export of its
 * audio and a VIP tip dialog. onCreateView binds the views, reads the share URL prefix from the
 * stored app config, and sets up the adapter and the refresh listeners. Both onResume and a sticky
 * "ttsWorks" HomeWorksEvent reset page to 1 and call loadWorkPage. That method's result consumer
 * replaces or extends works, sets the footer and the load-more state, and switches between the
 * list and the empty view. The static helpers take the fragment as an argument and read its public
 * fields shareUrl and fileName, which nothing in this class assigns.
 */
package com.sollavex.pumpkinpy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.WorksRecycleViewAdapter;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.event.HomeWorksEvent;
import com.sollavex.pumpkinpy.bean.model.WorksModel;
import com.sollavex.pumpkinpy.bean.v2model.AppBootupResponse2;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;
import com.sollavex.pumpkinpy.bean.v2model.WorkListResponse;
import com.sollavex.pumpkinpy.dialog.CustomProgressDialog;
import com.sollavex.pumpkinpy.dialog.TipsExportDialog;
import com.sollavex.pumpkinpy.dialog.UpdateDialog;
import com.sollavex.pumpkinpy.dialog.WorksMoreDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callbacks.ErrorPrintConsumer;
import app.callbacks.ExportErrorConsumer;
import app.callbacks.ExportResultConsumer;
import app.callbacks.TipsExportHolder;
import app.callbacks.UpdateDialogListener;
import app.callbacks.WorksLoadMoreListener;
import app.callbacks.WorksRefreshListener;

import app.network.ApiClient;
import app.network.ErrorMessageRecorder;
import app.network.WorkListConverter;
import app.network.ErrorMessageTracker;
import app.network.RawResultConverter;

import app.util.AppUtil;
import app.util.PrefsUtil;
import app.util.StoragePaths;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the user's works page by page, pageSize rows per request, with pull-to-refresh and
 * load-more. It is registered on the EventBus from onCreateView until onDestroy.
 */
public class WorksFragment extends Fragment implements WorksRecycleViewAdapter.OnWorksItemClickListener {
    public static final int DEFAULT_FLAG = 0x00;//0000 0000为默认


    /**
     * These four views are null until ButterKnife.bind runs in onCreateView; the EventBus
     * registration comes after that binding, so a sticky event finds the views in place.
     */
    @BindView(R.id.img_no_data)
    public ImageView imgNoData;
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_works)
    public RecyclerView rlvWorks;

    /**
     * Built in onCreateView over the works list; loadWorkPage changes works and then calls
     * notifyDataSetChanged.
     */
    public WorksRecycleViewAdapter adapter;
    public ArrayList<WorksModel> works = new ArrayList<>();
    public WorksMoreDialog moreDialog;
    public View rootView;

    /**
     * Taken from each successful response; it decides whether the footer is shown and load-more is
     * turned off.
     */
    public boolean lastPage;
    /**
     * The result consumer reads this field, not loadWorkPage's pagenum argument, to decide whether
     * to clear works, so the two must agree: page 1 replaces the list, and any other value appends
     * to it.
     */
    public int page = 1;
    /**
     * 每页显示的条数
     **/
    public int pageSize = 10;
    /**
     * Read from the stored "appconfig" JSON in onCreateView; it stays null when that parse gives
     * null.
     */
    public String shareUrlPrefix;

    /**
     * Public per-work fields that this class never assigns; exportWork reads shareUrl and
     * fileName.
     */
    public String workName;
    public String fileName;
    public String speakerCode;
    public String bgMusicName;
    public String shareUrl;
    public String downloadUrl;
    public String titleText;
    public String workId;

    /**
     * Every request's subscription; onDestroy disposes them all.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Uses only the fragment's activity; the title ("export succeeded") and the button text ("got
     * it") are fixed, and the message is shown as given.
     */
    public static void showExportSuccessDialog(WorksFragment fragment, String message) {
        UpdateDialog dialog = new UpdateDialog(fragment.getActivity());
        dialog.title = "导出成功";
        dialog.message = message;
        dialog.confirmText = "我知道了";
        dialog.setOnClickBottomListener(new UpdateDialogListener(dialog));
        dialog.show();
    }

    /**
     * An empty wkid only shows a toast ("cannot act on this item for now") and sends no request.
     */
    public static void updateWorkStatus(WorksFragment fragment, String wkid, String wkname, String status) {
        if (TextUtils.isEmpty(wkid)) {
            AppUtil.showToast("暂时无法操作本条数据");
        } else {
            ApiClient api = ApiClient.getInstance();
            String did = PrefsUtil.getString2(BaseApplication.appContext, "did", "");
            String userId = PrefsUtil.getString2(BaseApplication.appContext, "userId", "");
            Observable source;
            // without a device id and a user id no request is sent
            if (TextUtils.isEmpty(did) && TextUtils.isEmpty(userId)) {
                // Observable.just with no scheduler emits at subscribe time on the calling thread,
                // so WorksRefreshListener receives an empty ResultV2 at once.
                source = Observable.just(new ResultV2());
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("wkid", wkid);
                params.put("wkname", wkname);
                params.put("status", status);
                // The parameters are wrapped, serialized to JSON and encrypted, and the encrypted
                // text is posted as a form body.
                HashMap<String, Object> request = V2Request.wrap(params);
                Gson gson = new Gson();
                String content = api.encryptRequest(gson.toJson(request));
                RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, content);
                Observable call = api.api.updateWorkStatus(body);
                // The network call runs on the io scheduler, and its result is converted by
                // RawResultConverter and delivered on the main thread.
                Observable mapped = call.map(new RawResultConverter(api, gson))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The tracker sees the error before it reaches ErrorPrintConsumer.
                source = mapped.doOnError(new ErrorMessageTracker());
            }
            fragment.disposables.add(source.subscribe(new WorksRefreshListener(fragment), new ErrorPrintConsumer()));
        }
    }

    /**
     * Both directories are created before the check, so they exist even when the "audio not found"
     * toast is shown instead.
     */
    public static void exportWork(WorksFragment fragment, String exportType) {
        String audioDir = StoragePaths.mp3Dir;
        if (!StoragePaths.pathExists(audioDir)) {
            StoragePaths.makeDirs(audioDir);
        }
        String cacheDir = StoragePaths.mp4Dir;
        if (!StoragePaths.pathExists(cacheDir)) {
            StoragePaths.makeDirs(cacheDir);
        }
        if (!TextUtils.isEmpty(fragment.shareUrl) && !TextUtils.isEmpty(fragment.fileName)) {
            // The file name comes from fileName, so two works with the same name save to the same
            // path.
            String savePath = audioDir + "/" + fragment.fileName + ".mp3";
            CustomProgressDialog dialog = new CustomProgressDialog(fragment.getActivity());
            dialog.message = "下载中...";
            dialog.show();
            // The progress dialog is handed to both the result consumer and the error consumer;
            // this method does not dismiss it.
            Observable source = ApiClient.getInstance().downloadFile(fragment.shareUrl, savePath);
            fragment.disposables.add(source.subscribe(
                    new ExportResultConsumer(fragment, exportType, savePath, dialog), new ExportErrorConsumer(dialog)));
        } else {
            AppUtil.showToast("音频找不到了，无法导出");
        }
    }

    /**
     * The dialog can be dismissed with back, and its buttons are handled by TipsExportHolder,
     * which holds both the fragment and the dialog.
     */
    public static void showVipExportTips(WorksFragment fragment) {
        TipsExportDialog dialog = new TipsExportDialog(fragment.getActivity());
        dialog.title = "导出作品";
        dialog.content = "当前作品需开通VIP会员后才能导出使用。";
        dialog.setCancelable(true);
        dialog.setOnClickBottomListener(new TipsExportHolder(fragment, dialog));
        dialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, but the binding, adapter,
        // dialog and listeners are created anew each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_works, container, false);
        }
        ButterKnife.bind(this, rootView);

        String props = PrefsUtil.getString2(BaseApplication.appContext, "appconfig", "");
        Gson gson = new Gson();
        // Gson parses the stored config text; the prefix is read only when the result is not null.
        AppBootupResponse2 appBootupResponse2 = gson.fromJson(props, AppBootupResponse2.class);
        if (null != appBootupResponse2) {
            shareUrlPrefix = appBootupResponse2.getWkshareurlpre();
        }

        // Loads the empty-state picture with Glide, which caches the decoded resource on disk.
        Glide.with(this).load(R.drawable.img_no_data).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imgNoData);

        rlvWorks.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WorksRecycleViewAdapter(getActivity(), works);
        rlvWorks.setAdapter(adapter);
        adapter.listener = this;

        moreDialog = new WorksMoreDialog(getActivity());

        refreshLayout.setHeaderHeight(50.0F);
        refreshLayout.setOnRefreshListener(new WorksRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new WorksLoadMoreListener(this));
        // onCreateView can run more than once for the same instance, and EventBus throws when a
        // subscriber registers twice; registering also delivers any pending sticky HomeWorksEvent
        // straight away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Sends pagenum as page and pageSize as rows, so pagenum 2 asks for rows 11 to 20 when
     * pageSize is 10.
     */
    public final void loadWorkPage(int pagenum) {
        ApiClient api = ApiClient.getInstance();
        int rows = pageSize;
        String did = PrefsUtil.getString2(BaseApplication.appContext, "did", "");
        String userId = PrefsUtil.getString2(BaseApplication.appContext, "userId", "");
        Observable dataObst;
        // without a device id and a user id no request is sent
        if (TextUtils.isEmpty(did) && TextUtils.isEmpty(userId)) {
            dataObst = Observable.just(new ResultV2());
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", pagenum);
            params.put("rows", rows);
            HashMap<String, Object> request = V2Request.wrap(params);
            Gson gson = new Gson();
            String content = api.encryptRequest(gson.toJson(request));
            RequestBody body = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, content);
            Observable call = api.api.workList(body);
            Observable mapped = call.map(new WorkListConverter(api, gson))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            dataObst = mapped.doOnError(new ErrorMessageRecorder());
        }
        Disposable disposable = dataObst.subscribe(new Consumer<ResultV2>() {
            @Override
            public void accept(ResultV2 v2) throws Exception {
                // Both indicators are finished on every result, whichever gesture started the
                // load.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                int rc = v2.getRc();
                WorkListResponse data = (WorkListResponse) v2.getModel();
                // Items are taken only when rc is 0 and a model is present; otherwise the current
                // works stay as they are and only the empty view is updated.
                if (rc == 0 && null != data) {
                    {
                        lastPage = data.isLastPage();
                        final List<WorkListResponse.ListBean> list = data.getList();
                        if (page == 1) {
                            works.clear();
                        }
                        for (int i = 0; i < list.size(); i++) {
                            WorkListResponse.ListBean item = list.get(i);
                            // The text and background volumes arrive as strings and are parsed
                            // with Double.parseDouble.
                            WorksModel workItem = new WorksModel(
                                    item.getId(), 0, item.getHeadpath(), item.getWkname(), item.getVoiceauthor(), item.getSpeakercode(),
                                    item.getSpeechrate(), item.getBgname(), item.getBgmusic(), item.getMusicpath(), "",
                                    "", "", Double.parseDouble(item.getTextvolume()), Double.parseDouble(item.getBgvolume()),
                                    item.getTextdelaytime(), item.getBgdelaytime(), false, item.getShareurl(), "",
                                    item.getWkid(), item.getWktype(), item.getCrgstatus(), "", item.getTxtnum(), item.getCtime(),
                                    item.getExttype());
                            workItem.setVoiceText(item.getContent());
                            workItem.setPitch(item.getPitch());
                            works.add(workItem);
                        }
                        // The footer is shown and load-more turned off only on the last page with
                        // at least one item; any other page takes the footer away.
                        if (lastPage && null != works && works.size() > 0) {
                            adapter.modifyFooterView(works.size());
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            adapter.modifyFooterView(-1);
                            refreshLayout.setEnableLoadMore(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // The empty view is shown only when no items remain after this page is
                    // applied.
                    if (works.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        rlvWorks.setVisibility(View.GONE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        rlvWorks.setVisibility(View.VISIBLE);
                    }
                }else {
                    if (works.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                        rlvWorks.setVisibility(View.GONE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        rlvWorks.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                error.printStackTrace();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                if (works.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    rlvWorks.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    rlvWorks.setVisibility(View.VISIBLE);
                }
            }
        });
        // Kept so that onDestroy can stop results that arrive after the views are gone.
        disposables.add(disposable);
    }

    /**
     * Runs on the main thread; because it is sticky, an event posted before registration is
     * delivered when the fragment registers. Any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void toWorkFragment2(HomeWorksEvent event) {
        String eventType = event.getEventType();
        if ("ttsWorks".equals(eventType)) {
            page = 1;
            loadWorkPage(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every stored subscription is disposed.
        disposables.dispose();
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }

        // Only this fragment's sticky event is cleared; other screens' sticky events stay.
        EventBus.getDefault().removeStickyEvent(HomeWorksEvent.class);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1, which replaces the list, so pages loaded before are not added again.
        page = 1;
        // When a sticky "ttsWorks" event is pending, this call and the event handler each request
        // page 1.
        loadWorkPage(page);
    }

}
