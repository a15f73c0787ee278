/*
 * Holds one defensive work rate choice. getType gives the fixed key "dwr", getValue returns the
 * string unchanged, and getLabel puts the translated defensive work rate title before it.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class DefensiveWorkRateFilter extends FilterItem {

    private final String value;

    public DefensiveWorkRateFilter(String value) {
        this.value = value;
    }

    @Override
    public String getType() {
        return "dwr";
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.filter_item_work_rates_defensive) + ": " + value;
    }
}
