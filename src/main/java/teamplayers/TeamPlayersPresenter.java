/*
 * Presenter that passes ad requests from the app bus to the team players view: any AdRequestEvent
 * makes it call showLoading, and every other event is ignored. It must be attached before events
 * can reach it, because attachView is what subscribes it to the bus.
 */
package teamplayers;

import com.syrovik.app.App;

import app.bus.BusListener;
import base.BasePresenter;
import events.AdRequestEvent;

/**
 * Tells the attached squad list to reveal its ad row whenever an AdRequestEvent arrives on the
 * bus.
 */
public class TeamPlayersPresenter extends BasePresenter implements BusListener {

    private TeamPlayersView view;

    public TeamPlayersPresenter() {
        // Injection sets the base class's bus, which attachView registers on.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof AdRequestEvent) {
            view.showLoading();
        }
    }

    public void attachView(TeamPlayersView view) {
        this.view = view;
        register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }
}
