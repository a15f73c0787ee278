/*
 * Holds one gender choice under the key "gender". getValue returns the string unchanged, and
 * getLabel puts the translated gender title and ": " before it.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class GenderFilter extends FilterItem {

    private final String value;

    public GenderFilter(String value) {
        this.value = value;
    }

    @Override
    public String getType() {
        return "gender";
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.filter_gender) + ": " + value;
    }
}
