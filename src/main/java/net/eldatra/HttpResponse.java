/*
 * Wraps an open HttpURLConnection. readErrorBody builds a failure message from the error stream,
 * and close disconnects the connection.
 */
package net.eldatra;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public final class HttpResponse implements Closeable {

  public final HttpURLConnection connection;

  public HttpResponse(HttpURLConnection connection) {
    this.connection = connection;
  }



  public String readErrorBody() {
    int responseCode = 0;
    try {
      // If the code cannot be read, responseCode stays 0, which counts as a failure and leads to
      // reading the error stream.
      responseCode = connection.getResponseCode();
    } catch (IOException ex) {

    }
    // Integer division keeps the hundreds digit. A 204 gives 2 and returns null. A 404 gives 4 and
    // yields "Unable to fetch <url>. Failed with 404", followed by each error-body line ending in
    // a newline.
    boolean isSuccess = responseCode / 100 == 2;
    if (!isSuccess) {
      //读取错误响应
      try {
        StringBuilder sb = new StringBuilder();
        sb.append("Unable to fetch ").append(connection.getURL())
                .append(". Failed with ").append(connection.getResponseCode())
                .append('\n');
        BufferedReader br = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        String line;
        StringBuilder sb1 = new StringBuilder();

        try {
          while ((line = br.readLine()) != null) {
            sb1.append(line);
            sb1.append('\n');
          }
        } finally {
          try {
            br.close();
          } catch (Exception e) {
          }
        }
        sb.append(sb1.toString());
        return sb.toString();
      } catch (IOException ex) {
        Logger.warning("get error failed ",ex);
        return ex.getMessage();
      }
    }
    return null;
  }


  @Override
  public void close() {
    connection.disconnect();
  }
}
