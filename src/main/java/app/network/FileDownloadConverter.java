package app.network;

import app.util.AppUtil;
import g4.c_2;
import okhttp3.ResponseBody;

/**
 * Unlike the JSON converters, this one reads the body as raw bytes with no decoding step.
 */
public final class FileDownloadConverter implements c_2 {

    public final String filePath;

    public FileDownloadConverter(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public Object b(Object value) throws Exception {
        ResponseBody responseBody = (ResponseBody) value;
        // Returns whatever writeStreamToFile gives for this stream and path.
        return AppUtil.writeStreamToFile(responseBody.byteStream(), filePath);
    }

}
