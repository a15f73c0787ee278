/*
 * Holds a height range in centimetres under the key "player_height". getValue sends the two bounds
 * as they are, and getLabel shows them in centimetres and also in feet and inches through
 * PlayerViewHelper.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;
import app.util.PlayerViewHelper;

public class HeightFilter extends FilterItem {

    private final int min;
    private final int max;

    public HeightFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public String getLabel() {
        // The feet come from cmToFeet. The centimetres left after taking away that many whole feet
        // (feetInchesToCm with zero inches) are then turned into inches, and the same steps run
        // for max.
        int minFeet = PlayerViewHelper.cmToFeet(min);
        int minInch = PlayerViewHelper.cmToInches(min - PlayerViewHelper.feetInchesToCm(minFeet, 0));

        int maxFeet = PlayerViewHelper.cmToFeet(max);
        int maxInch = PlayerViewHelper.cmToInches(max - PlayerViewHelper.feetInchesToCm(maxFeet, 0));

        return String.format(App.getStringById(R.string.filter_height_representative), min, max, minFeet, minInch, maxFeet, maxInch);
    }

    @Override
    public String getType() {
        return "player_height";
    }

    @Override
    public String getValue() {
        // For example, min 170 and max 190 give "170-190".
        return min + "-" + max;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
