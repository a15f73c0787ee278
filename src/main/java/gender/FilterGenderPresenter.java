/*
 * GenderFilter.class goes to the base presenter. show highlights the filter's value, and clear
 * passes null to remove the highlight. setView sets the inherited viewHolder, and it must come
 * first because show and clear both dereference it.
 */
package gender;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.gender.FilterGenderItemViewHolder;

import app.filter2.GenderFilter;
import app.ui.base.FilterRowPresenter;

/**
 * Highlights the chosen gender in the gender row.
 */
public class FilterGenderPresenter extends FilterRowPresenter<FilterGenderItemViewHolder, GenderFilter> {

    public FilterGenderPresenter() {
        super(GenderFilter.class);
    }

    public void setView(FilterGenderItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    protected void show(GenderFilter filter) {
        viewHolder.highlightGender(filter.getValue());
    }

    @Override
    protected void clear() {
        viewHolder.highlightGender(null);
    }
}
