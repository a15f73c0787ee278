/*
 * List row holding a formation string, shown with the item_formation layout.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

public class FormationItem implements ListItem {
    private String formation;

    public FormationItem(String formation) {
        this.formation = formation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_formation;
    }

    public String getFormation() {
        return formation;
    }
}
