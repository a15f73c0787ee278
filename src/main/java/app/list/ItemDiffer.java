/*
 * Holds copied old and new row lists for DiffUtil and reports their sizes; the checks for item
 * identity and for matching content are left to subclasses.
 */
package app.list;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares the adapter's old rows with the new ones; a subclass decides when two rows are the
 * same item and when their contents match.
 */
public abstract class ItemDiffer extends DiffUtil.Callback {
    /**
     * Both lists start empty, so before setLists is called both sizes are zero and a diff sees no
     * rows.
     */
    protected List<ListItem> oldItems = new ArrayList<>();
    protected List<ListItem> newItems = new ArrayList<>();

    /**
     * Copies both lists, because the adapter refills its own list after the diff is calculated.
     */
    public void setLists(List<? extends ListItem> oldItems, List<? extends ListItem> newItems) {
        this.oldItems = new ArrayList<>(oldItems);
        this.newItems = new ArrayList<>(newItems);
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }
}
