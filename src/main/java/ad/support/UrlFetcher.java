/*
 * Downloads a URL's whole body into a string using the platform default charset, and can also
 * report the URL the connection ended at.
 */
package ad.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UrlFetcher {
  // region Public Static Methods

  @Nullable
  public static String fetch(@NonNull URL aURL) {
    return fetchContent(aURL, null);
  }

  @Nullable
  public static String fetchContent(@NonNull URL aURL, @Nullable String[] finalURL) {
    URLConnection uc;
    BufferedInputStream bis = null;
    ByteArrayOutputStream outStream = null;
    // Stays null when opening the connection or its stream fails, since outStream has not been
    // created yet.
    String result = null;
    try {
      uc = aURL.openConnection();
      InputStream is = uc.getInputStream();
      // Read after getInputStream has connected, so for HTTP it reflects any followed redirect;
      // only the first array slot is written.
      if (finalURL != null && finalURL.length > 0) {
        finalURL[0] = uc.getURL().toString();
      }
      bis = new BufferedInputStream(is, 4096);
      outStream = new ByteArrayOutputStream(4096);
      byte[] buf = new byte[4096];
      int n = 0;
      // n starts at 0, so the first pass writes nothing and only reads; the loop stops when read
      // returns -1, without writing it.
      while (n != -1) {
        outStream.write(buf, 0, n);
        n = bis.read(buf);
      }
      result = outStream.toString();
    } catch (IOException ignored) {

    } finally {
      // on an I/O error, whatever was read so far is returned
      if (outStream != null) {
        try {
          result = outStream.toString();
          outStream.close();
        } catch (IOException ignored) {

        }
      }
      if (bis != null) {
        try {
          bis.close();
        } catch (IOException ignored) {

        }
      }
    }
    return result;
  }

  // endregion
}
