/*
 * Copies the skills, weak foot and minimum values from the global filters into a
 * FilterSkillsWeakFootItemViewHolder. bindData does nothing until setViewHolder has supplied a
 * holder. Each value starts at 0 and keeps that value unless a matching filter holds a parsable
 * integer.
 */
package filter.skills;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.skills_weak_foot.FilterSkillsWeakFootItemViewHolder;

import app.filter2.FilterItem;
import app.filter2.MinSkillsFilter;
import app.filter2.MinWeakFootFilter;
import app.filter2.SkillsFilter;
import app.filter2.WeakFootFilter;
import app.ui.base.BaseHolderPresenter;

import java.util.List;

public class SkillsWeakFootPresenter extends BaseHolderPresenter {
    private FilterSkillsWeakFootItemViewHolder viewHolder;



    @Override
    public void bindData() {
        // No holder has been set, so there is nothing to update.
        if (viewHolder == null) return;

        //Update with values from filters... ppl should see their selected stuff...

        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters == null) {
            // Without filters every selection is reset to 0.
            viewHolder.updateSelections(0,0,0,0,0,0);
            return;
        }

        int skills = 0;
        int weakFoot = 0;
        int minSkills = 0;
        int minWeakFoot = 0;

        // Each type is overwritten by later matches, so the last parsable filter of a type wins.
        for (FilterItem filter : filters) {

            if (filter instanceof SkillsFilter) {
                // A non-numeric value such as "x" leaves skills at its previous value, 0 or an
                // earlier parsed number.
                try {
                    skills = Integer.parseInt(filter.getValue());
                } catch (NumberFormatException e) {
                    //Ignore..
                }
            } else if (filter instanceof WeakFootFilter) {
                try {
                    weakFoot = Integer.parseInt(filter.getValue());
                } catch (NumberFormatException e) {
                    //Ignore
                }
            } else if (filter instanceof MinSkillsFilter) {
                try {
                    minSkills = Integer.parseInt(((MinSkillsFilter)filter).getValue());
                } catch (NumberFormatException e) {
                    //Ignore
                }
            } else if (filter instanceof MinWeakFootFilter) {
                try {
                    minWeakFoot = Integer.parseInt(((MinWeakFootFilter)filter).getValue());
                } catch (NumberFormatException e) {
                    //Ignore
                }
            }

        }

        // Arguments go in the order skills, weakFoot, minSkills, 0, minWeakFoot, 0, so the fourth
        // and sixth positions always receive 0.
        viewHolder.updateSelections(skills, weakFoot, minSkills, 0, minWeakFoot, 0);
    }

    public void setViewHolder(FilterSkillsWeakFootItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
