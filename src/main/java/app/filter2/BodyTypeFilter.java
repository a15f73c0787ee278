/*
 * Wraps one body type choice under the key "body_type" and keeps the value used as the filter
 * apart from the text shown. getValue returns value unchanged, while getLabel passes display as
 * the only argument to the translated body type format string.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class BodyTypeFilter extends FilterItem {

    private final String value;
    private final String name;
    private final String display;

    public BodyTypeFilter(String value, String name, String display) {
        this.value = value;
        this.name = name;
        this.display = display;
    }

    @Override
    public String getType() {
        return "body_type";
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_body_type_representative), display);
    }
}
