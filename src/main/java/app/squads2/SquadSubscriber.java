/*
 * Handles a click on a community squad item by opening the builder for that squad's id through a
 * ScreenNavigator injected in the constructor; a null item is ignored.
 */
package app.squads2;

import app.list.ItemClickListener;
import app.navigation.ScreenNavigator;
import com.syrovik.app.App;
import com.syrovik.app.model.community_squads.CommunitySquad;

import javax.inject.Inject;

public class SquadSubscriber implements ItemClickListener<CommunitySquad> {

    @Inject ScreenNavigator view;

    public SquadSubscriber() {
        App.getAppComponent()
                .inject(this);
    }

    @Override public void onItemClick(CommunitySquad item) {
        if(item == null) return;

        view.openBuilderForSquad(item.getId(), true);
    }
}
