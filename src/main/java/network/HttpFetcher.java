/*
 * Sends one GET per call, with the User-Agent header set.
 */
package network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET: opens the address with the given User-Agent and hands back the response body; an
 * error status throws.
 */
public class HttpFetcher {

  private static final int TIMEOUT_MS = 60_000;

  @NonNull
  public InputStream get(@NonNull URL url, @NonNull String userAgent) throws IOException {
    // The URL must use http or https, since the connection is cast to HttpURLConnection.
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setConnectTimeout(TIMEOUT_MS);
    connection.setReadTimeout(TIMEOUT_MS);
    connection.setRequestProperty("User-Agent", userAgent);
    // The caller must close the returned stream; a status of 400 or above throws IOException here.
    return connection.getInputStream();
  }
}
