/*
 * Stands for a chosen group by name. getLabel puts the translated group title before the name,
 * while getType and getValue both return null (StatColumnsFilter does the same) instead of a key
 * and value.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class GroupNameFilter extends FilterItem {

    private String name;
    private String groupKey;

    public GroupNameFilter(String name, String groupKey) {

        this.name = name;
        this.groupKey = groupKey;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getValue() {
        return null;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.filter_group) + ": " + name;
    }

    public String getName() {
        return name;
    }
}
