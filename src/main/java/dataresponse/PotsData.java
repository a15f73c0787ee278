package dataresponse;

import java.util.List;

import json.Exported;
import json.JsonKey;

/**
 * Both fields are boxed and start as null. Check for null before unboxing closestPot or iterating
 * pots.
 */
public class PotsData {
    @Exported
    @JsonKey("closest_pot")
    private Integer closestPot;

    @Exported
    @JsonKey("pots")
    private List<Integer> pots;

    public Integer getClosestPot() {
        return closestPot;
    }

    public List<Integer> getPots() {
        return pots;
    }
}
