/*
 * Holds a growth range as two strings under the key "player_growth". getValue joins min and max
 * with "-", and getLabel shows the same pair after the translated growth title. For example, "5"
 * and "15" give "5-15" as the value.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class PlayerGrowthFilter extends FilterItem {

    private final String min;
    private final String max;

    public PlayerGrowthFilter(String min, String max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public String getType() {
        return "player_growth";
    }

    @Override
    public String getValue() {
        return min + "-" + max;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.players_gro_title) + ": " + min + "-" + max;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }
}
