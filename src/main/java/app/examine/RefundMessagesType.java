/*
 * Gson TypeToken for a BaseResponse holding a list of RefundMsgResponse, used by
 * ResponseParser.parseRefundMessageList.
 */
package app.examine;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.RefundMsgResponse;

import java.util.List;

class RefundMessagesType extends TypeToken<BaseResponse<List<RefundMsgResponse>>> {
}
