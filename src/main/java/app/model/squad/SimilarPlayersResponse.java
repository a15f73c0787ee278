/*
 * Holds the "similarPlayers" list, parsed into app.player2.Player items. It stays null if the key
 * is missing.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.player2.Player;

import java.util.List;

public class SimilarPlayersResponse {
  @Expose @SerializedName("similarPlayers") private List<Player> similarPlayers = null;

  public List<Player> getSimilarPlayers() {
    return similarPlayers;
  }
}
