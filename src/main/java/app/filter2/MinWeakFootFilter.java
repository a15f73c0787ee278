/*
 * Holds a minimum weak foot value under the key "min_wf". getValue gives the int as decimal text,
 * and getLabel passes it to the translated minimum weak foot format string.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class MinWeakFootFilter extends FilterItem {

    private final int value;

    public MinWeakFootFilter(int value) {
        this.value = value;
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_weak_foot_min_representative), value);
    }

    @Override
    public String getType() {
        return "min_wf";
    }

    @Override
    public String getValue() {
        return String.valueOf(value);
    }
}
