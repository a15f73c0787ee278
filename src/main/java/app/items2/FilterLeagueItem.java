/*
 * Wraps a league model for the chooser rows that LeaguePresenter builds; the row is marked and
 * unmarked through setSelected.
 */
package app.items2;

import com.fcm.R;
import com.syrovik.app.model.FilterLeagueModel;

import app.list.ListItem;

/**
 * Row of the league chooser; it is marked while its league is chosen.
 */
public class FilterLeagueItem implements ListItem {
    private FilterLeagueModel model;
    /**
     * Starts false, so the items LeaguePresenter.toItems builds show no league chosen until one is
     * marked.
     */
    private boolean selected = false;

    public FilterLeagueItem(FilterLeagueModel model) {
        this.model = model;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_chooser_league;
    }

    public FilterLeagueModel getModel() {
        return model;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
