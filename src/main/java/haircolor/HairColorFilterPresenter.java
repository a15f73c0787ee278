/*
 * HairColorFilter.class goes to the base presenter. show passes the filter's getName result, not a
 * raw value, to the row, and clear passes null to unmark it. attachView sets the inherited
 * viewHolder and setDelegate hands the screen to attach. attachView must come before show or
 * clear, which use viewHolder directly.
 */
package haircolor;

import com.syrovik.app.mvp.search_and_filters.filter.list.items.hair_color.FilterHairColorItemViewHolder;

import app.filter2.HairColorFilter;
import app.ui.base.FilterRowPresenter;
import filtering.FilterSelectionListener;

/**
 * Highlights the chosen hair colour, by its shown name, in the hair colour row.
 */
public class HairColorFilterPresenter extends FilterRowPresenter<FilterHairColorItemViewHolder, HairColorFilter> {

    public HairColorFilterPresenter() {
        super(HairColorFilter.class);
    }

    public void attachView(FilterHairColorItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setDelegate(FilterSelectionListener delegate) {
        attach(delegate);
    }

    @Override
    protected void show(HairColorFilter filter) {
        viewHolder.setSelectedValue(filter.getName());
    }

    @Override
    protected void clear() {
        viewHolder.setSelectedValue(null);
    }
}
