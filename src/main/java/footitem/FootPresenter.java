/*
 * FootFilter.class goes to the base presenter. show and clear are overridden: show marks the
 * filter's value, and clear passes null to unmark it. attachView sets the inherited viewHolder and
 * setDelegate hands the screen to attach. attachView must come before show or clear, since both
 * use viewHolder directly.
 */
package footitem;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.foot.FilterFootItemViewHolder;

import app.filter2.FootFilter;
import app.ui.base.FilterRowPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the chosen preferred foot in the foot row.
 */
public class FootPresenter extends FilterRowPresenter<FilterFootItemViewHolder, FootFilter> {

    public FootPresenter() {
        super(FootFilter.class);
    }

    public void attachView(FilterFootItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setDelegate(FilterSelectionListener delegate) {
        attach(delegate);
    }

    @Override
    protected void show(FootFilter filter) {
        viewHolder.setSelectedFoot(filter.getValue());
    }

    @Override
    protected void clear() {
        viewHolder.setSelectedFoot(null);
    }
}
