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

import b4.j_2;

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

import e6.e_2;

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

import n4.l;

import o2.DaoSession;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.network.ApiClient;
import app.network.ResultV2Converter;
import app.network.ServiceMessageErrorMapper;

import app.util.ToastUtil;

/**
 * 智能客服
 */
public class ServiceNewActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    public LinearLayout llBack;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.llPublicTitle)
    public LinearLayout llPublicTitle;

    @BindView(R.id.tv_right_btn)
    public TextView tvRightBtn;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.edit_text)
    public EditText edit_text;

    @BindView(R.id.btn_send)
    public Button btn_send;

    public LinearLayoutManager layoutManager;
    public ServiceMessageAdapter adapter;
    /**
     * This list is shared with the adapter. Items added here appear on screen once
     * notifyDataSetChanged is called.
     */
    public ArrayList<ServiceMessageBean> messages = new ArrayList<>();
    /**
     * Read when the send button is pressed. Nothing in this class assigns it.
     */
    public String inputText;

    //初始化
    public static final int INITIAL_INDEX = 0;

    /**
     * Holds only the most recent sendMessage subscription, and that is the one onDestroy disposes.
     */
    public k4.d_2 disposable;

    @OnClick({R.id.ll_back, R.id.btn_send})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_send:
                // Null or empty input shows a toast and sends nothing.
                if(TextUtils.isEmpty(inputText)){
                    ToastUtil.show("发送消息不能为空");
                }else{
                    // "1" marks a user message. The user's text is added to the list only when a
                    // non-empty reply arrives.
                    sendMessage("1", inputText);
                    // This scrolls to the current last item. The message just sent is not in the
                    // list yet.
                    layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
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
        // The guard avoids registering twice, which EventBus rejects with an exception.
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
        a6.a_2 messageDao = ((DaoSession) InsertExecutor.getInstance().session).messageDao;
        ArrayList values = new ArrayList<>();
        ArrayList joins = new ArrayList<>();
        ArrayList whereConditions = new ArrayList<>();
        d6.a_2 config = messageDao.a;
        String tableName = config.b;
        String[] columns = config.c;
        int sqlConstant = d6.d_2.a;
        // Selects every column of the message table under alias T. For example, columns a and b in
        // table m give: SELECT T."a",T."b" FROM "m" T
        StringBuilder selectBuilder = new StringBuilder("SELECT ");
        int columnCount = columns.length;
        for (int index = 0; index < columnCount; index++) {
            String column = columns[index];
            selectBuilder.append("T");
            selectBuilder.append(".\"");
            selectBuilder.append(column);
            selectBuilder.append('"');
            // A comma goes between columns only, never after the last one.
            if (index < columnCount - 1) {
                selectBuilder.append(',');
            }
        }
        String selectSql = selectBuilder.append(" FROM ").append('"').append(tableName).append('"').append(' ').append("T").append(' ')
                .toString();
        StringBuilder sqlBuilder = new StringBuilder(selectSql);
        values.clear();
        Iterator joinIterator = joins.iterator();
        if (joinIterator.hasNext()) {
            e6.c_2 join = (e6.c_2) joinIterator.next();
            sqlBuilder.append(" JOIN ").append('"');
            throw null;
        }
        // whereConditions is empty here, so no WHERE clause is added and every stored row is read.
        if (!whereConditions.isEmpty()) {
            sqlBuilder.append(" WHERE ");
            ListIterator whereIterator = whereConditions.listIterator();
            while (whereIterator.hasNext()) {
                if (whereIterator.hasPrevious()) {
                    sqlBuilder.append(" AND ");
                }
                e_2 condition = (e_2) whereIterator.next();
                condition.b();
                condition.a();
            }
        }
        Iterator joinValueIterator = joins.iterator();
        if (joinValueIterator.hasNext()) {
            joinValueIterator.next();
            throw null;
        }
        String sql = sqlBuilder.toString();
        Object[] valueArray = values.toArray();
        int valueCount = valueArray.length;
        String[] parameters = new String[valueCount];
        // Bound values become strings, and a null value stays null.
        for (int index = 0; index < valueCount; index++) {
            Object value = valueArray[index];
            if (value != null) {
                parameters[index] = value.toString();
            } else {
                parameters[index] = null;
            }
        }
        HashMap queriesForThreads = new HashMap<>();
        long threadId = Thread.currentThread().getId();
        e6.a_2 query;
        synchronized (queriesForThreads) {
            Reference reference = (WeakReference) queriesForThreads.get(threadId);
            if (reference != null) {
                query = (e6.a_2) reference.get();
            } else {
                query = null;
            }
            if (query == null) {
                synchronized (queriesForThreads) {
                    Iterator entryIterator = queriesForThreads.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        if (((WeakReference) ((Map.Entry) entryIterator.next()).getValue()).get() == null) {
                            entryIterator.remove();
                        }
                    }
                }
                query = new e6.d_2<>(messageDao, sql, parameters.clone(), -1, -1);
                queriesForThreads.put(threadId, new WeakReference<>(query));
            } else {
                System.arraycopy(parameters, 0, query.d, 0, valueCount);
            }
        }
        e6.a_2 ownedQuery = (e6.d_2) query;
        // The query may only run on the thread that created it.
        if (Thread.currentThread() != ownedQuery.e) {
            throw new a6.b_2("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
        Cursor cursor = ownedQuery.a.b.g(ownedQuery.c, ownedQuery.d);
        a6.a_2 queryDao = (a6.a_2) ownedQuery.b.a;
        List<ServiceMessageRecord> record;
        // The finally block closes the cursor even if reading the rows throws.
        try {
            record = queryDao.d(cursor);
        } finally {
            cursor.close();
        }

        // Only the four known types are rebuilt. Records of any other type are skipped.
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
                    // ProblemListToken type.
                    List list = new Gson().fromJson(record.get(i).problemListJson, new ProblemListToken().getType());
                    messages.add(new ServiceMessageBean("problemList", "", "", list));
                }
            }
        }
        // With no history, "0" asks the server for the opening message.
        if(null == messages || messages.size() == 0){ //刚进来才发一次
            sendMessage("0", "");
        }else{
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
            // With history, the opening message is requested again unless the last stored item is
            // already a problem list.
            if(!messages.get(messages.size() - 1).getType().equals("problemList")){
                sendMessage("0", "");
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // This removes every sticky event, not just the selection event, so an old selection is
        // not delivered again the next time this screen registers.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择常见问题之后的回调
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onServiceMessageProSelect(ServiceMessageProSelectEvent event) {
        // The subscription is sticky, so a selection posted before registration is still delivered
        // here on the main thread. It is sent as a user message.
        sendMessage("1", event.getSelectProString());
    }

    //发送消息
    public final void sendMessage(String type, String message){
        // Sends a message of the given type ("0" for the opening request, "1" for user text). A
        // non-empty reply is shown and saved locally.
        ApiClient apiClient = ApiClient.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("message", message);
        HashMap<String, Object> wrappedParams = V2Request.wrap(params);
        Gson gson = new Gson();
        String body = apiClient.encode(gson.toJson(wrappedParams));
        RequestBody requestBody = RequestBody.create(ApiClient.MEDIA_TYPE, body);
        j_2 response = apiClient.service.sendServiceMessage(requestBody);
        j_2 mapped = new l<>(response, new ResultV2Converter(apiClient, gson)).i(v4.a_2.b).e(d4.a_2.a());
        j_2 observable = androidx.activity.e_2.d(new n4.d_2<>(mapped, new ServiceMessageErrorMapper()));
        g4.b_2 successHandler = new g4.b_2() {
            @Override
            public final void accept(Object result) throws Exception {
                List beans = (List) ((ResultV2) result).getModel();
                // A null or empty reply counts as a failure. Nothing is shown or saved, not even
                // the user's own text.
                if (null != beans && beans.size() != 0) {
                    // Only type "1" records the user's text, and it does so before the reply
                    // items, so the list and the database keep question-then-answer order.
                    if(type.equals("1")){
                        messages.add(new ServiceMessageBean("my_text", message, "", null));

                        ServiceMessageRecord info = new ServiceMessageRecord();
                        info.isMine = true;
                        info.type = "my_text";
                        info.text = message;
                        InsertExecutor.getInstance().insert(info);
                    }
                    for(int i = INITIAL_INDEX; i < beans.size(); i++){
                        ServiceMessageBean bean = (ServiceMessageBean) beans.get(i);
                        // Reply items of any other type are neither shown nor saved.
                        if("problemList".equals(bean.getType())){
                            messages.add(new ServiceMessageBean("problemList", "", "", bean.getMsgProblemList()));

                            ServiceMessageRecord info = new ServiceMessageRecord();
                            info.isMine = false;
                            info.type = "problemList";
                            // Saved as a JSON string, which onCreate parses back into a list.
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
                    // The list is refreshed once, after all reply items have been appended.
                    adapter.notifyDataSetChanged();
                    layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
                } else {
                    ToastUtil.show("访问失败");
                }
            }
        };
        // On an error, a toast is shown and the list is left unchanged.
        ServiceNewActivity$RequestErrorConsumer errorHandler = new ServiceNewActivity$RequestErrorConsumer();
        k4.d_2 observer = new k4.d_2<>(successHandler, errorHandler);
        observable.a(observer);
        disposable = observer;
    }
}
