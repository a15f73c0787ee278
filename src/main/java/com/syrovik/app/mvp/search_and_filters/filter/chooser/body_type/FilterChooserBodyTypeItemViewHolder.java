/*
 * Renders one body-type row in the filter chooser. bind copies the item's name and selection flag,
 * then sets a click listener that reports the item's BodyType. updateTextStyle picks the colour
 * pair from the global activity's theme, then uses the selection flag to choose bold with the
 * selection colour or normal with the primary text colour.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.body_type;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.model.BodyType;
import app.items2.FilterBodyTypeItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

public class FilterChooserBodyTypeItemViewHolder extends ItemViewHolder<FilterBodyTypeItem> {
    @BindView(R.id.layout_main)
    RelativeLayout rootLayout;
    @BindView(R.id.text_name)
    TextView nameTextView;
    @BindView(R.id.divider)
    View divider;

    /**
     * Reset from the item on every bind, because recycled holders would otherwise keep the
     * previous row's state.
     */
    private boolean selected = false;

    public FilterChooserBodyTypeItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Four outcomes: a dark theme with a selected row gives filter_selection_dk in bold, and a
     * light theme with an unselected row gives text_primary_lt in normal weight.
     */
    private void updateTextStyle() {
        int filterSelectedColor;
        int textNormal;
        if (GlobalActivity.getInstance().isDarkTheme()) {
            filterSelectedColor = R.color.filter_selection_dk;
            textNormal = R.color.text_primary_dk;
        } else {
            filterSelectedColor = R.color.filter_selection_lt;
            textNormal = R.color.text_primary_lt;
        }
        if (selected) {
            nameTextView.setTextColor(App.getColorOrTransparent(filterSelectedColor));
            nameTextView.setTypeface(null, Typeface.BOLD);

        } else {
            nameTextView.setTextColor(App.getColorOrTransparent(textNormal));
            nameTextView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void bind(FilterBodyTypeItem item, final int pos, final ItemClickListener listener) {
        final BodyType bodyType = item.getBodyType();
        selected = item.isSelected();
        nameTextView.setText(bodyType.getName());
        // A new listener replaces the old one on each bind, so a recycled row reports the body
        // type it currently shows.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(bodyType);
            }
        });
        // Must follow the assignment of selected, since the style is read from that field.
        updateTextStyle();
    }
}
