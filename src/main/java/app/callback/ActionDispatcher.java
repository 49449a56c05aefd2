/*
 * One class plays several callback roles: RxJava Consumer, Function and ObservableOnSubscribe,
 * plus the permission library's Rationale and Action. The final kind field picks the behaviour
 * inside each role. The static instances below are the shared entry points. Each is built once
 * with a fixed kind and holds no other state, so the same instance can be reused across streams.
 * accept, apply and showRationale switch on kind, while subscribe and onAction ignore it. A kind
 * with no case in a method's switch falls to that method's default branch, whatever the instance
 * is named.
 */
package app.callback;

import app.examine.BaseStorageFragment;
import app.examine.ResponseParser;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import com.sollavex.pumpkinpy.bean.v2model.ResultV2;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import android.content.Context;
import java.util.List;
import okhttp3.ResponseBody;

public final class ActionDispatcher implements Consumer, ObservableOnSubscribe, Rationale, Action, Function {
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object arg) {
        // Kinds 0 and 1 print the error's trace, and kinds 2 and 11 read rc from a ResultV2. Kind
        // 12 and every other kind read the Throwable's message. So an instance such as
        // listDefaultSink (13) used as a Consumer must be given a Throwable, or the cast fails.
        switch (kind) {
            case 0:
                Throwable error = (Throwable) arg;
                error.printStackTrace();
                break;
            case 1:
                Throwable error1 = (Throwable) arg;
                error1.printStackTrace();
                break;
            case 11:
                ResultV2 result = (ResultV2) arg;
                result.getRc();
                break;
            case 2:
                ResultV2 result1 = (ResultV2) arg;
                result1.getRc();
                break;
            case 12:
                Throwable error3 = (Throwable) arg;
                error3.getMessage();
                break;
            default:
                Throwable error7 = (Throwable) arg;
                error7.getMessage();
                break;
        }
    }

    @Override
    public Object apply(Object arg) {
        ResponseBody body = (ResponseBody) arg;
        Object result;
        // Only kinds 7, 8 and 9 have their own parser. Every other kind, including
        // objectDefaultParser (10), uses parseObjectDefault.
        switch (kind) {
            case 8:
                result = ResponseParser.parseBillCashList(body);
                break;
            case 9:
                result = ResponseParser.parsePicExamine(body);
                break;
            case 7:
                result = ResponseParser.parseObject(body);
                break;
            default:
                result = ResponseParser.parseObjectDefault(body);
                break;
        }
        return result;
    }

    @Override
    public void showRationale(Context context, Object arg, RequestExecutor emitter) {
        // Both branches ignore the list and go on with the request.
        switch (kind) {
            case 4:
                List<String> postList4 = (List) arg;
                emitter.execute();
                break;
            default:
                List<String> postList = (List) arg;
                emitter.execute();
                break;
        }
    }

    @Override
    public void onAction(Object arg) {
        List<String> postList = (List) arg;
        String searchKeyword = BaseStorageFragment.TAG;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Emits a single true after a two-second sleep and never calls onComplete. If the sleep is
        // interrupted, the trace is printed and no value is emitted.
        try {
            Thread.sleep(2000L);
            emitter.onNext(true);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static final ActionDispatcher errorPrinter = new ActionDispatcher(0);
    public static final ActionDispatcher reportErrorPrinter = new ActionDispatcher(1);
    public static final ActionDispatcher reportResultHandler = new ActionDispatcher(2);
    /**
     * splashDelay's kind 3 has no case in any switch; only subscribe, which ignores kind, gives it
     * behaviour of its own.
     */
    public static final ActionDispatcher splashDelay = new ActionDispatcher(3);
    public static final ActionDispatcher listHandler = new ActionDispatcher(4);
    public static final ActionDispatcher listDefaultHandler = new ActionDispatcher(5);
    public static final ActionDispatcher defaultHandler = new ActionDispatcher(6);

    public static final ActionDispatcher objectParser = new ActionDispatcher(7);
    public static final ActionDispatcher billCashParser = new ActionDispatcher(8);
    public static final ActionDispatcher picExamineParser = new ActionDispatcher(9);
    public static final ActionDispatcher objectDefaultParser = new ActionDispatcher(10);
    public static final ActionDispatcher rcResultHandler = new ActionDispatcher(11);

    public static final ActionDispatcher webErrorLogger = new ActionDispatcher(12);
    public static final ActionDispatcher listDefaultSink = new ActionDispatcher(13);
}
