package app.filter.result;

import com.syrovik.app.App;

import app.bus.BusListener;
import events.AdRequestEvent;
import base.BasePresenter;
import filter.FilterResultView;

/**
 * Tells the attached screen that its ads are ready whenever an AdRequestEvent arrives on the bus.
 */
public class FilterResultPresenter extends BasePresenter implements BusListener {

    private FilterResultView filterPresenter;

    public FilterResultPresenter() {
        // Injection sets the base class's bus, which attach registers on.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof AdRequestEvent) {
            filterPresenter.onReady();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        filterPresenter = null;
    }

    /**
     * Registers on the bus, so events reach onEvent only after attach.
     */
    public void attach(FilterResultView filterPresenter) {
        this.filterPresenter = filterPresenter;
        register(this);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onReset() {

    }

}
