/*
 * Runnable that copies the "music" assets into the "white_music" files directory. It then posts
 * what 1 on success, or what 0 with the error text as obj, to the copier's main-looper handler.
 */
package app.util;

public final class CopyAssetsTask implements Runnable {
  public final AssetCopier owner;
  public final String sourceDir;
  public final String targetDir;

  public final void run() {
    AssetCopier assetCopier = owner;
    assetCopier.errorMessage = null;
    assetCopier.copyAssets(assetCopier.context, sourceDir, targetDir);
    if (owner.ready)
         owner.handler.obtainMessage(1).sendToTarget();
    else
         owner.handler.obtainMessage(0, owner.errorMessage).sendToTarget();
  }

  public CopyAssetsTask(final AssetCopier assetCopier) {
       super();
       owner = assetCopier;
       sourceDir = "music";
       targetDir = "white_music";
  }
}
