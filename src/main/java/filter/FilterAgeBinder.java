/*
 * Pushes the current age range into a filter view holder. It scans the global filter list for the
 * first PlayerAgeFilter and passes its min and max. When the list is null or holds no such filter,
 * it passes a null range instead.
 */
package filter;

import app.filter2.FilterItem;
import app.filter2.PlayerAgeFilter;
import app.ui.base.BaseHolderPresenter;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.age.FilterAgeViewHolder;

import java.util.List;

public class FilterAgeBinder extends BaseHolderPresenter {

    private FilterAgeViewHolder view;

    @Override
    public void bindData() {
        // Binding does nothing until setViewHolder has supplied a holder.
        if (view == null) {
            return;
        }
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters == null) {
            view.setRange(null,null);
            return;
        }
        for (FilterItem item : filters) {
            if (item instanceof PlayerAgeFilter) {
                view.setRange(((PlayerAgeFilter) item).getMin(), ((PlayerAgeFilter) item).getMax());
                return;
            }
        }
        view.setRange(null,null);
    }

    public void setViewHolder(FilterAgeViewHolder viewHolder) {
        this.view = viewHolder;
    }
}
