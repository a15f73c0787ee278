/*
 * Holds one player's attributes as parsed by Gson from JSON, with each field bound to its key
 * through @SerializedName. Five unannotated fields (marked, sortIndex, label, tags, note) hold
 * extra state that is changed through setters. Almost every method is a plain getter. The few with
 * logic work the value out on each call rather than caching it: isGoalkeeper asks PlayerViewHelper
 * for a position name, and the getPlayStylesPlus* methods re-split playStylesPlus with
 * PlayerViewHelper.splitList. clone relies on Object.clone, giving a field-by-field copy in which
 * the tags list is shared between original and copy.
 */
package app.player2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.util.PlayerViewHelper;

/**
 * Implements Cloneable so that the overridden clone can call super.clone without it throwing
 * CloneNotSupportedException.
 */
public class Player implements Cloneable {
    /**
     * Every JSON-mapped field is a boxed Integer or String, so a key absent from the JSON leaves
     * the field null rather than 0 or empty, and the getters pass that null straight through to
     * callers.
     */
    @SerializedName("active")
    @Expose
    private Integer active;
    @SerializedName("acceleration")
    @Expose
    private Integer acceleration;
    @SerializedName("aggression")
    @Expose
    private Integer aggression;
    @SerializedName("agility")
    @Expose
    private Integer agility;
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("attackingworkrate")
    @Expose
    private Integer attackingWorkRate;
    @SerializedName("balance")
    @Expose
    private Integer balance;
    @SerializedName("ballcontrol")
    @Expose
    private Integer ballControl;
    @SerializedName("birthdate")
    @Expose
    private Integer birthDate;
    @SerializedName("bodytypecode")
    @Expose
    private Integer bodyTypeCode;
    /**
     * Keys such as commonnameid, nationid, playerid and teamid are read as String while leagueid
     * is an Integer, so comparisons against them must use the matching type.
     */
    @SerializedName("commonnameid")
    @Expose
    private String commonNameId;
    @SerializedName("composure")
    @Expose
    private Integer composure;
    @SerializedName("contractvaliduntil")
    @Expose
    private Integer contractValidUntil;
    @SerializedName("crossing")
    @Expose
    private Integer crossing;
    @SerializedName("curve")
    @Expose
    private Integer curve;
    @SerializedName("defensiveworkrate")
    @Expose
    private Integer defensiveWorkRate;
    @SerializedName("dribbling")
    @Expose
    private Integer dribbling;
    /**
     * Gson writes nothing when this key is missing, so the value stays null and getFieldPosition
     * returns null.
     */
    @SerializedName("field_position")
    @Expose
    @Nullable
    private Integer fieldPosition;
    @SerializedName("finishing")
    @Expose
    private Integer finishing;
    @SerializedName("firstname")
    @Expose
    private String firstName;
    @SerializedName("freekickaccuracy")
    @Expose
    private Integer freeKickAccuracy;
    @SerializedName("fullname")
    @Expose
    private String fullName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("gkdiving")
    @Expose
    private Integer gkDiving;
    @SerializedName("gkhandling")
    @Expose
    private Integer gkHandling;
    @SerializedName("gkkicking")
    @Expose
    private Integer gkKicking;
    @SerializedName("gkpositioning")
    @Expose
    private Integer gkPositioning;
    @SerializedName("gkreflexes")
    @Expose
    private Integer gkReflexes;
    @SerializedName("hashighqualityhead")
    @Expose
    private Integer hasHighQualityHead;
    @SerializedName("headingaccuracy")
    @Expose
    private Integer headingAccuracy;
    @SerializedName("height")
    @Expose
    private Integer height;
    @SerializedName("inserted")
    @Expose
    private String inserted;
    @SerializedName("interceptions")
    @Expose
    private Integer interceptions;
    @SerializedName("internationalrep")
    @Expose
    private Integer internationalRep;
    @SerializedName("isretiring")
    @Expose
    private Integer isRetiring;
    /**
     * Like fieldPosition this may be null, so callers must check getJerseyNumber's result before
     * unboxing it.
     */
    @SerializedName("jerseynumber")
    @Expose
    @Nullable
    private Integer jerseyNumber;
    @SerializedName("jointeamdatestring")
    @Expose
    private String joinTeamDateString;
    @SerializedName("jumping")
    @Expose
    private Integer jumping;
    @SerializedName("lastname")
    @Expose
    private String lastName;
    @SerializedName("leagueid")
    @Expose
    private Integer leagueId;
    @SerializedName("leaguename")
    @Expose
    private String leagueName;
    @SerializedName("likessum")
    @Expose
    private String likesSum;
    @SerializedName("loandateend")
    @Expose
    private String loanDateEnd;
    @SerializedName("longpassing")
    @Expose
    private Integer longPassing;
    @SerializedName("longshots")
    @Expose
    private Integer longShots;
    /**
     * The six m_attr keys map to mAttr1 through mAttr6, and each of these fields has two getters,
     * getMAttrN and getMAttrNAlt, that return the same value.
     */
    @SerializedName("m_attr1")
    @Expose
    private Integer mAttr1;
    @SerializedName("m_attr2")
    @Expose
    private Integer mAttr2;
    @SerializedName("m_attr3")
    @Expose
    private Integer mAttr3;
    @SerializedName("m_attr4")
    @Expose
    private Integer mAttr4;
    @SerializedName("m_attr5")
    @Expose
    private Integer mAttr5;
    @SerializedName("m_attr6")
    @Expose
    private Integer mAttr6;
    @SerializedName("marking")
    @Expose
    private Integer marking;
    @SerializedName("modifier")
    @Expose
    private Integer modifier;
    @SerializedName("nationid")
    @Expose
    private String nationId;
    @SerializedName("nationname")
    @Expose
    private String nationName;
    @SerializedName("nationality")
    @Expose
    private Integer nationality;
    @SerializedName("overallrating")
    @Expose
    private Integer overallRating;
    @SerializedName("penalties")
    @Expose
    private Integer penalties;
    @SerializedName("personality")
    @Expose
    private Integer personality;
    @SerializedName("playerid")
    @Expose
    private String playerId;
    @SerializedName("playerjointeamdate")
    @Expose
    private Integer playerJoinTeamDate;
    @Nullable
    @SerializedName("playstyles")
    @Expose
    private String playStyles;
    /**
     * The four getPlayStylesPlus* methods split this raw string with PlayerViewHelper.splitList on
     * every call; it can stay null when the key is missing, and each getter returns null unless
     * splitList yields enough entries.
     */
    @Nullable
    @SerializedName("playstylesPlus")
    @Expose
    private String playStylesPlus;
    @SerializedName("positioning")
    @Expose
    private Integer positioning;
    @SerializedName("potential")
    @Expose
    private Integer potential;
    @SerializedName("preferredfoot")
    @Expose
    private Integer preferredFoot;
    /**
     * isGoalkeeper reads only this first preferred position; positions 2 to 4 play no part in it.
     */
    @SerializedName("preferredposition1")
    @Expose
    private Integer preferredPosition1;
    @SerializedName("preferredposition2")
    @Expose
    private Integer preferredPosition2;
    @SerializedName("preferredposition3")
    @Expose
    private Integer preferredPosition3;
    @SerializedName("preferredposition4")
    @Expose
    private Integer preferredPosition4;
    @SerializedName("reactions")
    @Expose
    private Integer reactions;
    @SerializedName("release_clause")
    @Expose
    private Integer releaseClause;
    @SerializedName("shortpassing")
    @Expose
    private Integer shortPassing;
    @SerializedName("shotpower")
    @Expose
    private Integer shotPower;
    @SerializedName("skillmoves")
    @Expose
    private Integer skillMoves;
    @SerializedName("skillmoveslikelihood")
    @Expose
    private Integer skillMovesLikelihood;
    @SerializedName("skintonecode")
    @Expose
    private Integer skinToneCode;
    @SerializedName("slidingtackle")
    @Expose
    private Integer slidingTackle;
    @SerializedName("specialities")
    @Expose
    private String specialities;
    @SerializedName("sprintspeed")
    @Expose
    private Integer sprintSpeed;
    @SerializedName("standingtackle")
    @Expose
    private Integer standingTackle;
    @SerializedName("stamina")
    @Expose
    private Integer stamina;
    @SerializedName("strength")
    @Expose
    private Integer strength;
    @SerializedName("teamcolor1r")
    @Expose
    private Integer teamColor1r;
    @SerializedName("teamcolor1g")
    @Expose
    private Integer teamColor1g;
    @SerializedName("teamcolor1b")
    @Expose
    private Integer teamColor1b;
    @SerializedName("teamcolor2r")
    @Expose
    private Integer teamColor2r;
    @SerializedName("teamcolor2g")
    @Expose
    private Integer teamColor2g;
    @SerializedName("teamcolor2b")
    @Expose
    private Integer teamColor2b;
    @SerializedName("teamid")
    @Expose
    private String teamId;
    @SerializedName("teamname")
    @Expose
    private String teamName;
    @SerializedName("team_profitability")
    @Expose
    private Integer teamProfitability;
    @SerializedName("team_domesticprestige")
    @Expose
    private Integer teamDomesticPrestige;
    @SerializedName("totalstats")
    @Expose
    private Integer totalStats;
    @SerializedName("totaligs")
    @Expose
    private Integer totalIgs;
    @SerializedName("traits")
    @Expose
    private String traits;
    @SerializedName("trait1")
    @Expose
    private Integer trait1;
    @SerializedName("value")
    @Expose
    private Integer value;
    @SerializedName("wage")
    @Expose
    private Integer wage;
    @SerializedName("weakfootabilitytypecode")
    @Expose
    private Integer weakFootAbilityTypeCode;
    @SerializedName("weight")
    @Expose
    private Integer weight;
    @SerializedName("foundationyear")
    @Expose
    private Integer foundationYear;
    @SerializedName("vision")
    @Expose
    private Integer vision;
    @SerializedName("volleys")
    @Expose
    private Integer volleys;

    /**
     * Not tied to any JSON key; false until setMarked(true), and clone carries over its current
     * value.
     */
    private boolean marked = false;
    /**
     * Starts at -1 and stays there until setSortIndex assigns a value, so -1 is what getSortIndex
     * reports for a player that was never given an index.
     */
    private int sortIndex = -1;
    /**
     * Null until setLabel is called; setLabel's parameter is named category but is stored here
     * unchanged.
     */
    private String label = null;
    /**
     * Null until setTags; setTags keeps the caller's list reference, so later changes to that list
     * show through getTags and through any clone.
     */
    private List<String> tags = null;
    /**
     * No initializer, so Java leaves it null until setNote is called.
     */
    private String note;

    /**
     * Classifies the player by preferredPosition1 alone. A non-negative code is turned into a name
     * by PlayerViewHelper.positionName and matched against GK ignoring case, so gk or Gk also
     * count. A negative code returns false without the lookup.
     */
    public boolean isGoalkeeper() {
        // Comparing the boxed Integer with 0 unboxes it, so preferredPosition1 must be non-null
        // when this runs.
        if (preferredPosition1 >= 0)
            return PlayerViewHelper.positionName(preferredPosition1).equalsIgnoreCase("GK");
        return false;
    }

    /**
     * Returns the first entry of the split playStylesPlus string, or null when splitList returns
     * null or an empty array; the Second, Third and Fourth variants differ only in the index and
     * the matching length test.
     */
    @Nullable
    public String getPlayStylesPlusFirst() {
        // Splitting happens afresh on each call, so reading all four of these getters splits the
        // same string four times.
        String[] playStylesPlusList = PlayerViewHelper.splitList(playStylesPlus);
        // The null check comes before the length test so a null array is never dereferenced, and
        // length > 0 is what makes index 0 valid.
        if (playStylesPlusList != null && playStylesPlusList.length > 0)
            return playStylesPlusList[0];
        return null;
    }

    @Nullable
    public String getPlayStylesPlusSecond() {
        String[] playStylesPlusList = PlayerViewHelper.splitList(playStylesPlus);
        // Worked example: if splitList yields two entries, 2 > 1 passes and index 1 is returned,
        // while getPlayStylesPlusThird on the same input fails 2 > 2 and returns null.
        if (playStylesPlusList != null && playStylesPlusList.length > 1)
            return playStylesPlusList[1];
        return null;
    }

    @Nullable
    public String getPlayStylesPlusThird() {
        String[] playStylesPlusList = PlayerViewHelper.splitList(playStylesPlus);
        // Index 2 needs at least three entries, hence length > 2.
        if (playStylesPlusList != null && playStylesPlusList.length > 2)
            return playStylesPlusList[2];
        return null;
    }

    @Nullable
    public String getPlayStylesPlusFourth() {
        String[] playStylesPlusList = PlayerViewHelper.splitList(playStylesPlus);
        // Index 3 needs at least four entries; entries past the fourth are never returned by this
        // class.
        if (playStylesPlusList != null && playStylesPlusList.length > 3)
            return playStylesPlusList[3];
        return null;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public Integer getMAttr5() {
        return mAttr5;
    }

    public String getLikesSum() {
        return likesSum;
    }

    public Integer getMAttr6() {
        return mAttr6;
    }

    public String getLoanDateEnd() {
        return loanDateEnd;
    }

    public boolean isMarked() {
        return marked;
    }

    public Integer getLongPassing() {
        return longPassing;
    }

    public Integer getLongShots() {
        return longShots;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public Integer getMAttr1() {
        return mAttr1;
    }

    /**
     * Stores the argument without checking it, so passing null clears a previously set label.
     */
    public void setLabel(String category) {
        this.label = category;
    }

    public Integer getMAttr2() {
        return mAttr2;
    }

    /**
     * Any int is accepted, including negatives; passing -1 restores the field's initial value.
     */
    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public Integer getMAttr3() {
        return mAttr3;
    }

    /**
     * Stores the list reference itself rather than a copy; null is accepted and returns tags to
     * its initial state.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public Integer getMAttr4() {
        return mAttr4;
    }

    /**
     * Overwrites any earlier note; null is accepted.
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Reads mAttr5, the same field as getMAttr5, so the two always agree; every getMAttrNAlt pairs
     * with getMAttrN this way.
     */
    public Integer getMAttr5Alt() {
        return mAttr5;
    }

    public Integer getMAttr6Alt() {
        return mAttr6;
    }

    public Integer getMarking() {
        return marking;
    }

    public String getNationId() {
        return nationId;
    }

    public String getNationName() {
        return nationName;
    }

    public Integer getOverallRating() {
        return overallRating;
    }

    public Integer getPenalties() {
        return penalties;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Integer getPositioning() {
        return positioning;
    }

    public Integer getPotential() {
        return potential;
    }

    public Integer getPreferredFoot() {
        return preferredFoot;
    }

    /**
     * Returns the code isGoalkeeper tests; it is null if the key was missing.
     */
    public Integer getPreferredPosition1() {
        return preferredPosition1;
    }

    public Integer getPreferredPosition2() {
        return preferredPosition2;
    }

    public Integer getAcceleration() {
        return acceleration;
    }

    public Integer getPreferredPosition3() {
        return preferredPosition3;
    }

    public Integer getAge() {
        return age;
    }

    public Integer getReactions() {
        return reactions;
    }

    public Integer getAggression() {
        return aggression;
    }

    public Integer getReleaseClause() {
        return releaseClause;
    }

    /**
     * Object.clone copies each field value into a new Player. Boxed numbers and strings end up
     * shared, and since Integer and String are immutable, only the tags list can change under both
     * objects at once.
     */
    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        // super.clone does not throw here because the class implements Cloneable, but callers must
        // still handle the declared CloneNotSupportedException and cast the returned Object to
        // Player.
        return super.clone();
    }

    public Integer getAgility() {
        return agility;
    }

    public Integer getShortPassing() {
        return shortPassing;
    }

    public Integer getBalance() {
        return balance;
    }

    public Integer getShotPower() {
        return shotPower;
    }

    public Integer getBallControl() {
        return ballControl;
    }

    public Integer getSkillMoves() {
        return skillMoves;
    }

    public Integer getComposure() {
        return composure;
    }

    public Integer getSlidingTackle() {
        return slidingTackle;
    }

    public Integer getContractValidUntil() {
        return contractValidUntil;
    }

    public Integer getSprintSpeed() {
        return sprintSpeed;
    }

    public Integer getCrossing() {
        return crossing;
    }

    public Integer getStamina() {
        return stamina;
    }

    public Integer getCurve() {
        return curve;
    }

    public Integer getStandingTackle() {
        return standingTackle;
    }

    public Integer getDribbling() {
        return dribbling;
    }

    /**
     * Returns the stored list itself, not a copy, or null when setTags was never called.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Null when the JSON had no field_position key or held null for it.
     */
    public Integer getFieldPosition() {
        return fieldPosition;
    }

    public Integer getStrength() {
        return strength;
    }

    public Integer getFinishing() {
        return finishing;
    }

    public String getTeamId() {
        return teamId;
    }

    public Integer getFreeKickAccuracy() {
        return freeKickAccuracy;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getTotalIgs() {
        return totalIgs;
    }

    public String getGender() {
        return gender;
    }

    public Integer getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public Integer getVision() {
        return vision;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public Integer getVolleys() {
        return volleys;
    }

    public Integer getHeadingAccuracy() {
        return headingAccuracy;
    }

    public Integer getWage() {
        return wage;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWeakFootAbilityTypeCode() {
        return weakFootAbilityTypeCode;
    }

    public Integer getInterceptions() {
        return interceptions;
    }

    public Integer getWeight() {
        return weight;
    }

    /**
     * Boxed and possibly null, so unboxing it without a check would throw NullPointerException.
     */
    public Integer getJerseyNumber() {
        return jerseyNumber;
    }

    /**
     * Null until setNote has stored a value.
     */
    public String getNote() {
        return note;
    }

    public String getJoinTeamDateString() {
        return joinTeamDateString;
    }

    public Integer getMAttr1Alt() {
        return mAttr1;
    }

    public Integer getJumping() {
        return jumping;
    }

    public Integer getMAttr2Alt() {
        return mAttr2;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getMAttr3Alt() {
        return mAttr3;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    /**
     * Reads mAttr4, the same field as getMAttr4.
     */
    public Integer getMAttr4Alt() {
        return mAttr4;
    }
}
