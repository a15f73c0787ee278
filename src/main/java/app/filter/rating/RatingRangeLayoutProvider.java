/*
 * List item that always supplies the rating-range filter row layout.
 */
package app.filter.rating;

import com.fcm.R;

import app.list.ListItem;

public class RatingRangeLayoutProvider implements ListItem {
    @Override
    public int getLayoutId() {
        return R.layout.item_filter_rating_range;
    }

}
