package wageitem;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.wage.FilterWageItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.WageRangeFilter;
import app.ui.base.BaseHolderPresenter;
import filtering.FilterSelectionListener;

/**
 * Sets the wage row's range from the wage filter.
 */
public class FilterWageBinder extends BaseHolderPresenter {

    private FilterWageItemViewHolder viewHolder;

    public void setViewHolder(FilterWageItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void attachPresenter(FilterSelectionListener delegate) {
        attach(delegate);
    }

    /**
     * Shows the first WageRangeFilter of the filters being built, or clears the row when there is
     * none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof WageRangeFilter) {
                    WageRangeFilter f = (WageRangeFilter) item;
                    viewHolder.setRange(f.getMin(), f.getMax());
                    return;
                }
            }
        }
        viewHolder.setRange(null, null);
    }
}
