/*
 * Pairs a position string with its roles, which are parsed as a list of app.api.model.Player
 * rather than this package's Player class.
 */
package app.model.squad;

import app.api.model.Player;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PositionRoles {
  @Expose @SerializedName("position") private String position;
  @Expose @SerializedName("roles") private List<Player> roles;

  public String getPosition() {
    return position;
  }

  public List<Player> getRoles() {
    return roles;
  }
}
