/*
 * Null-safe emptiness test: null and the zero-length string both count as empty.
 */
package util;

import androidx.annotation.Nullable;

public final class TextUtil {

  private TextUtil() {
  }

  public static boolean isEmpty(@Nullable String text) {
    return text == null || text.isEmpty();
  }
}
