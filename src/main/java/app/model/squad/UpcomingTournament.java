/*
 * A Gson model of one fixture: team names, team ids given as logos, and the league name, with the
 * date kept as unparsed text.
 */
package app.model.squad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An upcoming match of the player's team. date is "yyyy-MM-dd HH:mm:ss"; the logos are team ids.
 */
public class UpcomingTournament {
    /**
     * Kept as a String; turning it into a time is left to the reader, using the pattern given
     * above.
     */
    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("home_name")
    private String homeName;

    /**
     * The ids are boxed, so a fixture without a logo key gives null, and a caller has to check
     * before unboxing to int.
     */
    @Expose
    @SerializedName("home_logo")
    private Integer homeLogo;

    @Expose
    @SerializedName("away_name")
    private String awayName;

    @Expose
    @SerializedName("away_logo")
    private Integer awayLogo;

    @Expose
    @SerializedName("league_name")
    private String leagueName;

    public String getDate() {
        return date;
    }

    public String getHomeName() {
        return homeName;
    }

    public Integer getHomeLogo() {
        return homeLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public Integer getAwayLogo() {
        return awayLogo;
    }

    public String getLeagueName() {
        return leagueName;
    }
}
