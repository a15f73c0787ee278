/*
 * Gson model holding a "closest_pot" integer and a "pots" integer list. Either field stays null
 * when its key is absent from the JSON.
 */
package dataresponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PotsData {
    @Expose
    @SerializedName("closest_pot")
    private Integer closestPot;

    @Expose
    @SerializedName("pots")
    private List<Integer> pots;

    public Integer getClosestPot() {
        return closestPot;
    }

    public List<Integer> getPots() {
        return pots;
    }
}
