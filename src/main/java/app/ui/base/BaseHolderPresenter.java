package app.ui.base;

import base.BasePresenter;
import filtering.FilterSelectionListener;
import filtering.FilterObserver;

/**
 * Binds a presenter to a filter source. attach registers this presenter as an observer, and each
 * filter change then calls the subclass's bindData. Passing a null page clears the stored page and
 * skips registration.
 */
public abstract class BaseHolderPresenter extends BasePresenter implements FilterObserver {

    private FilterSelectionListener attachedView;

    public BaseHolderPresenter() {
    }

    public void attach(FilterSelectionListener page) {
        this.attachedView = page;
        if (page != null)
            page.registerObserver(this);
    }

    @Override
    public void onFiltersChanged() {
        bindData();
    }

    public abstract void bindData();

}
