/*
 * Gson model of a team whose numeric stats are nullable, read in two ways. Plain getters return
 * the boxed values as parsed, while the filter getters unbox each one and give 0 for null. The two
 * colour getters join three channel fields into one "r,g,b" string through rgb, and setRank is the
 * only setter.
 */
package teamdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A team as the teams list shows it; the keys are those of TeamDetails. rank is filled by the
 * list when the server sends none.
 */
public class Team2 {
    @Expose
    @SerializedName("teamid")
    private String id;

    @Expose
    @SerializedName("teamname")
    private String name;

    @Expose
    @SerializedName("teamimgsm")
    private String logoPath;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * The first colour's red channel. It and its green and blue partners must all be present for
     * getColorHex to return a string.
     */
    @Expose
    @SerializedName("teamcolor1r")
    private Integer color1r;

    @Expose
    @SerializedName("teamcolor1g")
    private Integer color1g;

    @Expose
    @SerializedName("teamcolor1b")
    private Integer color1b;

    /**
     * The second colour's channels, joined by getThemeColor under the same all-or-nothing rule.
     */
    @Expose
    @SerializedName("teamcolor2r")
    private Integer color2r;

    @Expose
    @SerializedName("teamcolor2g")
    private Integer color2g;

    @Expose
    @SerializedName("teamcolor2b")
    private Integer color2b;

    @Expose
    @SerializedName("overallrating")
    private Integer overall;

    @Expose
    @SerializedName("attackrating")
    private Integer attack;

    @Expose
    @SerializedName("midfieldrating")
    private Integer midfield;

    @Expose
    @SerializedName("defenserating")
    private Integer defense;

    @Expose
    @SerializedName("avg_age")
    private Integer averageAge;

    @Expose
    @SerializedName("teamstadiumcapacity")
    private Integer stadiumCapacity;

    @Expose
    @SerializedName("youthdevelopment")
    private Integer youthDevelopment;

    @Expose
    @SerializedName("profitability")
    private Integer profitability;

    @Expose
    @SerializedName("internationalprestige")
    private Integer intPrestige;

    @Expose
    @SerializedName("foundationyear")
    private Integer since;

    /**
     * Worth and budget are Float, so decimal amounts parse; getRevenue and getMarketValue unbox
     * them and give 0 for null.
     */
    @Expose
    @SerializedName("clubworth")
    private Float worth;

    @Expose
    @SerializedName("transferbudget")
    private Float budget;

    @Expose
    @SerializedName("rank")
    private Integer rank;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getGender() {
        return gender;
    }

    /**
     * The club's first colour as "r,g,b", the card's background; null when the team has none.
     */
    public String getColorHex() {
        return rgb(color1r, color1g, color1b);
    }

    /**
     * The club's second colour as "r,g,b", the card's text.
     */
    public String getThemeColor() {
        return rgb(color2r, color2g, color2b);
    }

    private static String rgb(Integer r, Integer g, Integer b) {
        // Any null channel makes the whole colour null. Channels 200, 16 and 46 give "200,16,46",
        // and no range check is applied.
        return r == null || g == null || b == null ? null : r + "," + g + "," + b;
    }

    public Integer getOverall() {
        return overall;
    }

    public Integer getAttack() {
        return attack;
    }

    public Integer getMidfield() {
        return midfield;
    }

    public Integer getDefense() {
        return defense;
    }

    public Integer getAverageAge() {
        return averageAge;
    }

    public Integer getStadiumCapacity() {
        return stadiumCapacity;
    }

    public Integer getYouthDevelopment() {
        return youthDevelopment;
    }

    public Integer getProfitability() {
        return profitability;
    }

    public Integer getIntPrestige() {
        return intPrestige;
    }

    public Integer getSince() {
        return since;
    }

    public Float getWorth() {
        return worth;
    }

    public Float getBudget() {
        return budget;
    }

    public Integer getRank() {
        return rank;
    }

    /**
     * Takes an int that is boxed on store, so this sets a rank but cannot clear it back to null.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    // The names the teams filter reads, in the order of its sheet: gender, worth and budget (in
    // money), foundation year, stadium capacity, ovr, attack, midfield, defense, youth
    // development, profitability, intl prestige and average age. A missing value reads as 0.

    public String getNationality() {
        // Unlike the numeric readers below, this returns gender unchanged, so a missing value
        // stays null instead of becoming 0.
        return gender;
    }

    public float getRevenue() {
        // The null check runs first because unboxing a null Float would throw
        // NullPointerException; a worth of 1.5 reads as 1.5 and null reads as 0.
        return worth == null ? 0 : worth;
    }

    public float getMarketValue() {
        return budget == null ? 0 : budget;
    }

    public int getHeight() {
        return since == null ? 0 : since;
    }

    public int getSalary() {
        // A capacity of 45000 reads as 45000 and null reads as 0, so a filter cannot tell a
        // missing capacity from zero.
        return stadiumCapacity == null ? 0 : stadiumCapacity;
    }

    public int getPassing() {
        return overall == null ? 0 : overall;
    }

    public int getAge() {
        return attack == null ? 0 : attack;
    }

    public int getPotential() {
        return midfield == null ? 0 : midfield;
    }

    public int getRating() {
        return defense == null ? 0 : defense;
    }

    public int getPace() {
        return youthDevelopment == null ? 0 : youthDevelopment;
    }

    public int getWeight() {
        return profitability == null ? 0 : profitability;
    }

    public int getFans() {
        return intPrestige == null ? 0 : intPrestige;
    }

    public int getShooting() {
        return averageAge == null ? 0 : averageAge;
    }
}
