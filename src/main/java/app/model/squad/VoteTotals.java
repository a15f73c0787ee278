package app.model.squad;

import app.json.Exported;
import app.json.JsonKey;

/**
 * Counts are primitive ints, so they are never null. totalSum is mapped but has no getter.
 */
public class VoteTotals {
  @Exported @JsonKey("totalDown") private int totalDown;
  @Exported @JsonKey("totalUp") private int totalUp;

  @Exported @JsonKey("totalSum") private int totalSum;

  public int getTotalDown() {
    return totalDown;
  }

  public int getTotalUp() {
    return totalUp;
  }
}
