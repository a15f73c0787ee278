/*
 * Range filter on potential, keyed "player_potential", that keeps both bounds as the strings given
 * and joins them with a hyphen for the value and the label.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class PlayerPotentialFilter extends FilterItem {
    private final String minPotential;
    private final String maxPotential;

    public PlayerPotentialFilter(String min, String max) {
        minPotential = min;
        maxPotential = max;
    }

    @Override
    public String getType() {
        return "player_potential";
    }

    @Override
    public String getValue() {
        // The bounds are neither parsed nor checked, so 70 and 85 give "70-85", and a null bound
        // appears as the text "null".
        return minPotential + "-" + maxPotential;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.player_potential_title) + ": " + minPotential + "-" + maxPotential;
    }

    public String getMaxPotential() {
        return maxPotential;
    }

    public String getMinPotential() {
        return minPotential;
    }
}
