package heightweight;

import com.fcm.R;

import app.list.ListItem;

/**
 * The content row of the height and weight section.
 */
public class HeightWeightFilterView implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_height_weight;
    }
}
