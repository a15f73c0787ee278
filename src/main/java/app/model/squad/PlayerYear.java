/*
 * Wraps one "fifa_year" value from JSON; it is null when the key is absent.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerYear {
  @Expose @SerializedName("fifa_year") private Integer fifaYear;

  public Integer getFifaYear() {
    return fifaYear;
  }
}
