package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.ServiceMessageBean;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

import java.util.List;

/**
 * 客服消息: the customer-service bot's reply, a list of messages.
 */
class ResultV2TypeToken extends TypeToken<ResultV2<List<ServiceMessageBean>>> {
    public ResultV2TypeToken() {}
}
