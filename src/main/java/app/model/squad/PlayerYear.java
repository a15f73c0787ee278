package app.model.squad;

import app.json.Exported;
import app.json.JsonKey;

/**
 * One year entry. fifa_year maps to a boxed Integer, so it may be null.
 */
public class PlayerYear {
  @Exported @JsonKey("fifa_year") private Integer fifaYear;

  public Integer getFifaYear() {
    return fifaYear;
  }
}
