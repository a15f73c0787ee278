/*
 * Makes the group view holder show the group name currently chosen among the global filters, or
 * clear its selection when there is none. bindData does nothing until setViewHolder has supplied a
 * holder.
 */
package filtergroup;

import app.filter2.FilterItem;
import app.filter2.GroupNameFilter;
import app.ui.base.BaseHolderPresenter;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.group.FilterGroupItemViewHolder;

import java.util.List;

public class FilterGroupPresenter extends BaseHolderPresenter {

    private FilterGroupItemViewHolder viewHolder;

    @Override
    public void bindData() {
        if (viewHolder == null)
            return;

        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();

        if (filters == null) {
            viewHolder.selectValue(null);
        } else {
            // The first GroupNameFilter wins and later ones are ignored; if the loop finds none,
            // null clears the selection below.
            for (FilterItem item : filters) {
                if (item instanceof GroupNameFilter) {
                    viewHolder.selectValue(((GroupNameFilter) item).getName());
                    return;
                }
            }
            viewHolder.selectValue(null);
        }
    }

    public void setViewHolder(FilterGroupItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
