package mvp;

import java.util.ArrayList;

/**
 * The emoji picker dialog as its presenter sees it.
 */
public interface BaseViewHolder {
    /**
     * Shows these emojis on the search page.
     */
    void showSearchResults(ArrayList results);
}
