package footitem;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.foot.FilterFootItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.FootFilter;
import app.ui.base.BaseHolderPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the chosen preferred foot in the foot row.
 */
public class FootPresenter extends BaseHolderPresenter {

    private FilterFootItemViewHolder viewHolder;

    public void attachView(FilterFootItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setDelegate(FilterSelectionListener delegate) {
        attach(delegate);
    }

    /**
     * Shows the first FootFilter of the filters being built, or clears the row when there is
     * none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof FootFilter) {
                    FootFilter f = (FootFilter) item;
                    viewHolder.setSelectedFoot(f.getValue());
                    return;
                }
            }
        }
        viewHolder.setSelectedFoot(null);
    }
}
