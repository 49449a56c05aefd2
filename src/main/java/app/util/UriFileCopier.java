/*
 * Copies the content behind a Uri into the app's internal files directory under the provider's
 * display name. It returns the new file's path, or null on any exception.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class UriFileCopier {
  public static String copyToCache(Context context, Uri uri) {
    try {
        Cursor cursor= context.getContentResolver().query(uri,null,null,null,null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        String fileName = cursor.getString(nameIndex);
        File dir = context.getFilesDir();
        File file = new File(dir, fileName);
        // A display name that resolves outside the files directory, such as "../x", is rejected
        // with null before anything is written.
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            cursor.close();
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
            FileOutputStream out = new FileOutputStream(file)) {
        // Buffer size is available() clamped between 1 KB and 1 MB: 0 gives 1024, and 5 MB gives 1
        // MB.
        int len;
        // a zero-length buffer would make read() return 0 forever
        byte[] buffer = new byte[Math.max(Math.min(in.available(), 1024 * 1024), 1024)];
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        cursor.close();
        in.close();
        out.close();
        } finally {
            cursor.close();
        }
        return file.getPath();
    } catch (Exception e) {
        e.printStackTrace();
        return null;
    }
  }
}
