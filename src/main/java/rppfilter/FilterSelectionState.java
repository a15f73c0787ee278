package rppfilter;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.rpp.FilterRppItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.MinRppFilter;
import app.ui.base.BaseHolderPresenter;
import filtering.FilterSelectionListener;

/**
 * Restores the picked position and minimum rating of the rating-per-position row. The filter
 * keeps the position as its max and the rating as its min.
 */
public class FilterSelectionState extends BaseHolderPresenter {

    private FilterRppItemViewHolder viewHolder;

    public void attachView(FilterRppItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setDelegate(FilterSelectionListener delegate) {
        attach(delegate);
    }

    public void refresh() {
        bindData();
    }

    /**
     * Shows the first MinRppFilter of the filters being built, or clears the row when there is
     * none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof MinRppFilter) {
                    MinRppFilter f = (MinRppFilter) item;
                    viewHolder.setSelection(f.getMax(), f.getMin());
                    return;
                }
            }
        }
        viewHolder.setSelection(null, null);
    }
}
