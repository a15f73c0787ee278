package app.model.squad;

import app.json.Exported;
import app.json.JsonKey;

/**
 * One version entry. fifaYear is mapped but has no getter; only the date and vid are read.
 */
public class PlayerVersion {
  @Exported @JsonKey("fifa_year") private Integer fifaYear;
  @Exported @JsonKey("version_date") private String versionDate;
  @Exported @JsonKey("vid") private Integer vid;

  public String getVersionDate() {
    return versionDate;
  }

  public Integer getVid() {
    return vid;
  }
}
