/*
 * Maps report reason codes 1 to 6 to their English description; the map is a mutable HashMap
 * filled by an instance initializer.
 */
package ad.support;

import java.util.HashMap;
import java.util.Map;

public class ReportReasons {
  public static final Map<Integer, String> REASONS = new HashMap<Integer, String>() {{
    put(1, "The ad is covering the page content");
    put(2, "There is no ad shown here");
    put(3, "The ad is inappropriate");
    put(4, "The ad is malicious");
    put(5, "I am not interested in this ad");
    put(6, "This ad is not appropriate for my age");
  }};
}
