/*
 * List row holding a List of UpcomingTournament, shown with the item_irl_upcoming layout; the list
 * is kept by reference, not copied.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import java.util.List;

import app.model.squad.UpcomingTournament;

public class IrlUpcomingItem implements ListItem {
    private List<UpcomingTournament> upcoming;

    public IrlUpcomingItem(List<UpcomingTournament> upcoming) {
        this.upcoming = upcoming;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_irl_upcoming;
    }

    public List<UpcomingTournament> getUpcoming() {
        return upcoming;
    }
}
