/*
 * Binds the wage filter row. The base FilterRowPresenter, given the WageRangeFilter class, decides
 * when show or clear runs. These then push the filter's min and max, or nulls, into the row's view
 * holder. setViewHolder must be called before either of them runs.
 */
package wageitem;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.wage.FilterWageItemViewHolder;

import app.filter2.WageRangeFilter;
import app.ui.base.FilterRowPresenter;
import filtering.FilterSelectionListener;

/**
 * Sets the wage row's range from the wage filter.
 */
public class FilterWageBinder extends FilterRowPresenter<FilterWageItemViewHolder, WageRangeFilter> {

    public FilterWageBinder() {
        super(WageRangeFilter.class);
    }

    public void setViewHolder(FilterWageItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void attachPresenter(FilterSelectionListener delegate) {
        attach(delegate);
    }

    @Override
    protected void show(WageRangeFilter filter) {
        viewHolder.setRange(filter.getMin(), filter.getMax());
    }

    @Override
    protected void clear() {
        viewHolder.setRange(null, null);
    }
}
