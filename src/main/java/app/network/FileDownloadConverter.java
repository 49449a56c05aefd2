/*
 * Writes a response body's byte stream to the file path given at construction and returns whatever
 * AppUtil.writeStreamToFile returns.
 */
package app.network;

import app.util.AppUtil;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

public final class FileDownloadConverter implements Function {

    public final String filePath;

    public FileDownloadConverter(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public Object apply(Object value) throws Exception {
        ResponseBody responseBody = (ResponseBody) value;
        return AppUtil.writeStreamToFile(responseBody.byteStream(), filePath);
    }

}
