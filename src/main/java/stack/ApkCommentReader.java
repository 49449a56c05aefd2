package stack;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Reads the comment of the installed APK (a zip file), where the channel tool writes a flat JSON
 * object such as {"channel":"114612","py_pid":"...","py_ver":"..."}.
 */
public final class ApkCommentReader {
    /**
     * The zip comment of file, or null when it has none or cannot be read.
     */
    public static String readComment(File file) {
        try (ZipFile zipFile = new ZipFile(file)) {
            String comment = zipFile.getComment();
            return comment == null || comment.isEmpty() ? null : comment;
        } catch (IOException e) {
            return null;
        }
    }
}
