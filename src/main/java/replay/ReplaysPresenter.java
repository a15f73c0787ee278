/*
 * Keeps a reference to the replies panel view from attachView until detach. detach runs the base
 * detach first and then drops the view.
 */
package replay;

import base.BasePresenter;

/**
 * Presenter of the replies panel: holds the panel while its view exists.
 */
public class ReplaysPresenter extends BasePresenter {

    private ReplaysView view;

    public void attachView(ReplaysView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
    }
}
