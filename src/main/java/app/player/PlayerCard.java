/*
 * A Gson model of one player in search results and update lists, filled either from JSON or
 * through the constructor; every field is text, and SerializedName ties each field to its
 * snake_case key.
 */
package app.player;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player as the search lists it. The image fields are paths on the image host or absolute
 * http(s) URLs; link is what the details screen opens for the player.
 */
public class PlayerCard {
    /**
     * Gson's string adapter also accepts a JSON number, so a rating sent as 87 arrives as "87".
     */
    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("position")
    private String position;

    @Expose
    @SerializedName("player_image")
    private String playerImage;

    @Expose
    @SerializedName("club_image")
    private String clubImage;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Kept apart from id; both come from the JSON, and neither is derived from the other.
     */
    @Expose
    @SerializedName("resource_id")
    private String resourceId;

    @Expose
    @SerializedName("nation_image")
    private String nationImage;

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * The builders in PlayerViewHelper pass the nation flag fourth and the club badge tenth.
     */
    public PlayerCard(String rating, String position, String playerImage, String nationImage, String name,
                      String fullName, String version, String id, String resourceId, String clubImage, String link) {
        // Each argument is stored as passed, with no null check, so a missing value comes back as
        // null from its getter.
        this.rating = rating;
        this.position = position;
        this.playerImage = playerImage;
        this.clubImage = clubImage;
        this.name = name;
        this.fullName = fullName;
        this.version = version;
        this.id = id;
        this.resourceId = resourceId;
        this.nationImage = nationImage;
        this.link = link;
    }

    public String getRating() {
        return rating;
    }

    public String getPosition() {
        return position;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public String getClubImage() {
        return clubImage;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getNationImage() {
        return nationImage;
    }

    public String getLink() {
        return link;
    }
}
