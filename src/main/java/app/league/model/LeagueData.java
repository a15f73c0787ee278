/*
 * Gson model holding the "leagues" list; LeagueResponse wraps it under "data".
 */
package app.league.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeagueData {

   @SerializedName("leagues")
   @Expose
   private List<League> leagues;

   public List<League> getLeagues() {
	  return leagues;
   }
}
