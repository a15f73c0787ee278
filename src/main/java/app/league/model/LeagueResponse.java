/*
 * Gson wrapper whose "data" member deserializes into LeagueData.
 */
package app.league.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeagueResponse {

   @Expose
   @SerializedName("data")
   private LeagueData data;

   public LeagueData getData() {
	  return data;
   }
}
