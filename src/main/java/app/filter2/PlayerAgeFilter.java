/*
 * Holds an age range as two strings under the key "player_age". Both getValue and getLabel join
 * min and max with "-" without checking them. For example, "18" and "23" give the value "18-23"
 * and the label with the translated age title before ": 18-23".
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class PlayerAgeFilter extends FilterItem {

    private final String min;
    private final String max;

    public PlayerAgeFilter(String min, String max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public String getType() {
        return "player_age";
    }

    @Override
    public String getValue() {
        return min + "-" + max;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.filter_age) + ": " + min + "-" + max;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }
}
