/*
 * Map step for downloadFile: writes the response body's byte stream to the path given at
 * construction and emits whatever AppUtil.writeStreamToFile returns.
 */
package app.network;

import app.util.AppUtil;
import okhttp3.ResponseBody;

public final class StreamToFileFunction implements io.reactivex.functions.Function {
    public final String savePath;

    @Override
    public final Object apply(Object body) throws Exception {
        return AppUtil.writeStreamToFile(((ResponseBody) body).byteStream(), this.savePath);
    }

    public StreamToFileFunction(String savePath) {
        this.savePath = savePath;
    }
}
