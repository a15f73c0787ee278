package retiringfilter;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.retiring.FilterRetiringViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.RetiringFilter;
import app.ui.base.BaseHolderPresenter;

/**
 * Highlights the chosen answer ("1" yes, "0" no) in the retiring row.
 */
public class RetiringPresenter extends BaseHolderPresenter {

    private FilterRetiringViewHolder viewHolder;

    public void setViewHolder(FilterRetiringViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Shows the first RetiringFilter of the filters being built, or clears the row when there is
     * none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof RetiringFilter) {
                    RetiringFilter f = (RetiringFilter) item;
                    viewHolder.setValue(f.getValue());
                    return;
                }
            }
        }
        viewHolder.setValue(null);
    }
}
