/*
 * Keeps the sort field apart from its order text under the key "sort". Only value is returned by
 * getValue, and only order appears in the label after the translated sorting title.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class SortFilter extends FilterItem {

    private final String value;
    private final String order;

    public SortFilter(String value, String order) {
        this.value = value;
        this.order = order;
    }

    @Override
    public String getType() {
        return "sort";
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.filter_item_sorting) + ": " + order;
    }
}
