/*
 * Keeps the color used as the filter value apart from the name that is shown. getValue returns
 * color under the key "haircolor", and getLabel puts the translated hair color title before name.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class HairColorFilter extends FilterItem {

    private String name;
    private String color;

    public HairColorFilter(String name, String color) {

        this.name = name;
        this.color = color;
    }

    @Override
    public String getType() {
        return "haircolor";
    }

    @Override
    public String getValue() {
        return color;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.filter_hair_color) + ": " + name;
    }

    public String getName() {
        return name;
    }
}
