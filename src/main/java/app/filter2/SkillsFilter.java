/*
 * Holds a skills value under the key "skills". getValue gives the int as decimal text, and
 * getLabel puts the translated skills word and ": " before it.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class SkillsFilter extends FilterItem {

    private final int value;

    public SkillsFilter(int value) {
        this.value = value;
    }

    @Override
    public String getType() {
        return "skills";
    }

    @Override
    public String getValue() {
        return String.valueOf(value);
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.word_skills) + ": " + value;
    }
}
