/*
 * One version entry of a player. Gson fills the year, the date string and vid, and only the date
 * and vid have getters.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerVersion {
  @Expose @SerializedName("fifa_year") private Integer fifaYear;
  @Expose @SerializedName("version_date") private String versionDate;
  @Expose @SerializedName("vid") private Integer vid;

  public String getVersionDate() {
    return versionDate;
  }

  public Integer getVid() {
    return vid;
  }
}
