/*
 * Holds a weight range in grams under the key "player_weight". getValue sends both bounds as whole
 * kilograms, and getLabel shows kilograms and pounds, the pounds worked out by
 * PlayerViewHelper.gramsToPounds.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;
import app.util.PlayerViewHelper;

public class WeightFilter extends FilterItem {

    private final int min;
    private final int max;

    public WeightFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public String getLabel() {
        int minLbs = PlayerViewHelper.gramsToPounds(min);
        int maxLbs = PlayerViewHelper.gramsToPounds(max);

        int minKg = toKilograms(min);
        int maxKg = toKilograms(max);

        return String.format(App.getStringById(R.string.filter_weight_representative), minKg, maxKg, minLbs, maxLbs);
    }

    private int toKilograms(int grams) {
        // grams / 1000 is integer division, so for example 75500 grams gives 75.
        return Math.round(grams / 1000);
    }

    @Override
    public String getType() {
        return "player_weight";
    }

    @Override
    public String getValue() {
        return toKilograms(min) + "-" + toKilograms(max);
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
