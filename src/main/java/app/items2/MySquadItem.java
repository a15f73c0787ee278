/*
 * List row wrapping one MySquad, shown with the item_my_squad layout and returned unchanged by
 * getSquad.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import com.syrovik.app.model.my_squads.MySquad;

public class MySquadItem implements ListItem {
    private MySquad squad;

    public MySquadItem(MySquad squad) {
        this.squad = squad;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_squad;
    }

    public MySquad getSquad() {
        return squad;
    }
}
