/*
 * Holds a rating range as two strings under the key "player_rating". getValue joins min and max
 * with "-", and getLabel shows the same pair after the translated rating title. For example, "80"
 * and "90" give "80-90".
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class RatingRangeFilter extends FilterItem {

    private final String min;
    private final String max;

    public RatingRangeFilter(String min, String max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public String getType() {
        return "player_rating";
    }

    @Override
    public String getValue() {
        return min + "-" + max;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.filter_rating) + ": " + min + "-" + max;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }
}
