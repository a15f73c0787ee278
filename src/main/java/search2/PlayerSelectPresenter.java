package search2;

import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.list.ItemClickListener;
import app.navigation.ScreenNavigator;
import app.prefs.AppRepository;
import eventbus.EventBus;
import events.PlayerSelectedEvent;
import app.player.PlayerCard;

public class PlayerSelectPresenter implements ItemClickListener<PlayerCard> {

    AppRepository dataManager;

    ScreenNavigator screenNavigator;

    EventBus eventBus;
    /**
     * The value is -1 when no index was given, and it is passed unchanged in the selection event.
     */
    private int selectedIndex = -1;
    private int type;

    public PlayerSelectPresenter(int type) {
        App.getAppComponent().inject(this);
        this.type = type;
    }

    public PlayerSelectPresenter(int type, int index) {
        App.getAppComponent().inject(this);
        this.type = type;
        selectedIndex = index;
    }

    /**
     * Type 850 only posts a selection event with the player id and index. Other types need the
     * global activity, close the search, and open the player's details for the cached version.
     */
    @Override
    public void onItemClick(PlayerCard item) {
        if (type == 850) {
            eventBus.post(new PlayerSelectedEvent(item.getId(), selectedIndex));
        } else if(GlobalActivity.getInstance() == null){
            return;
        } else {
            GlobalActivity.getInstance().closeSearch();
            screenNavigator.openPlayerDetails(item.getId(), dataManager.getCache().getSessionId());
        }
    }
}
