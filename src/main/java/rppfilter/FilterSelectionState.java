/*
 * Binds the minimum rating-per-position filter to its row. The base constructor gets
 * MinRppFilter.class as the filter type, and setDelegate hands the selection listener on through
 * attach. attachView must run before show or clear, which call the view holder unchecked.
 */
package rppfilter;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.rpp.FilterRppItemViewHolder;

import app.filter2.MinRppFilter;
import app.ui.base.FilterRowPresenter;
import filtering.FilterSelectionListener;

/**
 * Restores the picked position and minimum rating of the rating-per-position row. The filter
 * keeps the position as its max and the rating as its min.
 */
public class FilterSelectionState extends FilterRowPresenter<FilterRppItemViewHolder, MinRppFilter> {

    public FilterSelectionState() {
        super(MinRppFilter.class);
    }

    public void attachView(FilterRppItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setDelegate(FilterSelectionListener delegate) {
        attach(delegate);
    }

    @Override
    protected void show(MinRppFilter filter) {
        viewHolder.setSelection(filter.getMax(), filter.getMin());
    }

    @Override
    protected void clear() {
        // Passing null for both resets the position and the rating together.
        viewHolder.setSelection(null, null);
    }
}
