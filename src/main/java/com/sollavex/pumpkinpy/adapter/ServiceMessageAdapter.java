/*
 * Renders a customer-service chat list with four row kinds, choosing a layout by each item's type
 * and filling it from a ServiceMessageBean. Type 0 shows text and may add a copy or contact
 * button. Type 1 shows an image. Type 2 nests a list of tappable problems whose taps are handled
 * in ServiceMssageProblemRecycleAdapter. Type 3 shows text with the signed-in user's avatar, read
 * from stored preferences. Button and problem taps go to listener objects built here from the
 * adapter or the bean.
 */
package com.sollavex.pumpkinpy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.sollavex.pumpkinpy.R;
import com.sollavex.pumpkinpy.base.BaseApplication;
import com.sollavex.pumpkinpy.bean.ServiceInfoModel;
import com.sollavex.pumpkinpy.bean.ServiceMessageBean;
import com.sollavex.pumpkinpy.bean.v2model.LoginWechatResponse;

import listener.ContactServiceClickListener;
import listener.CopyMessageClickListener;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefsUtil;
import util.TextViewDecorator;

public class ServiceMessageAdapter extends BaseMultiItemQuickAdapter {


    /**
     * Types 0 to 3 each map to one layout. Every item in the data list must report one of these
     * types, because convert casts each item to ServiceMessageBean and switches on the view type.
     */
    public ServiceMessageAdapter(List data) {
        super(data);

        addItemType(0, R.layout.item_service_left_text_message);
        addItemType(1, R.layout.item_service_left_img_message);
        addItemType(2, R.layout.item_service_left_probleam_message);
        addItemType(3, R.layout.item_service_left_head_message);
    }


    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ServiceMessageBean bean = (ServiceMessageBean) item;
        switch (helper.getItemViewType()) {
            case 0:
                ArrayList<String> problemList = new ArrayList<>();
                problemList.clear();

                String messageText = bean.getMsgText();
                // Empty or null text clears the message and hides the copy button, then returns.
                if(TextUtils.isEmpty(messageText)){
                    helper.setText(R.id.tv_message,"");
                    helper.getView(R.id.tv_copy).setVisibility(View.GONE);
                    return;
                }


                // Text containing kfurl is parsed as a JSON service record. Gson throws on text
                // that is not valid JSON.
                if(messageText.contains("kfurl")){
                    Gson gson = new Gson();
                    ServiceInfoModel serviceInfo = gson.fromJson(messageText, ServiceInfoModel.class);
                    if(serviceInfo!=null){
                        String qyid = serviceInfo.getQyid();
                        String kfurl = serviceInfo.getKfurl();
                        // The raw JSON is never shown. The row gets a fixed prompt and a confirm
                        // label instead, and the button is wired with qyid and kfurl.
                        helper.setText(R.id.tv_message,"联系人工客服？");
                        helper.setText(R.id.tv_copy,"确定");
                        helper.getView(R.id.tv_copy).setVisibility(View.VISIBLE);
                        TextViewDecorator stay=new TextViewDecorator(getContext());
                        stay.decorate(helper.getView(R.id.tv_message));

                        helper.getView(R.id.tv_copy).setOnClickListener(new ContactServiceClickListener(this,qyid,kfurl));
                    }

                }else {
                    helper.setText(R.id.tv_message,bean.getMsgText());
                    // A message equal to the WeChat label alone hides the copy button. A message
                    // that holds the label followed by more text, such as an id, shows it. Any
                    // other text hides it.
                    if("客服微信号：".equals(bean.getMsgText())){
                        helper.getView(R.id.tv_copy).setVisibility(View.GONE);
                    }else {
                        if(bean.getMsgText().contains("客服微信号：")){
                            helper.getView(R.id.tv_copy).setVisibility(View.VISIBLE);
                        }else {
                            helper.getView(R.id.tv_copy).setVisibility(View.GONE);
                        }
                    }

                    TextViewDecorator stay=new TextViewDecorator(getContext());
                    stay.decorate(helper.getView(R.id.tv_message));
                    // The copy listener is rebound with the current bean on every bind, so a
                    // recycled row copies its own message.
                    helper.getView(R.id.tv_copy).setOnClickListener(new CopyMessageClickListener(this,bean));
                }

                break;
            case 2:
                RecyclerView recyclerView = helper.getView(R.id.recy_problem_list);
                // Each bind builds a fresh one-column layout and a fresh adapter over the bean's
                // problem list. The listener carries the same bean, and the click handler reads
                // the tapped text from that bean by position.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                ServiceMssageProblemRecycleAdapter proAdapter = new ServiceMssageProblemRecycleAdapter(getContext(), bean.getMsgProblemList());
                proAdapter.listener = new ServiceMessageProblemListener(bean);
                recyclerView.setAdapter(proAdapter);
                break;
            case 1:
                Glide.with(helper.getView(R.id.img_wx_code)).load(bean.getMsgImage()).into((ImageView) helper.getView(R.id.img_wx_code));
                break;
            case 3:
                helper.setText(R.id.tv_message,bean.getMsgText());


                //头像
                LoginWechatResponse.UserinfoBean userinfoBean = null;
                // The avatar comes from the user record stored as JSON under userinfo. An empty
                // stored string makes Gson return null, which sends control to the placeholder
                // branch.
                String userInfo = PrefsUtil.getString2(BaseApplication.appContext, "userinfo", "");

                Gson gson = new Gson();
                userinfoBean = gson.fromJson(userInfo, LoginWechatResponse.UserinfoBean.class);
                if (userinfoBean != null) {

                    String imgUrl = userinfoBean.getAvatar();
                    // Glide runs only on the main thread; off it, the row keeps whatever image it
                    // had. The avatar is circle-cropped, shows the placeholder while loading and
                    // shows the default avatar on error.
                    if (Util.isOnMainThread()) {
                        Glide.with(helper.getView(R.id.img_mine_head)).load(imgUrl).centerCrop().placeholder(R.drawable.auth_head_place_holder).error(R.drawable.top_default_avatar)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形图片
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//只存储转换后的资源
                                .into((ImageView) helper.getView(R.id.img_mine_head));
                    }
                }else {
                    if (Util.isOnMainThread()){
                        Glide.with(helper.getView(R.id.img_mine_head)).load(R.drawable.auth_head_place_holder).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//只存储转换后的资源
                                .into((ImageView) helper.getView(R.id.img_mine_head));
                    }
                }

                break;
        }
    }
}
