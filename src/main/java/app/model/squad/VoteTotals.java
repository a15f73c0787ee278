/*
 * Holds up, down and sum vote counts read by Gson. The primitive ints default to 0 when a key is
 * absent, and totalSum has no getter.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoteTotals {
  @Expose @SerializedName("totalDown") private int totalDown;
  @Expose @SerializedName("totalUp") private int totalUp;

  @Expose @SerializedName("totalSum") private int totalSum;

  public int getTotalDown() {
    return totalDown;
  }

  public int getTotalUp() {
    return totalUp;
  }
}
