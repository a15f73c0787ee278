/*
 * Holds one foot choice under the key "foot". getValue returns the string unchanged, and getLabel
 * puts the translated foot title and ": " before it.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class FootFilter extends FilterItem {

    private final String value;

    public FootFilter(String value) {
        this.value = value;
    }

    @Override
    public String getType() {
        return "foot";
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.foot) + ": " + value;
    }
}
