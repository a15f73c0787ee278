/*
 * Binds the retiring filter to its row through the base presenter, which is told the filter type
 * by class. setViewHolder must run before show or clear, because both use the view holder without
 * a null check.
 */
package retiringfilter;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.retiring.FilterRetiringViewHolder;

import app.filter2.RetiringFilter;
import app.ui.base.FilterRowPresenter;

/**
 * Highlights the chosen answer ("1" yes, "0" no) in the retiring row.
 */
public class RetiringPresenter extends FilterRowPresenter<FilterRetiringViewHolder, RetiringFilter> {

    public RetiringPresenter() {
        super(RetiringFilter.class);
    }

    public void setViewHolder(FilterRetiringViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    protected void show(RetiringFilter filter) {
        viewHolder.setValue(filter.getValue());
    }

    @Override
    protected void clear() {
        // Passing null leaves neither answer highlighted.
        viewHolder.setValue(null);
    }
}
