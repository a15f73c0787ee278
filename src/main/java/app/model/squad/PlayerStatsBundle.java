package app.model.squad;

import app.json.Exported;
import app.json.JsonKey;

import java.util.List;

/**
 * JSON wrapper for irlStats, tourData and standings. tourData holds untyped elements and has no
 * getter.
 */
public class PlayerStatsBundle {
  @Exported @JsonKey("irlStats") private SeasonInfo irlStats;
  @Exported @JsonKey("tourData") private List<Object> tourData = null;
  @Exported @JsonKey("standings") private List<Standing> standings = null;

  public SeasonInfo getIrlStats() {
    return irlStats;
  }

  public List<Standing> getStandings() {
    return standings;
  }
}
