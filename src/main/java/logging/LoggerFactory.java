/*
 * Each call builds a new Logger, so two calls for one class give separate instances with the same
 * tag.
 */
package logging;

import androidx.annotation.NonNull;

/**
 * Gives each class a Logger tagged with its simple name.
 */
public final class LoggerFactory {

  private LoggerFactory() {
  }

  @NonNull
  public static Logger getLogger(@NonNull Class<?> type) {
    return new Logger(type.getSimpleName());
  }
}
