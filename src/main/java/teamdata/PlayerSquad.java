/*
 * Gson model of one team reply, read through getters: the team and its rival as Team2, the
 * details, three player lists, kick takers, manager and kit images. setTeamId is the only setter,
 * so a caller can fill in the id after parsing. Any key absent from the reply leaves its field
 * null, the lists included.
 */
package teamdata;

import app.player2.Player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A team's page: the team, its details, its players and staff. players holds the line-up (players
 * with a field position), allPlayers the whole squad and loans the players on loan, which the
 * team screen shows in a tab of their own when there are any.
 */
public class PlayerSquad {
    /**
     * Holds the two name parts separately; nothing here joins them.
     */
    public static class Manager {
        @Expose
        @SerializedName("firstname")
        private String firstName;

        @Expose
        @SerializedName("lastname")
        private String lastName;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    /**
     * One kit, of which only the image URL is parsed.
     */
    public static class Uniform {
        @Expose
        @SerializedName("image_url")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }

    @Expose
    @SerializedName("teamid")
    private String teamId;

    @Expose
    @SerializedName("team")
    private Team2 team;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("details")
    private TeamDetails details;

    @Expose
    @SerializedName("players")
    private List<Player> players;

    @Expose
    @SerializedName("allPlayers")
    private List<Player> allPlayers;

    @Expose
    @SerializedName("loans")
    private List<Player> loans;

    @Expose
    @SerializedName("kickTakers")
    private KickTakers kickTakers;

    @Expose
    @SerializedName("manager")
    private Manager manager;

    @Expose
    @SerializedName("rival_team")
    private Team2 rivalTeam;

    /**
     * Kit images, in the order the reply lists them.
     */
    @Expose
    @SerializedName("uniforms")
    private List<Uniform> uniforms;

    public String getTeamId() {
        return teamId;
    }

    /**
     * Overwrites whatever "teamid" the reply carried.
     */
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public Team2 getTeam() {
        return team;
    }

    public String getLogo() {
        return logo;
    }

    public TeamDetails getDetails() {
        return details;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public List<Player> getAllPlayers() {
        return allPlayers;
    }

    public List<Player> getLoanedPlayers() {
        return loans;
    }

    /**
     * Returns the same loans list as getLoanedPlayers, not a copy.
     */
    public List<Player> getEntries() {
        return loans;
    }

    public KickTakers getKickTakers() {
        return kickTakers;
    }

    public Manager getManager() {
        return manager;
    }

    public Team2 getRivalTeam() {
        return rivalTeam;
    }

    public List<Uniform> getUniforms() {
        return uniforms;
    }
}
