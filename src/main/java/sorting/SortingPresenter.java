/*
 * Reads the global filter list on each bind and pushes two values to the attached
 * FilterSortingItemViewHolder: the columns of the first StatColumnsFilter and the value of the
 * first SortFilter. If no view holder is attached, the bind does nothing. If the filter list is
 * null or holds no match, null is passed for that value.
 */
package sorting;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.sorting.FilterSortingItemViewHolder;

import java.util.List;

import app.api.model.SortOption;
import app.filter2.FilterItem;
import app.filter2.SortFilter;
import app.filter2.StatColumnsFilter;
import app.ui.base.BaseHolderPresenter;

/**
 * Fills the sorting row: the chosen stat columns can be sorted by as well, and the current sort
 * key is highlighted.
 */
public class SortingPresenter extends BaseHolderPresenter {

    private FilterSortingItemViewHolder viewHolder;

    public void attachViewHolder(FilterSortingItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<SortOption> columns = null;
        String sortKey = null;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                // The null checks keep the first match. A later filter of the same kind is used
                // only if an earlier one returned null.
                if (item instanceof StatColumnsFilter && columns == null) {
                    columns = ((StatColumnsFilter) item).getColumns();
                } else if (item instanceof SortFilter && sortKey == null) {
                    sortKey = item.getValue();
                }
            }
        }
        // The columns come first: selectSortKey also marks the column that is the sort key.
        viewHolder.setStats(columns);
        viewHolder.selectSortKey(sortKey);
    }
}
