/*
 * Fills a filter value row from the global filter list: the first ValueRangeFilter found supplies
 * min and max to the view holder. With no list, or no such filter, the range is set to null, null.
 */
package app.filter.value;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.value.FilterValueItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.ValueRangeFilter;
import app.ui.base.BaseHolderPresenter;

public class FilterValueBinder extends BaseHolderPresenter {
    private FilterValueItemViewHolder viewHolder;

    public FilterValueBinder() {

    }

    @Override
    public void bindData() {
        // Nothing is bound until setViewHolder has been called.
        if (viewHolder == null) {
            return;
        }
        List<FilterItem> items = GlobalActivity.getInstance().getFilters();
        if (items == null) {
            viewHolder.setRange(null, null);
            return;
        }

        for (FilterItem filter : items) {
            if (filter instanceof ValueRangeFilter) {
                viewHolder.setRange(((ValueRangeFilter) filter).getMin(), ((ValueRangeFilter) filter).getMax());
                return;
            }
        }
        viewHolder.setRange(null, null);
    }

    public void setViewHolder(FilterValueItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
