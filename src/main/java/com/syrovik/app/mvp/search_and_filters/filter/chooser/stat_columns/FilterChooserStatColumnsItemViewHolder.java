/*
 * Renders one sort-column row in a chooser list. bind copies the column's name and selected flag
 * into the row, and applyStyle turns that flag into text color, font weight and checkbox state. A
 * tap anywhere on the row passes the column object back to the supplied click listener, and the
 * row never toggles its own state.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.stat_columns;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.model.SortOption;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.items2.StatColumnFilterItem;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

public class FilterChooserStatColumnsItemViewHolder extends ItemViewHolder<StatColumnFilterItem> {
    @BindView(R.id.layout_main)
    RelativeLayout rootLayout;
    @BindView(R.id.text_name)
    TextView nameTextView;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Copied from the bound column on every bind and read only by applyStyle, so the row shows the
     * state the model had at bind time.
     */
    private boolean selected = false;

    public FilterChooserStatColumnsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void applyStyle() {

        final int selectedColorRes;
        final int unselectedColorRes;
        // The theme is checked on each call, so a recycled row picks up a theme change the next
        // time it is bound.
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectedColorRes = R.color.filter_selection_dk;
            unselectedColorRes = R.color.text_primary_dk;
        } else {
            selectedColorRes = R.color.filter_selection_lt;
            unselectedColorRes = R.color.text_primary_lt;
        }


        if (selected) {
            nameTextView.setTextColor(App.getColorOrTransparent(selectedColorRes));
            nameTextView.setTypeface(null, Typeface.BOLD);
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(true);

        } else {
            nameTextView.setTextColor(App.getColorOrTransparent(unselectedColorRes));
            nameTextView.setTypeface(null, Typeface.NORMAL);
            // INVISIBLE rather than GONE keeps the checkbox's space, so names line up whether or
            // not a row is selected.
            checkbox.setVisibility(View.INVISIBLE);
            checkbox.setChecked(false);
        }
    }


    @Override
    public void bind(StatColumnFilterItem t, int position, final ItemClickListener listener) {

        final SortOption column = t.getColumn();

        selected = column.isSelected();
        nameTextView.setText(column.getName());

        // A new listener is set on each bind and captures this bind's column, so a recycled row
        // reports the item it currently shows; with a null listener, taps are ignored.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onItemClick(column);
                }
            }
        });

        // Must run after selected is assigned above, or the row would be styled with the previous
        // item's state.
        applyStyle();

    }
}
