/*
 * Holds three RppStat values for one comparison row, returned in constructor order. None of them
 * is checked, so any may be null.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import compare.RppStat;

public class CompareRppItem implements ListItem {
    private RppStat first, second, third;

    public CompareRppItem(RppStat first, RppStat second, RppStat third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_compare_rpp;
    }

    public RppStat getFirst() {
        return first;
    }

    public RppStat getSecond() {
        return second;
    }

    public RppStat getThird() {
        return third;
    }
}
