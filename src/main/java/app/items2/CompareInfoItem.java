/*
 * Holds three CompareCell values for one comparison row, returned in the order they were given.
 * None of them is checked, so any may be null.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import compare.CompareCell;

public class CompareInfoItem implements ListItem {
    private CompareCell first, second, third;

    public CompareInfoItem(CompareCell first, CompareCell second, CompareCell third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_compare_info;
    }

    /**
     * first, second and third keep the constructor's argument order.
     */
    public CompareCell getFirst() {
        return first;
    }

    public CompareCell getSecond() {
        return second;
    }

    public CompareCell getThird() {
        return third;
    }
}
