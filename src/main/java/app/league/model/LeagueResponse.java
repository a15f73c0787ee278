package app.league.model;

import json.Exported;
import json.JsonKey;

/**
 * Top-level response wrapper; the league list sits inside its "data" object.
 */
public class LeagueResponse {

   @Exported
   @JsonKey("data")
   private LeagueData data;

   public LeagueData getData() {
	  return data;
   }
}
