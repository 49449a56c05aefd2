/*
 * Manages a lottie_network_cache directory under the app cache. cacheKey turns a URL into a
 * file-name-safe key. getCacheDir makes sure the directory exists. writeToCache copies a stream
 * into it under the temporary name.
 */
package net.eldatra;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
* 网络缓存文件
* */
public final class NetworkCache {

  public final Context host;

  public NetworkCache(Context host) {
    this.host = host;
  }



  /*
  * 生成给缓存的键值
  * */
  public static String cacheKey(String url, CacheExtension extension, boolean isTemp) {
    String extensionString;

    if (isTemp) {
      extensionString = ".temp" + extension.toString();
    } else {
      extensionString = extension.toString();
    }

    String baseFileName = url.replaceAll("\\W+", "");

    // Names longer than 242 minus the suffix length (232 for ".temp.json") are replaced by their
    // 32-character MD5 hex digest. If MD5 is unavailable, they are cut to that length instead.
    int allowedNameLength = 242 - extensionString.length();

    if (baseFileName.length() > allowedNameLength) {
      // 创建消息摘要实例
      MessageDigest md;
      try {
        md = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
        baseFileName = baseFileName.substring(0, allowedNameLength);
        return "lottie_cache_" + baseFileName + extensionString;
      }

      // 计算摘要
      byte[] messageDigest = md.digest(baseFileName.getBytes());

      // 将结果转换为十六进制字符串
      StringBuilder sb = new StringBuilder();
      for (byte b : messageDigest) {
        sb.append(String.format("%02x", b));
      }
      baseFileName = sb.toString();
    }

    return "lottie_cache_" + baseFileName + extensionString;
  }

  /*
  * 得到缓存文件夹
  * */
  public File getCacheDir() {
    File cacheDir = new File(host.getCacheDir(), "lottie_network_cache");
    // A plain file with the directory's name is deleted so that mkdirs can create the directory.
    if (cacheDir.isFile()) {

      cacheDir.delete();
    }
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }

    return cacheDir;
  }
  /*
  * 把数据写入缓存文件夹
  * */
  public File writeToCache(String url, InputStream is, CacheExtension extension) throws IOException {
    String fileName = cacheKey(url, extension, true);
    File file = new File(getCacheDir(), fileName);

    // Both streams are closed in finally blocks, so the input stream is closed even when the
    // output file cannot be opened.
    try {
      OutputStream os = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = is.read(buffer)) != -1) {
          os.write(buffer, 0, read);
        }
        os.flush();
      } finally {
        os.close();
      }
    } finally {
      is.close();
    }

    return file;
  }

}
