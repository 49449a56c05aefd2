/*
 * Fixed directory paths, computed once when the class loads, plus small file helpers. Four paths
 * sit under the public Downloads directory, with bgMusicDir inside rootDir, and three under the
 * app's internal files directory. BaseApplication.appContext must therefore be set before this
 * class is first used; whiteMusicDir is where CopyAssetsTask puts its copy.
 */
package app.util;

import android.os.Environment;

import com.sollavex.pumpkinpy.base.BaseApplication;

import java.io.File;

public final class StoragePaths {

    public static final String rootDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/pumpkinpy";

    public static final String mp3Dir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/0_pumpkinpy_mp3";

    public static final String mp4Dir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/0_pumpkinpy_mp4";

    public static final String bgMusicDir = rootDir + "/bgmusic";

    public static final String dubbingDir =
        BaseApplication.appContext.getFilesDir().getPath() + "/dubbing";

    public static final String whiteMusicDir =
            BaseApplication.appContext.getFilesDir().getPath() + "/white_music";

    public static final String tempDir =
        BaseApplication.appContext.getFilesDir().getPath() + "/temp";


    public static boolean makeDirs(String path) {
        return new File(path).mkdirs();
    }

    public static boolean pathExists(String path) {
        return new File(path).exists();
    }

    /**
     * Returns false for a missing path or a plain file. For a directory it deletes files and
     * subdirectories depth first, then the directory itself, and returns true whatever the
     * individual deletes returned.
     */
    public static boolean deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile())
                return false;
            File[] list = file.listFiles();
            for (File f : list) {
                if (f.isFile())
                    f.delete();
                else if (f.isDirectory())
                    deleteRecursively(f);
            }
            file.delete();
            return true;
        }
        return false;
    }

}
