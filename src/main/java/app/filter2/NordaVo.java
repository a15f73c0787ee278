/*
 * Holds a release clause range as two optional strings under the key "clause". getValue always
 * joins both with "-". getLabel shortens each bound present with NumberUtils.abbreviate and picks
 * its wording from which bounds are there.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;
import app.util.NumberUtils;

public class NordaVo extends FilterItem {

    private final String min;
    private final String max;

    public NordaVo(String min, String max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public String getLabel() {

        // A bound counts as present when it is non-null and not empty. For example, min "2500000"
        // and max "10000000" give the title then ": 2.5M-10M". Only min gives ": > 2.5M", only max
        // gives ": < 10M", and neither gives the bare title.
        if ((min != null && min.length() > 0) && (max != null && max.length() > 0)) {
            return App.getStringById(R.string.filter_release_clause) + ": " + NumberUtils.abbreviate(min) + "-" + NumberUtils.abbreviate(max);
        } else if (min != null && min.length() > 0) {
            return App.getStringById(R.string.filter_release_clause) + ": > " + NumberUtils.abbreviate(min);
        } else if (max != null && max.length() > 0) {
            return App.getStringById(R.string.filter_release_clause) + ": < " + NumberUtils.abbreviate(max);
        } else {
            return App.getStringById(R.string.filter_release_clause);
        }
    }

    @Override
    public String getType() {
        return "clause";
    }

    @Override
    public String getValue() {
        return min + "-" + max;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }
}
