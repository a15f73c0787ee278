/*
 * Binds one recent-filter entry: the row shows the labels of its saved filters joined by " | ",
 * and a tap on the row passes that filter list to the GlobalItemsListener received in bind. Views
 * are bound in the constructor through ButterKnife.
 */
package com.syrovik.app.mvp.search_and_filters.recent;

import app.items.GlobalItemsListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;

import java.util.List;

import app.items2.RecentFilterItem;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.filter2.FilterItem;

public class RecentFilterItemViewHolder extends ItemViewHolder<RecentFilterItem> {
    private GlobalItemsListener listener;
    /**
     * Filter list set by the latest bind that had one; a tap sends this list.
     */
    private List<FilterItem> selectedFilters;

    @BindView(R.id.text_filters)
    TextView textFilters;
    @BindView(R.id.main_layout)
    ViewGroup layoutMain;

    public RecentFilterItemViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Labels "A", "B", "C" give "A | B | C"; a single label gets no separator, and a null or empty
     * list gives an empty string.
     */
    private String joinFilterNames(List<FilterItem> filters) {
        String out = "";
        if(filters == null || filters.size() == 0){
            return out;
        }

        for(int i = 0; i < filters.size(); i ++) {
            out += filters.get(i).getLabel();
            if(i != filters.size() - 1) {
                out += " | ";
            }
        }

        return out;
    }

    @Override
    public void bind(RecentFilterItem item, int position, ItemClickListener listener) {
        // Another listener type leaves listener unchanged, so taps do nothing while it was never
        // set.
        if(listener instanceof GlobalItemsListener) {
            this.listener = (GlobalItemsListener) listener;
        }

        // A missing filter or filter list hides the text instead of showing an empty row.
        if(item.getFilter() == null || item.getFilter().getFilters() == null) {
            textFilters.setVisibility(View.GONE);
        } else {
            selectedFilters = item.getFilter().getFilters();
            textFilters.setText(joinFilterNames(selectedFilters));
            textFilters.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.main_layout)
    public void onLayoutContainer(){
        if(listener != null){
            listener.onItemClick(selectedFilters);
        }
    }
}
