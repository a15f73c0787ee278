package potentialitem;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.potential.FilterPotentialViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.PlayerPotentialFilter;
import app.ui.base.BaseHolderPresenter;
import filtering.FilterSelectionListener;

/**
 * Sets the potential row's range from the potential filter.
 */
public class PotentialPresenter extends BaseHolderPresenter {

    private FilterPotentialViewHolder viewHolder;

    public void attachView(FilterPotentialViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setModel(FilterSelectionListener delegate) {
        attach(delegate);
    }

    public void refresh() {
        bindData();
    }

    /**
     * Shows the first PlayerPotentialFilter of the filters being built, or clears the row when
     * there is none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof PlayerPotentialFilter) {
                    PlayerPotentialFilter f = (PlayerPotentialFilter) item;
                    viewHolder.setRange(f.getMinPotential(), f.getMaxPotential());
                    return;
                }
            }
        }
        viewHolder.setRange(null, null);
    }
}
