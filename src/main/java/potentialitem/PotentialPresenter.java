/*
 * Binds the potential filter to its row. The base constructor gets PlayerPotentialFilter.class as
 * the filter type this row handles, and setModel passes the selection listener to the base through
 * attach. show copies the minimum and maximum potential into the row, and clear passes null for
 * both ends. attachView must come first, since both use the view holder unchecked.
 */
package potentialitem;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.potential.FilterPotentialViewHolder;

import app.filter2.PlayerPotentialFilter;
import app.ui.base.FilterRowPresenter;
import filtering.FilterSelectionListener;

/**
 * Sets the potential row's range from the potential filter.
 */
public class PotentialPresenter extends FilterRowPresenter<FilterPotentialViewHolder, PlayerPotentialFilter> {

    public PotentialPresenter() {
        super(PlayerPotentialFilter.class);
    }

    public void attachView(FilterPotentialViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setModel(FilterSelectionListener delegate) {
        attach(delegate);
    }

    @Override
    protected void show(PlayerPotentialFilter filter) {
        viewHolder.setRange(filter.getMinPotential(), filter.getMaxPotential());
    }

    @Override
    protected void clear() {
        viewHolder.setRange(null, null);
    }
}
