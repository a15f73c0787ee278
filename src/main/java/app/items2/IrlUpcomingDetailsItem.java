/*
 * List row wrapping a single UpcomingTournament, shown with the item_irl_upcoming_details layout
 * and returned unchanged by getDetails.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.model.squad.UpcomingTournament;

public class IrlUpcomingDetailsItem implements ListItem {
    private UpcomingTournament details;

    public IrlUpcomingDetailsItem(UpcomingTournament details) {
        this.details = details;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_irl_upcoming_details;
    }

    public UpcomingTournament getDetails() {
        return details;
    }
}
