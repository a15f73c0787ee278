/*
 * Gson data model for one team's record, filled by reflection from the JSON keys named in
 * @SerializedName rather than from the Java field names. Every field is boxed or a String, so a
 * key that is absent or JSON null leaves its field null, and each getter returns that null
 * unchanged. All fields carry @Expose, so they are still read when Gson is set to skip fields that
 * lack it. There are no setters or constructor logic: values come only from deserialization, and
 * getters exist for a subset of the fields.
 */
package teamdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamDetails {
    /**
     * Keys are lowercase words run together, so JSON "cityid" fills cityId; a key spelled
     * differently, such as "cityId", is not matched and leaves the field null.
     */
    @Expose
    @SerializedName("cityid")
    private Integer cityId;

    @Expose
    @SerializedName("defensivewidth")
    private Integer defensiveWidth;

    @Expose
    @SerializedName("rivalteam")
    private Integer rivalTeam;

    @Expose
    @SerializedName("midfieldrating")
    private Integer midfieldRating;

    @Expose
    @SerializedName("attackrating")
    private Integer attackRating;

    @Expose
    @SerializedName("playersinboxcorner")
    private Integer playersInBoxCorner;

    /**
     * A String field, so the value is stored as text and never parsed into a number here; a JSON
     * number under this key is kept as its text. latitude below works the same way.
     */
    @Expose
    @SerializedName("longitude")
    private String longitude;

    /**
     * As an Integer, this needs a number in the JSON; a true or false under this key does not
     * convert and fails the parse. hasTifo below has the same rule.
     */
    @Expose
    @SerializedName("hasstandingcrowd")
    private Integer hasStandingCrowd;

    @Expose
    @SerializedName("defenserating")
    private Integer defenseRating;

    /**
     * One of the few keys with an underscore. As an Integer, it accepts 25 or 25.0, but a
     * fractional value such as 24.6 cannot convert and makes the parse fail.
     */
    @Expose
    @SerializedName("avg_age")
    private Integer avgAge;

    @Expose
    @SerializedName("skinnyflags")
    private Integer skinnyFlags;

    @Expose
    @SerializedName("longkicktakerid")
    private Integer longKickTakerId;

    @Expose
    @SerializedName("trait1vweak")
    private Integer trait1VWeak;

    @Expose
    @SerializedName("rightcornerkicktakerid")
    private Integer rightCornerKickTakerId;

    @Expose
    @SerializedName("ethnicity")
    private Integer ethnicity;

    @Expose
    @SerializedName("leftcornerkicktakerid")
    private Integer leftCornerKickTakerId;

    @Expose
    @SerializedName("trait1vequal")
    private Integer trait1VEqual;

    @Expose
    @SerializedName("playersinboxfk")
    private Integer playersInBoxFk;

    @Expose
    @SerializedName("captainid")
    private Integer captainId;

    @Expose
    @SerializedName("youthdevelopment")
    private Integer youthDevelopment;

    @Expose
    @SerializedName("offensivestyle")
    private Integer offensiveStyle;

    @Expose
    @SerializedName("playersinboxcross")
    private Integer playersInBoxCross;

    /**
     * The key "prev_el_champ" maps to a field whose name differs in more than case, so a search
     * for the key's spelling will not find this field.
     */
    @Expose
    @SerializedName("prev_el_champ")
    private Integer previousElChamp;

    @Expose
    @SerializedName("leftfreekicktakerid")
    private Integer leftFreeKickTakerId;

    @Expose
    @SerializedName("leaguetitles")
    private Integer leagueTitles;

    /**
     * Float keeps only about seven significant digits, so a JSON value of 123456789 is stored as
     * 123456792; clubWorth below has the same limit.
     */
    @Expose
    @SerializedName("transferbudget")
    private Float transferBudget;

    @Expose
    @SerializedName("teamname")
    private String teamName;

    @Expose
    @SerializedName("overallrating")
    private Integer overallRating;

    /**
     * Boxed, so a record without "teamid" yields null rather than 0.
     */
    @Expose
    @SerializedName("teamid")
    private Integer teamId;

    @Expose
    @SerializedName("offensivewidth")
    private Integer offensiveWidth;

    @Expose
    @SerializedName("teamimgsm")
    private String teamImgSm;

    @Expose
    @SerializedName("previousyeartableposition")
    private Integer previousYearTablePosition;

    @Expose
    @SerializedName("teamimglg")
    private String teamImgLg;

    @Expose
    @SerializedName("penaltytakerid")
    private Integer penaltyTakerId;

    @Expose
    @SerializedName("domesticprestige")
    private Integer domesticPrestige;

    @Expose
    @SerializedName("freekicktakerid")
    private Integer freeKickTakerId;

    @Expose
    @SerializedName("profitability")
    private Integer profitability;

    @Expose
    @SerializedName("internationalprestige")
    private Integer internationalPrestige;

    @Expose
    @SerializedName("leagueid")
    private Integer leagueId;

    @Expose
    @SerializedName("trainingstadium")
    private Integer trainingStadium;

    @Expose
    @SerializedName("clubworth")
    private Float clubWorth;

    @Expose
    @SerializedName("trait1vstrong")
    private Integer trait1VStrong;

    @Expose
    @SerializedName("foundationyear")
    private Integer foundationYear;

    @Expose
    @SerializedName("leaguename")
    private String leagueName;

    @Expose
    @SerializedName("teamcolor3r")
    private Integer teamColor3R;

    @Expose
    @SerializedName("stadiumname")
    private String stadiumName;

    @Expose
    @SerializedName("teamcolor1r")
    private Integer teamColor1R;

    @Expose
    @SerializedName("stadiumid")
    private Integer stadiumId;

    @Expose
    @SerializedName("teamcolor1b")
    private Integer teamColor1B;

    @Expose
    @SerializedName("teamcolor1g")
    private Integer teamColor1G;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("teamcolor3g")
    private Integer teamColor3G;

    @Expose
    @SerializedName("ballid")
    private Integer ballId;

    @Expose
    @SerializedName("teamcolor2g")
    private Integer teamColor2G;

    @Expose
    @SerializedName("teamcolor3b")
    private Integer teamColor3B;

    @Expose
    @SerializedName("defensivestyle")
    private Integer defensiveStyle;

    @Expose
    @SerializedName("rightfreekicktakerid")
    private Integer rightFreeKickTakerId;

    @Expose
    @SerializedName("flamethrowercannon")
    private Integer flamethrowerCannon;

    @Expose
    @SerializedName("defensivedepth")
    private Integer defensiveDepth;

    @Expose
    @SerializedName("jerseytype")
    private Integer jerseyType;

    @Expose
    @SerializedName("popularity")
    private Integer popularity;

    @Expose
    @SerializedName("hastifo")
    private Integer hasTifo;

    @Expose
    @SerializedName("teamstadiumcapacity")
    private Integer teamStadiumCapacity;

    /**
     * Returns the value as parsed, or null when the key was missing; auto-unboxing a null result
     * into a float throws NullPointerException, and the same holds for every Integer getter here.
     */
    public Float getTransferBudget() {
        return transferBudget;
    }

    public Integer getYouthDevelopment() {
        return youthDevelopment;
    }

    public Integer getAttackRating() {
        return attackRating;
    }

    public Integer getAvgAge() {
        return avgAge;
    }

    public Integer getCaptainId() {
        return captainId;
    }

    public Float getClubWorth() {
        return clubWorth;
    }

    public Integer getDefenseRating() {
        return defenseRating;
    }

    public Integer getDefensiveDepth() {
        return defensiveDepth;
    }

    public Integer getDefensiveStyle() {
        return defensiveStyle;
    }

    public Integer getDefensiveWidth() {
        return defensiveWidth;
    }

    public Integer getDomesticPrestige() {
        return domesticPrestige;
    }

    public Integer getFoundationYear() {
        return foundationYear;
    }

    public Integer getInternationalPrestige() {
        return internationalPrestige;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public Integer getLeagueTitles() {
        return leagueTitles;
    }

    public Integer getMidfieldRating() {
        return midfieldRating;
    }

    public Integer getOffensiveStyle() {
        return offensiveStyle;
    }

    public Integer getOffensiveWidth() {
        return offensiveWidth;
    }

    public Integer getOverallRating() {
        return overallRating;
    }

    public Integer getPlayersInBoxCorner() {
        return playersInBoxCorner;
    }

    public Integer getPlayersInBoxCross() {
        return playersInBoxCross;
    }

    public Integer getPlayersInBoxFk() {
        return playersInBoxFk;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public Integer getPreviousYearTablePosition() {
        return previousYearTablePosition;
    }

    public Integer getProfitability() {
        return profitability;
    }

    public Integer getStadiumId() {
        return stadiumId;
    }

    public String getStadiumName() {
        return stadiumName;
    }

    /**
     * Null only when "teamname" is absent or JSON null; an empty JSON string stays an empty
     * string.
     */
    public String getTeamName() {
        return teamName;
    }

}
