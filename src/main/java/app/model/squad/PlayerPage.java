package app.model.squad;

import app.json.Exported;
import app.json.JsonKey;

import java.util.List;

/**
 * Player page response wrapping the player, kit colours, page type and year and version lists.
 * getPlayerVersions can return null, so check before iterating.
 */
public class PlayerPage {
  @Exported @JsonKey("player") private Player player;
  @Exported @JsonKey("kitData") private TeamColors kitData;
  @Exported @JsonKey("pageType") private String pageType;
  @Exported @JsonKey("playerYears") private List<PlayerYear> playerYears;
  @Exported @JsonKey("playerVersions") private List<PlayerVersion> playerVersions = null;

  public TeamColors getKitData() {
    return kitData;
  }

  public Player getPlayer() {
    return player;
  }

  public List<PlayerVersion> getPlayerVersions() {
    return playerVersions;
  }

  public List<PlayerYear> getPlayerYears() {
    return playerYears;
  }
}
