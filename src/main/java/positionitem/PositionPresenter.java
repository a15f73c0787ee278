/*
 * Binds the position filter to its row. The base constructor gets PositionFilter.class as the
 * filter type this row handles, and setModel hands the selection listener to the base through
 * attach. attachView must run before show or clear, because both use the view holder without a
 * null check.
 */
package positionitem;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.positions.FilterPositionItemViewHolder;

import app.filter2.PositionFilter;
import app.ui.base.FilterRowPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the positions of the position filter in the positions row.
 */
public class PositionPresenter extends FilterRowPresenter<FilterPositionItemViewHolder, PositionFilter> {

    public PositionPresenter() {
        super(PositionFilter.class);
    }

    public void attachView(FilterPositionItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setModel(FilterSelectionListener delegate) {
        attach(delegate);
    }

    @Override
    protected void show(PositionFilter filter) {
        viewHolder.highlightPositions(filter.getValue());
    }

    @Override
    protected void clear() {
        // Passing null removes every highlighted position.
        viewHolder.highlightPositions(null);
    }
}
