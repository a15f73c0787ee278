/*
 * Shows one saved filter as a list row: its name, the names of its filter items joined into one
 * line, and a delete icon. bind stores the row's list callback and filter items in fields, and the
 * two click handlers read them later. The row click passes the filters and the delete icon passes
 * the bound position. Clicks do nothing until some bind has received a SavedFiltersCallback.
 */
package com.syrovik.app.mvp.search_and_filters.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import com.fcm.R;
import app.filter.saved.SavedFiltersCallback;
import app.filter2.FilterItem;
import app.items2.FavoriteFilterItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;

public class FavoriteFilterItemViewHolder extends ItemViewHolder<FavoriteFilterItem> {
    private SavedFiltersCallback listener;
    private List<FilterItem> filters;

    @BindView(R.id.main_layout)
    ViewGroup layoutMain;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_filters)
    TextView textFilters;
    @BindView(R.id.image_delete)
    ImageView imageDelete;

    public FavoriteFilterItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Skips null entries and puts " | " between names: for A, null, C the result is "A | C". A
     * null or empty list gives an empty string.
     */
    private String joinFilterNames(List<FilterItem> filterItems) {
        String result = "";

        if(filterItems == null || filterItems.size() == 0) return result;

        for(int i = 0; i < filterItems.size(); i++) {
            if(filterItems.get(i) == null) continue;

            result += filterItems.get(i).getName();

            if(i != filterItems.size() - 1) result += " | ";
        }

        return result;
    }


    @Override
    public void bind(FavoriteFilterItem item, final int position, ItemClickListener itemClickListener) {
        // Any other listener type leaves the stored listener as it was.
        if(itemClickListener instanceof SavedFiltersCallback) {
            listener = (SavedFiltersCallback) itemClickListener;
        }

        if(item.getFilter() != null && item.getFilter().getFilters() != null) {
            filters = item.getFilter().getFilters();
            textFilters.setText(
                    joinFilterNames(filters)
            );

            textFilters.setVisibility(View.VISIBLE);
        } else {
            textFilters.setVisibility(View.GONE);
        }

        if(item.getFilter() != null && item.getFilter().getName() != null) {
            textName.setVisibility(View.VISIBLE);
            textName.setText(item.getFilter().getName());
        }
        else{
            textName.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that the delete request carries the position
        // this row was last bound at.
        imageDelete.setOnClickListener(
                view -> onDeleteClicked(position, view)
        );
    }

    private void onDeleteClicked(int position, View view) {
        if(listener != null) {
            listener.onDeleteRequested(position);
        }
    }

    @OnClick(R.id.main_layout)
    public void onLayoutMain() {
        if(listener != null) {
            // Hands over the list stored by the latest bind whose item had filters.
            listener.onItemClick(filters);
        }
    }
}
