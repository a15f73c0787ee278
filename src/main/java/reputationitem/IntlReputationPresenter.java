/*
 * Binds the international reputation filter to its row. The filter class passed to the base
 * constructor selects which filter the row follows, and setModel hands the selection listener to
 * the base through attach. show highlights the filter's value, and clear removes the highlight by
 * passing null. attachView must come first, since both use the view holder unchecked.
 */
package reputationitem;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.intl_reputation.FilterIntlReputationItemViewHolder;

import app.filter2.IntlReputationFilter;
import app.ui.base.FilterRowPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the chosen international reputation in its row.
 */
public class IntlReputationPresenter extends FilterRowPresenter<FilterIntlReputationItemViewHolder, IntlReputationFilter> {

    public IntlReputationPresenter() {
        super(IntlReputationFilter.class);
    }

    public void attachView(FilterIntlReputationItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setModel(FilterSelectionListener delegate) {
        attach(delegate);
    }

    @Override
    protected void show(IntlReputationFilter filter) {
        viewHolder.highlightRating(filter.getValue());
    }

    @Override
    protected void clear() {
        viewHolder.highlightRating(null);
    }
}
