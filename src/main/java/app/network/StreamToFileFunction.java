package app.network;

import app.util.AppUtil;
import okhttp3.ResponseBody;

/**
 * Writes the response body stream to savePath and returns the writer's result.
 */
public final class StreamToFileFunction implements g4.c_2 {
    public final String savePath;

    @Override
    public final Object b(Object body) throws Exception {
        return AppUtil.writeStreamToFile(((ResponseBody) body).byteStream(), this.savePath);
    }

    public StreamToFileFunction(String savePath) {
        this.savePath = savePath;
    }
}
