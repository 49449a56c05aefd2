/*
 * Copies a single file or a whole directory tree from the APK assets into the app's internal files
 * directory, recursing through subdirectories. The outcome is reported through errorMessage and
 * ready. CopyAssetsTask resets these before a copy, reads them after it, and posts the result to
 * the main-looper handler.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sollavex.pumpkinpy.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetCopier {
  public Context context;
  public String errorMessage;
  /**
   * handleMessage only defers to the base class, so messages posted by CopyAssetsTask reach the
   * main thread with no extra handling here.
   */
  public Handler handler = new Handler(Looper.getMainLooper()) {
    public final void handleMessage(Message message) {
      super.handleMessage(message);
    }
  };
  public static AssetCopier instance;
  /**
   * volatile so a read from another thread sees the value last written by the copying thread.
   */
  public volatile boolean ready;

  public AssetCopier(Context context) {
    this.context = context;
  }

  public final void copyAssets(Context context, String srcDir, String dstDir) {
      try {
          String assets[] = context.getAssets().list(srcDir);
          // An empty listing means srcDir is a single file, which is copied to filesDir/dstDir in
          // 1 KB chunks.
          if (assets.length <= 0) {
              File outFile = new File(BaseApplication.appContext.getFilesDir(),dstDir);
              InputStream inputStream = context.getAssets().open(srcDir);
              FileOutputStream fileOutputStream = new FileOutputStream(outFile);
              byte[] buffer = new byte[1024];
              int byteCount;
              while ((byteCount = inputStream.read(buffer)) != -1) {
                  fileOutputStream.write(buffer, 0, byteCount);
              }
              //刷新
              fileOutputStream.flush();
              inputStream.close();
              fileOutputStream.close();
          } else {
              final File file = new File(BaseApplication.appContext.getFilesDir(), dstDir);
              if (!file.exists()){
                  file.mkdirs();
              }
              for (String item: assets) {
                  // At the asset root srcDir is "", so children are named without a leading
                  // separator. Otherwise "music" and "a.mp3" recurse as "music/a.mp3" into
                  // "white_music/a.mp3".
                  if (!srcDir.equals("")) {
                      copyAssets(context,srcDir + File.separator + item,dstDir + File.separator + item);
                  } else {
                      copyAssets(context,item,dstDir + File.separator + item);
                  }
              }
          }
          // A file that failed further down keeps its errorMessage, so the tree is not ready.
          ready = errorMessage == null;
      } catch (Exception e) {
          e.printStackTrace();
          errorMessage = e.getMessage();
          ready = false;
      }
  }
}
