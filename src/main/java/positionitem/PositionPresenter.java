package positionitem;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.positions.FilterPositionItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.PositionFilter;
import app.ui.base.BaseHolderPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the positions of the position filter in the positions row.
 */
public class PositionPresenter extends BaseHolderPresenter {

    private FilterPositionItemViewHolder viewHolder;

    public void attachView(FilterPositionItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setModel(FilterSelectionListener delegate) {
        attach(delegate);
    }

    public void refresh() {
        bindData();
    }

    /**
     * Shows the first PositionFilter of the filters being built, or clears the row when there is
     * none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof PositionFilter) {
                    PositionFilter f = (PositionFilter) item;
                    viewHolder.highlightPositions(f.getValue());
                    return;
                }
            }
        }
        viewHolder.highlightPositions(null);
    }
}
