/*
 * Mutable holder for one player's listing attributes (nation, league, position, club, rank,
 * rating, age, scores, selection flag and a sort index), with a plain getter for each and setters
 * for most. It holds no logic: values arrive through one of two constructors and the setters, and
 * name, playerKey, sortIndex and both scores can only be given through setters. Neither
 * constructor checks its arguments, so null strings are stored as given.
 */
package app.player;

import app.search.SearchViewModel;

public class PlayerItem {

    /**
     * Readable through getTeam but has no setter, so it can only be given through the second
     * constructor.
     */
    private SearchViewModel team;
    private String nation;
    private String league;
    private String position;
    private String club;
    private int rank;
    private String name;
    private int rating;
    private String playerKey;
    /**
     * Boxed, so it stays null when built with the default constructor or given a null age.
     */
    private Integer age;
    private boolean selected;
    private int sortIndex;
    private float averageScore;
    private float bestScore;

    /**
     * rank, rating and sortIndex start at -1 and both scores at 0; all strings, age and team stay
     * null until set.
     */
    public PlayerItem() {
        this.rank = -1;
        this.selected = false;
        this.rating = -1;
        this.sortIndex = -1;
        this.averageScore = 0f;
        this.bestScore = 0f;
    }

    /**
     * A null rating becomes 0, not -1, so an item built here never holds the default constructor's
     * rating. The rating, sortIndex and flag assignments at the top only set starting values;
     * rating and selected are overwritten from the arguments below.
     */
    public PlayerItem(SearchViewModel team, String nation, String league, String position, int rank, String club, Integer rating, boolean selected, Integer age) {
        this.rating = -1;
        this.sortIndex = -1;
        this.selected = false;
        this.averageScore = 0;
        this.bestScore = 0;


        this.team = team;
        this.nation = nation;
        this.league = league;
        this.position = position;
        this.rank = rank;
        this.club = club;
        this.rating = rating != null ? rating : 0;
        this.selected = selected;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public int getRating() {
        return rating;
    }

    public String getPosition() {
        return position;
    }

    public String getLeague() {
        return league;
    }

    public Integer getAge() {
        return age;
    }

    public int getRank() {
        return rank;
    }

    public String getNation() {
        return nation;
    }

    public String getPlayerKey() {
        return playerKey;
    }

    public String getClub() {
        return club;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public SearchViewModel getTeam() {
        return team;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public float getBestScore() {
        return bestScore;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPlayerKey(String playerKey) {
        this.playerKey = playerKey;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setAverageScore(float averageScore) {
        this.averageScore = averageScore;
    }

    public void setBestScore(float bestScore) {
        this.bestScore = bestScore;
    }
}
