/*
 * On attachView, stores the view, subscribes itself to the view's FilterDataSource when one
 * exists, and clears the error. detach undoes the subscription and drops the view.
 */
package presenter;

import datasource.FilterSelectionListener;

public abstract class BasePresenter extends base.BasePresenter implements FilterSelectionListener {

    protected MvpView view;

    @Override
    public void detach() {
        super.detach();
        // Unsubscribes before clearing view, since afterwards the data source can no longer be
        // reached from here.
        if (view != null && view.getDataSource() != null)
            view.getDataSource().removeListener(this);
        view = null;
    }

    public void bindData() {

    }

    public void attachView(MvpView view) {
        this.view = view;
        if (view != null && view.getDataSource() != null)
            view.getDataSource().addListener(this);
        setError(null);
    }

    abstract public void setError(String error);

    abstract public void refresh();
}
