/*
 * Like ActionDispatcher, one class fills several callback roles: RxJava Consumer and Function,
 * plus the permission library's Rationale and Action. The final kind chooses the branch in accept
 * and apply. The static instances are the shared entry points, and kind is their only state. A
 * kind without a case in a switch takes that switch's default branch.
 */
package app.callback;

import app.examine.ResponseParser;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.List;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import okhttp3.ResponseBody;
import android.content.Context;

public final class ResultDispatcher implements Consumer, Action, Rationale, Function {
    public final int kind;

    public ResultDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object arg) {
        // Only kind 0 reads rc from a ResultV2. Kinds 1 to 5 and every other kind cast the
        // argument to Throwable and print its trace, so a parser instance used as a Consumer must
        // receive a Throwable.
        switch (kind) {
            case 0:
                ResultV2 result = (ResultV2) arg;
                result.getRc();
                break;
            case 1:
                Throwable error = (Throwable) arg;
                error.printStackTrace();
                break;
            case 2:
                Throwable error2 = (Throwable) arg;
                error2.printStackTrace();
                break;
            case 3:
                Throwable error5 = (Throwable) arg;
                error5.printStackTrace();
                break;
            case 4:
                Throwable error3 = (Throwable) arg;
                error3.printStackTrace();
                break;
            case 5:
                Throwable erro1r = (Throwable) arg;
                erro1r.printStackTrace();
                break;
            default:
                Throwable error4 = (Throwable) arg;
                error4.printStackTrace();
                break;
        }
    }

    @Override
    public Object apply(Object arg) {
        ResponseBody body = (ResponseBody) arg;
        Object result;
        // Kinds 8 to 11 pick dedicated parsers. Everything else, baseResponseParser (12) included,
        // goes to parseBaseResponse. So a Consumer-side instance such as feedbackResultHandler (0)
        // used here would also parse as a base response.
        switch (kind) {
            case 8:
                result = ResponseParser.parseTextExamination(body);
                break;
            case 9:
                result = ResponseParser.parseReportList(body);
                break;
            case 10:
                result = ResponseParser.parseUpload(body);
                break;
            case 11:
                result = ResponseParser.parseRefundMessageList(body);
                break;
            default:
                result = ResponseParser.parseBaseResponse(body);
                break;
        }
        return result;
    }

    @Override
    public void showRationale(Context context, Object arg, RequestExecutor emitter) {
        // The list is ignored and the request goes on.
        List<String> postList = (List) arg;
        emitter.execute();
    }

    @Override
    public void onAction(Object arg) {
        List<String> postList = (List) arg;
    }

    public static final ResultDispatcher feedbackResultHandler = new ResultDispatcher(0);
    public static final ResultDispatcher feedbackPrinter = new ResultDispatcher(1);
    public static final ResultDispatcher feedbackRcHandler = new ResultDispatcher(2);
    public static final ResultDispatcher feedbackErrorPrinter = new ResultDispatcher(3);
    public static final ResultDispatcher reportErrorLogger = new ResultDispatcher(4);
    public static final ResultDispatcher baseErrorLogger = new ResultDispatcher(5);
    public static final ResultDispatcher defaultErrorPrinter = new ResultDispatcher(6);

    /**
     * grantedSink (7) and listSink (13) match no case in accept or apply, so both reach the
     * default branches there.
     */
    public static final ResultDispatcher grantedSink = new ResultDispatcher(7);
    public static final ResultDispatcher textExamineParser = new ResultDispatcher(8);
    public static final ResultDispatcher reportListParser = new ResultDispatcher(9);
    /**
     * The declaration order here is free: each kind is fixed at construction, and the switches
     * match on its value only.
     */
    public static final ResultDispatcher baseResponseParser = new ResultDispatcher(12);
    public static final ResultDispatcher uploadParser = new ResultDispatcher(10);
    public static final ResultDispatcher refundMessagesParser = new ResultDispatcher(11);
    public static final ResultDispatcher listSink = new ResultDispatcher(13);
}
