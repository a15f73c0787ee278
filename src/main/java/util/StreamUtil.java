/*
 * Buffers the whole stream in memory 4096 bytes at a time and decodes only after all bytes are in.
 * This way a multi-byte UTF-8 character split across two reads still decodes whole. An empty
 * stream yields the empty string.
 */
package util;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtil {

  private StreamUtil() {
  }

  /**
   * Reads the stream to its end as UTF-8 text; the caller closes it.
   */
  @NonNull
  public static String readString(@NonNull InputStream input) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int read;
    while ((read = input.read(buffer)) != -1) {
      bytes.write(buffer, 0, read);
    }
    return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
  }
}
