/*
 * Holds a minimum skill count under the key "min_skills". getValue gives the number as decimal
 * text, and getLabel passes the same int to the translated minimum skills format string.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class MinSkillsFilter extends FilterItem {

    private final int min;

    public MinSkillsFilter(int min) {
        this.min = min;
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_skills_min_representative), min);
    }

    @Override
    public String getType() {
        return "min_skills";
    }

    @Override
    public String getValue() {
        return String.valueOf(min);
    }
}
