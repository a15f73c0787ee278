package app.model.squad;

import app.api.model.Player;
import app.json.Exported;
import app.json.JsonKey;

import java.util.List;

/**
 * roles holds app.api.model.Player, not this package's Player, grouped under one position string.
 */
public class PositionRoles {
  @Exported @JsonKey("position") private String position;
  @Exported @JsonKey("roles") private List<Player> roles;

  public String getPosition() {
    return position;
  }

  public List<Player> getRoles() {
    return roles;
  }
}
