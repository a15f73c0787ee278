/*
 * Shows the current real-face filter value in its view holder, reading it from the global filter
 * list.
 */
package app.presenter.real;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.real_face.FilterRealFaceViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.RealFaceFilter;
import app.ui.base.BaseHolderPresenter;

public class FilterRealFacePresenter extends BaseHolderPresenter {
    private FilterRealFaceViewHolder holder;

    @Override
    public void bindData() {
        // Binding does nothing until setHolder supplies a holder.
        if (holder == null)
            return;

        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();

        if (filters == null) {
            holder.setValue(null);
            return;
        }

        // Only the first RealFaceFilter is used; with no list or no match the holder gets null.
        for (FilterItem item: filters) {
            if (item instanceof RealFaceFilter) {
                holder.setValue(item.getValue());
                return;
            }
        }

        holder.setValue(null);
    }

    public void setHolder(FilterRealFaceViewHolder holder) {
        this.holder = holder;
    }
}
