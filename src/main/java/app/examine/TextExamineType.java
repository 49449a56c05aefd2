/*
 * Gson TypeToken for BaseResponse<TextExamineResponse>, read by
 * ResponseParser.parseTextExamination.
 */
package app.examine;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.TextExamineResponse;

class TextExamineType extends TypeToken<BaseResponse<TextExamineResponse>> {
}
