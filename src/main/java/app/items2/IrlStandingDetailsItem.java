/*
 * List row wrapping a single Standing, shown with the item_irl_standing_details layout and
 * returned unchanged by getDetails.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import app.model.squad.Standing;

public class IrlStandingDetailsItem implements ListItem {
    private Standing details;

    public IrlStandingDetailsItem(Standing details) {
        this.details = details;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_irl_standing_details;
    }

    public Standing getDetails() {
        return details;
    }
}
