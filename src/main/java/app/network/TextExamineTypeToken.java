/*
 * Captures ResultV2<TextExamineResponse> as a runtime Type for Gson, which erased generics cannot
 * otherwise provide.
 */
package app.network;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;

/**
 * 审核文字类型转换
 */
class TextExamineTypeToken extends TypeToken<ResultV2<TextExamineResponse>> {
    public TextExamineTypeToken() {}
}
