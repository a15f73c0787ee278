/*
 * One page of results parsed by Gson: a players list plus totalResults, pageNum and year, nested
 * by PlayerResponse under its data key.
 */
package app.player2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerPage {
    @SerializedName("players")
    @Expose
    private List<Player> players;
    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;
    @SerializedName("pageNum")
    @Expose
    private Integer pageNum;
    @SerializedName("year")
    @Expose
    private String year;

    public List<Player> getPlayers() {
        return players;
    }
}
