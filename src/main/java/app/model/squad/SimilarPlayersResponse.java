package app.model.squad;

import app.json.Exported;
import app.json.JsonKey;
import app.player2.Player;

import java.util.List;

/**
 * Its list holds app.player2.Player, a different type from this package's Player.
 */
public class SimilarPlayersResponse {
  @Exported @JsonKey("similarPlayers") private List<Player> similarPlayers = null;

  public List<Player> getSimilarPlayers() {
    return similarPlayers;
  }
}
