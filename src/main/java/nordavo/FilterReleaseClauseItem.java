/*
 * List item whose only behavior is naming its row layout resource.
 */
package nordavo;

import app.list.ListItem;
import com.fcm.R;

public class FilterReleaseClauseItem implements ListItem {

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_release_clause;
    }

}
