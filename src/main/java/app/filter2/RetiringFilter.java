/*
 * Turns a retiring flag into a yes or no label under the key "retiring". getValue returns the raw
 * flag.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class RetiringFilter extends FilterItem {

    private final String value;

    public RetiringFilter(String value) {
        this.value = value;
    }

    @Override
    public String getLabel() {
        String retiring;

        // Only the exact string "1" reads as yes, and anything else gives no. value must not be
        // null, since equals is called on it.
        if (value.equals("1")) {
            retiring = App.getStringById(R.string.word_yes);
        } else {
            retiring = App.getStringById(R.string.word_no);
        }
        return String.format(App.getStringById(R.string.filter_retiring_representative), retiring);
    }

    @Override
    public String getType() {
        return "retiring";
    }

    @Override
    public String getValue() {
        return value;
    }
}
