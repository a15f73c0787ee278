/*
 * Gson fills this from a player page response: the Player under "player", kit colours under
 * "kitData", a page type, and lists of years and versions. pageType has no getter, so only the
 * other four are read.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerPage {
  @Expose @SerializedName("player") private Player player;
  @Expose @SerializedName("kitData") private TeamColors kitData;
  @Expose @SerializedName("pageType") private String pageType;
  @Expose @SerializedName("playerYears") private List<PlayerYear> playerYears;
  @Expose @SerializedName("playerVersions") private List<PlayerVersion> playerVersions = null;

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
