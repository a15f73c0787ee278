package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

/// Filter item for a minimum RPP range.
public class MinRppFilter extends FilterItem {

    private String max;
    private String min;

    /// Creates a minimum RPP filter with min and max bounds.
    public MinRppFilter(String max, String min) {
        // The constructor takes max first, but the value and label put min first. For example, min
        // 10 and max 20 give "10_20".
        this.max = max;
        this.min = min;
    }

    @Override
    public String getValue() {
        return
                String.format("%s_%s", this.min, this.max);
    }

    @Override
    public String getType() {
        return "min_rpp";
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.rpp_filter_representative), this.min, this.max);
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }
}
