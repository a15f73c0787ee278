/*
 * List item that only supplies the layout for the skills and weak foot filter row.
 */
package filter.skills;

import com.fcm.R;

import app.list.ListItem;

public class SkillsWeakFootLayoutProvider implements ListItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_skills_weak_foot;
    }
}
