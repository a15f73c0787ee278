/*
 * Gson fills real-life stats, tour data and standings from one response. tourData stays untyped as
 * Object items and, having no getter, is not read.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerStatsBundle {
  @Expose @SerializedName("irlStats") private SeasonInfo irlStats;
  @Expose @SerializedName("tourData") private List<Object> tourData = null;
  @Expose @SerializedName("standings") private List<Standing> standings = null;

  public SeasonInfo getIrlStats() {
    return irlStats;
  }

  public List<Standing> getStandings() {
    return standings;
  }
}
