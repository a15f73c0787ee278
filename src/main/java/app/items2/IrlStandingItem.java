/*
 * List row holding a whole List of Standing, shown with the item_irl_standing layout; the list is
 * kept by reference, not copied.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import java.util.List;

import app.model.squad.Standing;

public class IrlStandingItem implements ListItem {
    private List<Standing> standings;

    public IrlStandingItem(List<Standing> standings) {
        this.standings = standings;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_irl_standing;
    }

    public List<Standing> getStandings() {
        return standings;
    }
}
