/*
 * Holds one player's record as Gson fills it from the JSON keys named in @SerializedName, plus a
 * few values that code sets itself (short name, nickname, page number and size). getStatGroups
 * uses isGoalkeeper, which turns preferredposition1 into a position name through PlayerViewHelper,
 * to pick the goalkeeper or the outfield builder. Both builders fill one shared statGroups map on
 * their first run and return that same map afterwards, keyed by lowercase group names. toSummary
 * packs ids, name, position and rating into a TeamInfo. The remaining members read or replace
 * single fields.
 */
package app.model.squad;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.util.PlayerViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Player {

  /**
   * Display names of the 29 outfield attributes. The builders read them by index (0-1 pace, 2-7
   * shooting, 8-13 passing, 14-19 dribbling, 20-24 defending, 25-28 under the heading key) and
   * lowercase them into map keys. Reordering or inserting an entry therefore files values under
   * the wrong name.
   */
  public static final String[] attributeNames = {
    "Acceleration",
    "Sprintspeed",
    "Positioning",
    "Finishing",
    "Shotpower",
    "Longshotsaccuracy",
    "Volleys",
    "Penalties",
    "Vision",
    "Crossing",
    "Freekickaccuracy",
    "Shortpassing",
    "Longpassing",
    "Curve",
    "Agility",
    "Balance",
    "Reactions",
    "Ballcontrol",
    "Dribbling",
    "Composure",
    "Interceptions",
    "Headingaccuracy",
    "Marking",
    "Standingtackle",
    "Slidingtackle",
    "Jumping",
    "Stamina",
    "Strength",
    "Aggression"
  };
  @Expose @SerializedName("longshots") private Integer longshots;
  @Expose @SerializedName("volleys") private Integer volleys;
  @Expose @SerializedName("gkdiving") private Integer gkdiving;
  @Expose @SerializedName("inserted") private String inserted;
  @Expose @SerializedName("interceptions") private Integer interceptions;
  @Expose @SerializedName("active") private Integer active;
  @Expose @SerializedName("crossing") private Integer crossing;
  @Expose @SerializedName("teamid") private Integer teamid;
  @Expose @SerializedName("potential") private Integer potential;
  @Expose @SerializedName("teamname") private String teamname;
  @Expose @SerializedName("gkreflexes") private Integer gkreflexes;
  @Expose @SerializedName("teamcolor1r") private Integer teamcolor1r;
  @Expose @SerializedName("reactions") private Integer reactions;
  @Expose @SerializedName("teamcolor1g") private Integer teamcolor1g;
  @Expose @SerializedName("composure") private Integer composure;
  @Expose @SerializedName("team_domesticprestige") private Integer teamDomesticPrestige;
  @Expose @SerializedName("vision") private Integer vision;
  @Expose @SerializedName("team_profitability") private Integer teamProfitability;
  @Expose @SerializedName("contractvaliduntil") private Integer contractvaliduntil;
  @Expose @SerializedName("teamcolor1b") private Integer teamcolor1b;
  @Expose @SerializedName("playerjointeamdate") private Integer playerjointeamdate;
  @Expose @SerializedName("teamcolor2r") private Integer teamcolor2r;
  @Expose @SerializedName("finishing") private Integer finishing;
  @Expose @SerializedName("teamcolor2g") private Integer teamcolor2g;
  @Expose @SerializedName("dribbling") private Integer dribbling;
  @Expose @SerializedName("teamcolor2b") private Integer teamcolor2b;
  @Expose @SerializedName("slidingtackle") private Integer slidingtackle;
  @Expose @SerializedName("foundationyear") private Integer foundationyear;
  @Expose @SerializedName("sprintspeed") private Integer sprintspeed;
  @Expose @SerializedName("leagueid") private Integer leagueid;
  @Expose @SerializedName("height") private Integer height;
  @Expose @SerializedName("leaguename") private String leaguename;
  @Expose @SerializedName("preferredposition2") private Integer preferredposition2;
  @Expose @SerializedName("loandateend") private @Nullable String loandateend;
  @Expose @SerializedName("strength") private Integer strength;
  @Expose @SerializedName("nationid") private Integer nationid;
  @Expose @SerializedName("birthdate") private Integer birthdate;
  @Expose @SerializedName("nationname") private String nationname;
  @Expose @SerializedName("age") private Integer age;
  @Expose @SerializedName("jerseynumber") private Integer jerseynumber;
  @Expose @SerializedName("ballcontrol") private Integer ballcontrol;
  @Expose @SerializedName("release_clause") private String releaseClause;
  @Expose @SerializedName("shotpower") private Integer shotpower;
  @Expose @SerializedName("joinedteam") private String joinedteam;
  @Expose @SerializedName("trait1") private Integer trait1;
  @Expose @SerializedName("cardPosition") private @Nullable String cardPosition;
  @Expose @SerializedName("weight") private Integer weight;
  @Expose @SerializedName("playstyles") private @Nullable String playstyles;
  @Expose @SerializedName("hashighqualityhead") private Integer hashighqualityhead;
  @Expose @SerializedName("playstylesPlus") private @Nullable String playstylesPlus;
  @Expose @SerializedName("balance") private Integer balance;
  /**
   * Parsed into PositionRoles items, each of which pairs a position string with a list of
   * app.api.model.Player. That is a different Player type from this class.
   */
  @Expose @SerializedName("rolesPerPosition") private @Nullable List<PositionRoles> rolesPerPosition;
  @Expose @SerializedName("firstname") private String firstname;
  @Expose @SerializedName("gender") private String gender;
  private String shortName;
  @Expose @SerializedName("commonnameid") private String commonnameid;
  @Expose @SerializedName("gkkicking") private Integer gkkicking;
  private String nickname;
  @Expose @SerializedName("lastname") private String lastname;
  @Expose @SerializedName("internationalrep") private Integer internationalrep;
  @Expose @SerializedName("fullname") private String fullname;
  @Expose @SerializedName("shortpassing") private Integer shortpassing;
  /**
   * mAttr1 to mAttr6 feed, in order, the six stat groups built below. Each is passed as the second
   * ValueCounts argument, in both the outfield and the goalkeeper builder.
   */
  @Expose @SerializedName("m_attr1") private Integer mAttr1;
  @Expose @SerializedName("freekickaccuracy") private Integer freekickaccuracy;
  private HashMap<String, ValueCounts> statGroups;
  @Expose @SerializedName("m_attr2") private Integer mAttr2;
  @Expose @SerializedName("skillmoves") private Integer skillmoves;
  @Expose @SerializedName("m_attr3") private Integer mAttr3;
  @Expose @SerializedName("attackingworkrate") private Integer attackingworkrate;
  @Expose @SerializedName("m_attr4") private Integer mAttr4;
  @Expose @SerializedName("aggression") private Integer aggression;
  @Expose @SerializedName("m_attr5") private Integer mAttr5;
  @Expose @SerializedName("acceleration") private Integer acceleration;
  @Expose @SerializedName("m_attr6") private Integer mAttr6;
  @Expose @SerializedName("headingaccuracy") private Integer headingaccuracy;
  @Expose @SerializedName("totalstats") private Integer totalstats;
  @Expose @SerializedName("modifier") private Integer modifier;
  @Expose @SerializedName("totaligs") private Integer totaligs;
  @Expose @SerializedName("gkhandling") private Integer gkhandling;
  @Expose @SerializedName("traits") private String traits;
  @Expose @SerializedName("defensiveworkrate") private Integer defensiveworkrate;
  @Expose @SerializedName("specialities") private String specialities;
  @Expose @SerializedName("nationality") private Integer nationality;
  @Expose @SerializedName("value") private Integer value;
  @Expose @SerializedName("preferredfoot") private Integer preferredfoot;
  @Expose @SerializedName("wage") private Integer wage;
  @Expose @SerializedName("weakfootabilitytypecode") private Integer weakfootabilitytypecode;
  @Expose @SerializedName("bodytypecode") private Integer bodytypecode;
  @Expose @SerializedName("jumping") private Integer jumping;
  @Expose @SerializedName("curve") private Integer curve;
  @Expose @SerializedName("personality") private Integer personality;
  @Expose @SerializedName("agility") private Integer agility;
  @Expose @SerializedName("stamina") private Integer stamina;
  @Expose @SerializedName("positioning") private Integer positioning;
  @Expose @SerializedName("playerid") private Integer playerid;
  @Expose @SerializedName("standingtackle") private Integer standingtackle;
  @Expose @SerializedName("marking") private Integer marking;
  @Expose @SerializedName("preferredposition3") private Integer preferredposition3;
  @Expose @SerializedName("gkpositioning") private Integer gkpositioning;
  @Expose @SerializedName("preferredposition1") private Integer preferredposition1;
  @Expose @SerializedName("skillmoveslikelihood") private Integer skillmoveslikelihood;
  @Expose @SerializedName("longpassing") private Integer longpassing;
  @Expose @SerializedName("skintonecode") private Integer skintonecode;
  @Expose @SerializedName("penalties") private Integer penalties;
  @Expose @SerializedName("overallrating") private Integer overallrating;
  @Expose @SerializedName("isretiring") private Integer isretiring;
  @Expose @SerializedName("preferredposition4") private Integer preferredposition4;
  private int pageNumber = 0;
  private int pageSize = 0;

  /**
   * A negative preferredposition1 returns false without calling PlayerViewHelper. Otherwise the
   * position name is compared to "GK" ignoring case. The field is unboxed for the sign test, so it
   * must be non-null when this runs.
   */
  public boolean isGoalkeeper() {
    if (this.preferredposition1 >= 0) {
      String position = PlayerViewHelper.positionName(preferredposition1);
      return position.equalsIgnoreCase("GK");
    } else return false;
  }

  /**
   * The ratings per position are worked out for outfield positions, so a goalkeeper has none to
   * show.
   */
  public boolean isRppHidden() {
    // Delegates to isGoalkeeper, so it follows the same sign check and "GK" comparison.
    return isGoalkeeper();
  }

  /**
   * Picks the builder through isGoalkeeper on every call. Because both builders share the
   * statGroups cache, the map from the first call is returned from then on.
   */
  public HashMap<String, ValueCounts> getStatGroups() {
    if (this.isGoalkeeper()) {
      return buildGoalkeeperStatGroups();
    } else {
      return buildOutfieldStatGroups();
    }
  }

  /**
   * On the first call it builds six groups, each mapping lowercase attribute names to this
   * player's values; later calls return the cached map unchanged. Values replaced through the
   * setters after that first call do not appear in it. The method is public, so a direct call on a
   * goalkeeper before getStatGroups leaves outfield groups in the cache.
   */
  public HashMap<String, ValueCounts> buildOutfieldStatGroups() {
    if (this.statGroups == null) {
      this.statGroups = new HashMap<>();

      {
        // The braces give _subAttributes, valueCounts and key their own scope, so each group block
        // can reuse the same names.
        HashMap<String, Integer> _subAttributes = new HashMap<>();
        _subAttributes.put(Player.attributeNames[0].toLowerCase(Locale.ENGLISH), acceleration);
        _subAttributes.put(Player.attributeNames[1].toLowerCase(Locale.ENGLISH), sprintspeed);
        // Pairs acceleration and sprintspeed with mAttr1. HashMap keeps no insertion order, so
        // code reading the sub-attributes should not rely on their order.
        ValueCounts valueCounts = new ValueCounts(_subAttributes, this.mAttr1);
        // Yields "player_pace". Groups must be looked up by these lowercase keys.
        String key = "Player_Pace".toLowerCase(Locale.ENGLISH);
        this.statGroups.put(key, valueCounts);
      }

      {
        HashMap<String, Integer> _subAttributes = new HashMap<>();
        _subAttributes.put(Player.attributeNames[2].toLowerCase(Locale.ENGLISH), positioning);
        _subAttributes.put(Player.attributeNames[3].toLowerCase(Locale.ENGLISH), finishing);
        _subAttributes.put(Player.attributeNames[4].toLowerCase(Locale.ENGLISH), shotpower);
        // Index 5 spells "Longshotsaccuracy", so the key becomes "longshotsaccuracy" while the
        // value comes from the longshots field.
        _subAttributes.put(Player.attributeNames[5].toLowerCase(Locale.ENGLISH), longshots);
        _subAttributes.put(Player.attributeNames[6].toLowerCase(Locale.ENGLISH), volleys);
        _subAttributes.put(Player.attributeNames[7].toLowerCase(Locale.ENGLISH), penalties);
        // The shooting group takes six sub-attributes, indices 2 to 7, together with mAttr2.
        ValueCounts valueCounts = new ValueCounts(_subAttributes, this.mAttr2);
        String key = "Player_Shooting".toLowerCase(Locale.ENGLISH);
        this.statGroups.put(key, valueCounts);
      }

      {
        HashMap<String, Integer> _subAttributes = new HashMap<>();
        _subAttributes.put(Player.attributeNames[8].toLowerCase(Locale.ENGLISH), vision);
        _subAttributes.put(Player.attributeNames[9].toLowerCase(Locale.ENGLISH), crossing);
        // The key "freekickaccuracy" holds the freekickaccuracy field; the passing group covers
        // indices 8 to 13 with mAttr3.
        _subAttributes.put(Player.attributeNames[10].toLowerCase(Locale.ENGLISH), freekickaccuracy);
        _subAttributes.put(Player.attributeNames[11].toLowerCase(Locale.ENGLISH), shortpassing);
        _subAttributes.put(Player.attributeNames[12].toLowerCase(Locale.ENGLISH), longpassing);
        _subAttributes.put(Player.attributeNames[13].toLowerCase(Locale.ENGLISH), curve);
        ValueCounts valueCounts = new ValueCounts(_subAttributes, this.mAttr3);
        String key = "Player_Passing".toLowerCase(Locale.ENGLISH);
        this.statGroups.put(key, valueCounts);
      }

      {
        HashMap<String, Integer> _subAttributes = new HashMap<>();
        _subAttributes.put(Player.attributeNames[14].toLowerCase(Locale.ENGLISH), agility);
        _subAttributes.put(Player.attributeNames[15].toLowerCase(Locale.ENGLISH), balance);
        _subAttributes.put(Player.attributeNames[16].toLowerCase(Locale.ENGLISH), reactions);
        _subAttributes.put(Player.attributeNames[17].toLowerCase(Locale.ENGLISH), ballcontrol);
        _subAttributes.put(Player.attributeNames[18].toLowerCase(Locale.ENGLISH), dribbling);
        _subAttributes.put(Player.attributeNames[19].toLowerCase(Locale.ENGLISH), composure);
        // Agility, balance, reactions, ball control, dribbling and composure go with mAttr4 under
        // "player_dribbling".
        ValueCounts valueCounts = new ValueCounts(_subAttributes, this.mAttr4);
        String key = "Player_Dribbling".toLowerCase(Locale.ENGLISH);
        this.statGroups.put(key, valueCounts);
      }

      {
        HashMap<String, Integer> _subAttributes = new HashMap<>();
        // "Interceptions" lowercases to "interceptions" only because the locale is fixed; the
        // defending group covers indices 20 to 24 with mAttr5.
        _subAttributes.put(Player.attributeNames[20].toLowerCase(Locale.ENGLISH), interceptions);
        _subAttributes.put(Player.attributeNames[21].toLowerCase(Locale.ENGLISH), headingaccuracy);
        _subAttributes.put(Player.attributeNames[22].toLowerCase(Locale.ENGLISH), marking);
        _subAttributes.put(Player.attributeNames[23].toLowerCase(Locale.ENGLISH), standingtackle);
        _subAttributes.put(Player.attributeNames[24].toLowerCase(Locale.ENGLISH), slidingtackle);
        ValueCounts valueCounts = new ValueCounts(_subAttributes, this.mAttr5);
        String key = "Player_Defending".toLowerCase(Locale.ENGLISH);
        this.statGroups.put(key, valueCounts);
      }

      {
        HashMap<String, Integer> _subAttributes = new HashMap<>();
        _subAttributes.put(Player.attributeNames[25].toLowerCase(Locale.ENGLISH), jumping);
        _subAttributes.put(Player.attributeNames[26].toLowerCase(Locale.ENGLISH), stamina);
        _subAttributes.put(Player.attributeNames[27].toLowerCase(Locale.ENGLISH), strength);
        _subAttributes.put(Player.attributeNames[28].toLowerCase(Locale.ENGLISH), aggression);
        ValueCounts valueCounts = new ValueCounts(_subAttributes, this.mAttr6);
        // Jumping, stamina, strength and aggression go with mAttr6 under "player_heading", the
        // same key the goalkeeper builder uses for its sixth group.
        String key = "Player_Heading".toLowerCase(Locale.ENGLISH);
        this.statGroups.put(key, valueCounts);
      }
    }

    // Returns the cached map itself, so any change a caller makes to it shows in every later call.
    return statGroups;
  }

  /**
   * The TeamInfo constructor takes its values by position. The order here (three formatted ids,
   * fullname, position name, overallrating, shortName, nickname) must match its parameters.
   */
  public TeamInfo toSummary() {
    // playerid, teamid and nationid each pass through formatIdOrDash as the boxed value.
    String username = PlayerViewHelper.formatIdOrDash(this.playerid);
    String element = PlayerViewHelper.formatIdOrDash(this.teamid);
    String videoLink = PlayerViewHelper.formatIdOrDash(this.nationid);
    String created = this.fullname;
    // Unlike isGoalkeeper, no sign check comes before positionName here.
    String voteCount = PlayerViewHelper.positionName(this.preferredposition1);

    return new TeamInfo(
        username,
        element,
        videoLink,
        created,
        voteCount,
        this.overallrating,
        this.shortName,
        this.nickname);
  }

  /**
   * Builds the same six keys as the outfield builder. Five groups carry only their mAttr value and
   * a null sub-attribute map; only "player_defending" gets sub-attributes, taken from acceleration
   * and sprintspeed with mAttr5. It shares statGroups with the outfield builder, so it returns
   * whichever map was cached first.
   */
  public HashMap<String, ValueCounts> buildGoalkeeperStatGroups() {
    if (statGroups == null) {
      statGroups = new HashMap<>();
      {
        // ValueCounts receives null here, so anything reading sub-attributes from these groups
        // gets null instead of a map.
        ValueCounts valueCounts = new ValueCounts(null, this.mAttr1);
        String key = "Player_Pace".toLowerCase(Locale.ENGLISH);
        statGroups.put(key, valueCounts);
      }

      {
        ValueCounts valueCounts = new ValueCounts(null, this.mAttr2);
        String key = "Player_Shooting".toLowerCase(Locale.ENGLISH);
        statGroups.put(key, valueCounts);
      }

      {
        ValueCounts valueCounts = new ValueCounts(null, this.mAttr3);
        String key = "Player_Passing".toLowerCase(Locale.ENGLISH);
        statGroups.put(key, valueCounts);
      }

      {
        ValueCounts valueCounts = new ValueCounts(null, this.mAttr4);
        String key = "Player_Dribbling".toLowerCase(Locale.ENGLISH);
        statGroups.put(key, valueCounts);
      }

      {
        HashMap<String, Integer> _subAttributes = new HashMap<>();
        // These are the same keys, "acceleration" and "sprintspeed", as in the outfield pace
        // group, here filed under the defending key.
        _subAttributes.put(attributeNames[0].toLowerCase(Locale.ENGLISH), acceleration);
        _subAttributes.put(attributeNames[1].toLowerCase(Locale.ENGLISH), sprintspeed);
        ValueCounts valueCounts = new ValueCounts(_subAttributes, this.mAttr5);
        String key = "Player_Defending".toLowerCase(Locale.ENGLISH);
        statGroups.put(key, valueCounts);
      }

      {
        ValueCounts valueCounts = new ValueCounts(null, this.mAttr6);
        String key = "Player_Heading".toLowerCase(Locale.ENGLISH);
        statGroups.put(key, valueCounts);
      }
    }

    return statGroups;
  }

  /**
   * The getters below return their field directly, so any boxed value may be null when its JSON
   * key was missing.
   */
  public Integer getGkkicking() {
    return gkkicking;
  }

  public Integer getTotalstats() {
    return totalstats;
  }

  public Integer getGkpositioning() {
    return gkpositioning;
  }

  public String getTraits() {
    return traits;
  }

  public Integer getGkreflexes() {
    return gkreflexes;
  }

  public Integer getValue() {
    return value;
  }

  public Integer getHashighqualityhead() {
    return hashighqualityhead;
  }

  public Integer getVision() {
    return vision;
  }

  public Integer getHeadingaccuracy() {
    return headingaccuracy;
  }

  public Integer getVolleys() {
    return volleys;
  }

  public Integer getHeight() {
    return height;
  }

  /**
   * Returns what setPageSize stored, or 0 if it was never called.
   */
  public int getPageSize() {
    return pageSize;
  }

  public Integer getInterceptions() {
    return interceptions;
  }

  /**
   * Returns what setPageNumber stored, or 0 if it was never called.
   */
  public int getPageNumber() {
    return pageNumber;
  }

  public Integer getInternationalrep() {
    return internationalrep;
  }

  public Integer getWage() {
    return wage;
  }

  public Integer getIsretiring() {
    return isretiring;
  }

  public Integer getWeakfootabilitytypecode() {
    return weakfootabilitytypecode;
  }

  public Integer getJerseynumber() {
    return jerseynumber;
  }

  public Integer getWeight() {
    return weight;
  }

  public String getJoinedteam() {
    return joinedteam;
  }

  public Integer getJumping() {
    return jumping;
  }

  public String getLastname() {
    return lastname;
  }

  /**
   * The setters replace the field only. Stat groups already cached keep the value read when they
   * were built.
   */
  public void setAcceleration(Integer acceleration) {
    this.acceleration = acceleration;
  }

  public String getLeaguename() {
    return leaguename;
  }

  public void setAggression(Integer aggression) {
    this.aggression = aggression;
  }

  /**
   * Null when the JSON had no loandateend.
   */
  public @Nullable String getLoandateend() {
    return loandateend;
  }

  public void setAgility(Integer agility) {
    this.agility = agility;
  }

  public Integer getLongpassing() {
    return longpassing;
  }

  public void setBalance(Integer balance) {
    this.balance = balance;
  }

  public Integer getLongshots() {
    return longshots;
  }

  public void setBallcontrol(Integer ballcontrol) {
    this.ballcontrol = ballcontrol;
  }

  /**
   * The same value the pace group's ValueCounts received when the groups were built.
   */
  public Integer getMAttr1() {
    return mAttr1;
  }

  public void setComposure(Integer composure) {
    this.composure = composure;
  }

  public Integer getMAttr2() {
    return mAttr2;
  }

  public void setCrossing(Integer crossing) {
    this.crossing = crossing;
  }

  public Integer getMAttr3() {
    return mAttr3;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public Integer getMAttr4() {
    return mAttr4;
  }

  /**
   * Supplies the shortName slot that toSummary passes to TeamInfo.
   */
  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public Integer getMAttr5() {
    return mAttr5;
  }

  public void setCurve(Integer curve) {
    this.curve = curve;
  }

  /**
   * The same value the "player_heading" group received in both builders.
   */
  public Integer getMAttr6() {
    return mAttr6;
  }

  public void setDribbling(Integer dribbling) {
    this.dribbling = dribbling;
  }

  public Integer getMarking() {
    return marking;
  }

  public void setFinishing(Integer finishing) {
    this.finishing = finishing;
  }

  public Integer getNationid() {
    return nationid;
  }

  public void setFreekickaccuracy(Integer freekickaccuracy) {
    this.freekickaccuracy = freekickaccuracy;
  }

  public void setHeadingaccuracy(Integer headingaccuracy) {
    this.headingaccuracy = headingaccuracy;
  }

  public Integer getAcceleration() {
    return acceleration;
  }

  public Integer getOverallrating() {
    return overallrating;
  }

  public void setInterceptions(Integer interceptions) {
    this.interceptions = interceptions;
  }

  public Integer getAge() {
    return age;
  }

  public Integer getPenalties() {
    return penalties;
  }

  public void setJumping(Integer jumping) {
    this.jumping = jumping;
  }

  public Integer getAggression() {
    return aggression;
  }

  public Integer getPlayerid() {
    return playerid;
  }

  public void setLongpassing(Integer longpassing) {
    this.longpassing = longpassing;
  }

  public Integer getAgility() {
    return agility;
  }

  /**
   * Null when the JSON had no playstyles entry.
   */
  public @Nullable String getPlaystyles() {
    return playstyles;
  }

  public void setLongshots(Integer longshots) {
    this.longshots = longshots;
  }

  public Integer getAttackingworkrate() {
    return attackingworkrate;
  }

  public @Nullable String getPlaystylesPlus() {
    return playstylesPlus;
  }

  public void setMarking(Integer marking) {
    this.marking = marking;
  }

  public Integer getBalance() {
    return balance;
  }

  public Integer getPositioning() {
    return positioning;
  }

  public void setPenalties(Integer penalties) {
    this.penalties = penalties;
  }

  public Integer getBallcontrol() {
    return ballcontrol;
  }

  public Integer getPotential() {
    return potential;
  }

  public void setPositioning(Integer positioning) {
    this.positioning = positioning;
  }

  public Integer getBodytypecode() {
    return bodytypecode;
  }

  public Integer getPreferredfoot() {
    return preferredfoot;
  }

  public void setReactions(Integer reactions) {
    this.reactions = reactions;
  }

  /**
   * Null when the JSON had no cardPosition entry.
   */
  public @Nullable String getCardPosition() {
    return cardPosition;
  }

  /**
   * The raw code that isGoalkeeper and toSummary both pass to PlayerViewHelper.positionName.
   */
  public Integer getPreferredposition1() {
    return preferredposition1;
  }

  public void setShortpassing(Integer shortpassing) {
    this.shortpassing = shortpassing;
  }

  public Integer getComposure() {
    return composure;
  }

  public Integer getPreferredposition2() {
    return preferredposition2;
  }

  public void setShotpower(Integer shotpower) {
    this.shotpower = shotpower;
  }

  public Integer getContractvaliduntil() {
    return contractvaliduntil;
  }

  public Integer getPreferredposition3() {
    return preferredposition3;
  }

  public void setSlidingtackle(Integer slidingtackle) {
    this.slidingtackle = slidingtackle;
  }

  public Integer getCrossing() {
    return crossing;
  }

  public Integer getReactions() {
    return reactions;
  }

  public void setSprintspeed(Integer sprintspeed) {
    this.sprintspeed = sprintspeed;
  }

  public String getNickname() {
    return nickname;
  }

  public String getReleaseClause() {
    return releaseClause;
  }

  public void setStamina(Integer stamina) {
    this.stamina = stamina;
  }

  public String getShortName() {
    return shortName;
  }

  /**
   * Returns the parsed list itself, or null when the JSON had none.
   */
  public @Nullable List<PositionRoles> getRolesPerPosition() {
    return rolesPerPosition;
  }

  public void setStandingtackle(Integer standingtackle) {
    this.standingtackle = standingtackle;
  }

  public Integer getCurve() {
    return curve;
  }

  public Integer getShortpassing() {
    return shortpassing;
  }

  public void setStrength(Integer strength) {
    this.strength = strength;
  }

  public Integer getDefensiveworkrate() {
    return defensiveworkrate;
  }

  public Integer getShotpower() {
    return shotpower;
  }

  public void setVision(Integer vision) {
    this.vision = vision;
  }

  public Integer getDribbling() {
    return dribbling;
  }

  public Integer getSkillmoves() {
    return skillmoves;
  }

  public void setVolleys(Integer volleys) {
    this.volleys = volleys;
  }

  public Integer getSlidingtackle() {
    return slidingtackle;
  }

  /**
   * No range check is made, so any int, including a negative one, is stored.
   */
  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public Integer getFinishing() {
    return finishing;
  }

  public String getSpecialities() {
    return specialities;
  }

  public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  public String getFirstname() {
    return firstname;
  }

  public Integer getSprintspeed() {
    return sprintspeed;
  }

  public Integer getFreekickaccuracy() {
    return freekickaccuracy;
  }

  public Integer getStamina() {
    return stamina;
  }

  public String getFullname() {
    return fullname;
  }

  public Integer getStandingtackle() {
    return standingtackle;
  }

  public String getGender() {
    return gender;
  }

  public Integer getStrength() {
    return strength;
  }

  /**
   * The getter is spelled getLeagueId while the field is leagueid; both refer to the "leagueid"
   * JSON key.
   */
  public Integer getLeagueId() {
    return leagueid;
  }

  public Integer getTeamid() {
    return teamid;
  }

  public Integer getGkdiving() {
    return gkdiving;
  }

  public String getTeamname() {
    return teamname;
  }

  public Integer getGkhandling() {
    return gkhandling;
  }

  /**
   * Returns totaligs exactly as parsed, or null if the key was absent.
   */
  public Integer getTotaligs() {
    return totaligs;
  }
}
