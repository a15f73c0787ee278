/*
 * The listener is stored and returned as given, with no null check. getSelectionListener therefore
 * returns null until a screen sets it, and again after the screen clears it.
 */
package filtering;

import androidx.lifecycle.ViewModel;

/**
 * Hands the filter screen to the choosers it opens. It is scoped to the activity, so a chooser
 * finds the screen that is alive; the screen hands in null when it is destroyed.
 */
public class FilterViewModel extends ViewModel {

    private FilterSelectionListener selectionListener;

    public void setSelectionListener(FilterSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public FilterSelectionListener getSelectionListener() {
        return selectionListener;
    }
}
