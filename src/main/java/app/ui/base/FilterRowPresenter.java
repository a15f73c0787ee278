/*
 * Base class for filter rows that read the shared filter list from GlobalActivity. A subclass
 * supplies its filter class and implements show and clear. refresh simply binds again.
 */
package app.ui.base;

import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.List;

import app.filter2.FilterItem;

/**
 * Presenter of a filter row that shows one kind of filter: each bind shows the first filter of
 * that kind among the filters being built, or clears the row when there is none.
 */
public abstract class FilterRowPresenter<V, F extends FilterItem> extends BaseHolderPresenter {

    /**
     * A class token for the runtime instanceof check and the cast, because the generic F is
     * erased.
     */
    private final Class<F> filterType;

    protected V viewHolder;

    protected FilterRowPresenter(Class<F> filterType) {
        this.filterType = filterType;
    }

    public void refresh() {
        bindData();
    }

    @Override
    public void bindData() {
        // With no holder bound yet, neither show nor clear is called.
        if (viewHolder == null) return;
        List<FilterItem> filters = GlobalActivity.getInstance().getFilters();
        if (filters != null) {
            for (FilterItem item : filters) {
                // Only the first match is shown and later filters of the same kind are ignored.
                // Subclasses of F match too.
                if (filterType.isInstance(item)) {
                    show(filterType.cast(item));
                    return;
                }
            }
        }
        // Reached both when the list is null and when nothing in it matches.
        clear();
    }

    /** Shows the given filter in the row. */
    protected abstract void show(F filter);

    /** Clears the row: no filter of this kind is set. */
    protected abstract void clear();
}
