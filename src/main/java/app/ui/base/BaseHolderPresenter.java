package app.ui.base;

import app.base.BasePresenter;
import app.page.FilterSelectionListener;
import app.page.PageListener;

public abstract class BaseHolderPresenter extends BasePresenter implements PageListener {

    private FilterSelectionListener attachedView;

    public BaseHolderPresenter() {
    }

    /**
     * A null page clears the stored reference without registering. A non-null page gets this
     * presenter as listener, so bindData runs on each selection.
     */
    public void attach(FilterSelectionListener page) {
        this.attachedView = page;
        if (page != null)
            page.registerListener(this);
    }

    @Override
    public void onPageSelected() {
        bindData();
    }

    public abstract void bindData();

}
