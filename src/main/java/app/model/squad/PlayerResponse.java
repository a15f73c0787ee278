/*
 * Top-level Gson result for a player request, bundling the change list, match info and year info,
 * plus a token that code sets afterwards.
 */
package app.model.squad;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerResponse {



    @SerializedName("stats")
    @Expose
    private List<AttributeChange> stats = null;



    @SerializedName("info")
    @Expose
    private List<MatchInfo> info = null;

    @SerializedName("main")
    @Expose
    private FifaYearInfo main;

    private String token;

    public List<MatchInfo> getInfo() {
        return info;
    }

    public FifaYearInfo getMain() {return main;}

    public List<AttributeChange> getStats() {return stats; }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
