package app.league.model;

import java.util.List;

import json.Exported;
import json.JsonKey;

/**
 * Payload under the response's "data" key, holding the list read from "leagues".
 */
public class LeagueData {

   @JsonKey("leagues")
   @Exported
   private List<League> leagues;

   public List<League> getLeagues() {
	  return leagues;
   }
}
