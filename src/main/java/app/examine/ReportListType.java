/*
 * Gson type token that keeps BaseResponse<List<ReportResponse>>, so the nested list's element type
 * survives erasure during deserialization.
 */
package app.examine;

import com.google.gson.reflect.TypeToken;
import com.sollavex.pumpkinpy.bean.BaseResponse;
import com.sollavex.pumpkinpy.bean.ReportResponse;

import java.util.List;

class ReportListType extends TypeToken<BaseResponse<List<ReportResponse>>> {
    public ReportListType() {}
}
