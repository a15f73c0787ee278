/*
 * Holds library-wide defaults: logging level NONE, and a default parameter list that is null.
 */
package ad.support;

import app.logging.LogEntry.LogLevel;

import java.util.List;
import java.util.Map;

/**
 * Default settings for the library.
 */
public class AdDefaults {
  public static final LogLevel defaultSourceType = LogLevel.NONE;
  public static final List<Map<String, String>> defaultParameters = null;
}
