/*
 * Runs a chat with an automated support service, shown in a RecyclerView and saved in a local
 * database. onCreate restores saved records into the messages list, then sends a type "0" request
 * unless the history ends in a problem list. Typed text from the send button and problem-list
 * picks, which arrive as sticky ServiceMessageProSelectEvent through EventBus, go out as type "1"
 * requests. Each non-empty reply appends the user's text, when there is any, and the server's
 * messages to both the list and the database, then refreshes and scrolls to the bottom. Every
 * subscription is collected in sendDisposables for disposal in onDestroy.
 */
package com.sollavex.pumpkinpy.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.adapter.ServiceMessageAdapter;
import com.sollavex.pumpkinpy.base.BaseActivity;
import com.sollavex.pumpkinpy.bean.ServiceMessageBean;
import com.sollavex.pumpkinpy.bean.event.ServiceMessageProSelectEvent;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import com.sollavex.pumpkinpy.bean.v2model.V2Request;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.callback.ServiceTextWatcher;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import app.database.migration.InsertExecutor;
import app.database.migration.ServiceMessageRecord;

import io.reactivex.schedulers.Schedulers;

import com.sollavex.pumpkinpy.base.BaseApplication;

import okhttp3.RequestBody;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.network.ApiClient;
import app.network.ResultV2Converter;
import app.network.ErrorMessageConsumer;

import app.util.AppUtil;

/**
 * 智能客服
 */
public class ServiceNewActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    public LinearLayout llBack;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.ll_public_title)
    public LinearLayout llPublicTitle;

    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.edit_text)
    public EditText edit_text;

    @BindView(R.id.btn_send)
    public Button btn_send;

    public LinearLayoutManager layoutManager;
    public ServiceMessageAdapter adapter;
    /**
     * Backs the adapter. Every row shown is appended here, both from stored records in onCreate
     * and from server replies in sendMessage.
     */
    public ArrayList<ServiceMessageBean> messages = new ArrayList<>();
    /**
     * The send button reads this instead of the EditText's current content; an empty or null value
     * only shows a toast.
     */
    public String inputText;

    //初始化
    public static final int INITIAL_INDEX = 0;

    /**
     * Every sendMessage subscription; onDestroy disposes them all.
     */
    private final CompositeDisposable sendDisposables = new CompositeDisposable();

    @OnClick({R.id.ll_back, R.id.btn_send})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_send:
                if(TextUtils.isEmpty(inputText)){
                    AppUtil.showToast("发送消息不能为空");
                }else{
                    // Sent as type "1"; the text appears in the list only when a non-empty reply
                    // arrives, not at this point.
                    sendMessage("1", inputText);
                    // Scrolls to the last row already in the list, because the reply has not been
                    // added yet.
                    layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
                    // Clearing the field here does not affect the request, since the text was
                    // already passed to sendMessage as its argument.
                    edit_text.setText("");
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_new);
        ButterKnife.bind(this);
        // The check avoids EventBus's exception on registering the same subscriber twice.
        // Registering also delivers any pending sticky ServiceMessageProSelectEvent at once, which
        // triggers a send.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        title.setText("智能客服");
        tvRightBtn.setVisibility(View.INVISIBLE);
        llPublicTitle.setBackgroundColor(getResources().getColor(R.color.color_00D8C8));
        title.setTextColor(getResources().getColor(R.color.white));

        edit_text.addTextChangedListener(new ServiceTextWatcher(this));

        //新建一个线性布局管理器
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //设置adapter
        adapter = new ServiceMessageAdapter(messages);
        recyclerView.setAdapter(adapter);

        //读取本地保存的全部消息记录
        List<ServiceMessageRecord> record = BaseApplication.daoSession.getServiceMessageDao().loadAll();

        // Records are rebuilt into beans by their stored type, and a record of any other type is
        // skipped. Example: stored types text, my_text, problemList give three rows, the last
        // holding the parsed list.
        if (record.size() != 0) {
            for(int i = INITIAL_INDEX; i < record.size(); i++){
                if("text".equals(record.get(i).type)){
                    messages.add(new ServiceMessageBean("text", record.get(i).text, "", null));
                }else if("my_text".equals(record.get(i).type)){
                    messages.add(new ServiceMessageBean("my_text", record.get(i).text, "", null));
                }else if("img".equals(record.get(i).type)){
                    messages.add(new ServiceMessageBean("img", "", record.get(i).image, null));
                }else if("problemList".equals(record.get(i).type)){
                    // A problem list is stored as JSON and parsed back here with the
                    // StringListToken type.
                    List list = new Gson().fromJson(record.get(i).problemListJson, new StringListToken().getType());
                    messages.add(new ServiceMessageBean("problemList", "", "", list));
                }
            }
        }
        // Example: no records gives an empty list and a type "0" request. Records ending in text
        // also send one. Records ending in problemList only scroll to the bottom.
        if(null == messages || messages.size() == 0){ //刚进来才发一次
            sendMessage("0", "");
        }else{
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
            if(!messages.get(messages.size() - 1).getType().equals("problemList")){
                sendMessage("0", "");
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing every pending send stops replies still in flight from reaching the list, the
        // database and the views after the activity ends.
        sendDisposables.dispose();
        // Removing sticky events keeps a stored problem pick from being delivered, and sent again,
        // the next time this activity registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择常见问题之后的回调
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onServiceMessageProSelect(ServiceMessageProSelectEvent event) {
        sendMessage("1", event.getSelectProString());
    }

    //发送消息
    public final void sendMessage(String type, String message){
        ApiClient apiClient = ApiClient.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("message", message);
        HashMap<String, Object> wrappedParams = V2Request.wrap(params);
        Gson gson = new Gson();
        // The params are wrapped, turned into JSON and passed through encryptRequest before
        // becoming a form body, the same path cancelAccount uses.
        String body = apiClient.encryptRequest(gson.toJson(wrappedParams));
        RequestBody requestBody = RequestBody.create(ApiClient.FORM_MEDIA_TYPE, body);
        Observable response = apiClient.api.sendServiceMessage(requestBody);
        // ResultV2Converter maps the raw response to a ResultV2. The request runs on io and the
        // handlers run on the main thread, so they may touch the adapter and views. doOnError runs
        // ErrorMessageConsumer before the error reaches errorHandler.
        Observable mapped = response.map(new ResultV2Converter(apiClient, gson)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Observable observable = mapped.doOnError(new ErrorMessageConsumer());
        io.reactivex.functions.Consumer successHandler = new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object result) throws Exception {
                // The model is treated as a list of ServiceMessageBean. A null or empty list
                // counts as failure and only shows a toast, so not even the user's own text is
                // added.
                List beans = (List) ((ResultV2) result).getModel();
                if (null != beans && beans.size() != 0) {
                    // type and message are the captured sendMessage arguments, so a type "1" reply
                    // first adds the user's text above the server's answer.
                    if(type.equals("1")){
                        messages.add(new ServiceMessageBean("my_text", message, "", null));

                        ServiceMessageRecord info = new ServiceMessageRecord();
                        info.isMine = true;
                        info.type = "my_text";
                        info.text = message;
                        // Each row shown is also queued as a ServiceMessageRecord through
                        // InsertExecutor, and onCreate reloads these records on the next visit.
                        InsertExecutor.getInstance().insert(info);
                    }
                    // Server beans are copied by type, and beans of any other type are dropped
                    // from both the list and the database. Example: a reply of [text, problemList]
                    // adds two rows and two records in that order.
                    for(int i = INITIAL_INDEX; i < beans.size(); i++){
                        ServiceMessageBean bean = (ServiceMessageBean) beans.get(i);
                        if("problemList".equals(bean.getType())){
                            messages.add(new ServiceMessageBean("problemList", "", "", bean.getMsgProblemList()));

                            ServiceMessageRecord info = new ServiceMessageRecord();
                            info.isMine = false;
                            info.type = "problemList";
                            // The problem list is saved as JSON, the form that onCreate parses
                            // back.
                            info.problemListJson = new Gson().toJson(bean.getMsgProblemList());
                            InsertExecutor.getInstance().insert(info);
                        }else if("text".equals(bean.getType())){
                            messages.add(new ServiceMessageBean("text", bean.getMsgText(), "", null));

                            ServiceMessageRecord info = new ServiceMessageRecord();
                            info.isMine = false;
                            info.type = "text";
                            info.text = bean.getMsgText();
                            InsertExecutor.getInstance().insert(info);
                        }else if("img".equals(bean.getType())){
                            messages.add(new ServiceMessageBean("img", "", bean.getMsgImage(), null));

                            ServiceMessageRecord info = new ServiceMessageRecord();
                            info.isMine = false;
                            info.type = "img";
                            info.image = bean.getMsgImage();
                            InsertExecutor.getInstance().insert(info);
                        }
                    }
                    // One refresh after all the appends updates every new row together, then the
                    // view jumps to the new last row.
                    adapter.notifyDataSetChanged();
                    layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
                } else {
                    AppUtil.showToast("访问失败");
                }
            }
        };
        ServiceNewActivity$RequestErrorConsumer errorHandler = new ServiceNewActivity$RequestErrorConsumer();
        Disposable observer = observable.subscribe(successHandler, errorHandler);
        // Added to the composite so that onDestroy disposes every send still pending, not just the
        // latest.
        sendDisposables.add(observer);
    }
}
