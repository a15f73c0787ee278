package reputationitem;

import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.search_and_filters.filter.list.items.intl_reputation.FilterIntlReputationItemViewHolder;

import java.util.List;

import app.filter2.FilterItem;
import app.filter2.IntlReputationFilter;
import app.ui.base.BaseHolderPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the chosen international reputation in its row.
 */
public class IntlReputationPresenter extends BaseHolderPresenter {

    private FilterIntlReputationItemViewHolder viewHolder;

    public void attachView(FilterIntlReputationItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setModel(FilterSelectionListener delegate) {
        attach(delegate);
    }

    public void refresh() {
        bindData();
    }

    /**
     * Shows the first IntlReputationFilter of the filters being built, or clears the row when
     * there is none.
     */
    @Override
    public void bindData() {
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                if (item instanceof IntlReputationFilter) {
                    IntlReputationFilter f = (IntlReputationFilter) item;
                    viewHolder.highlightRating(f.getValue());
                    return;
                }
            }
        }
        viewHolder.highlightRating(null);
    }
}
