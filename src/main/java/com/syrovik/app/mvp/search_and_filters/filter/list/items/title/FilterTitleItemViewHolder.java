/*
 * Draws a filter section header row with a title and an arrow, and turns a tap on either one into
 * an expand toggle followed by a list callback. bind sets the title and the arrow angle from the
 * item's expanded flag, then puts one shared click listener on both the arrow and the whole row.
 * ButterKnife injects the views in the constructor, so they exist before any bind call.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.title;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.BaseViewHolder;

import app.list.ItemClickListener;

import titleitem.FilterTitleItem;
import com.fcm.R;

public class FilterTitleItemViewHolder extends BaseViewHolder<FilterTitleItem> {
    @BindView(R.id.filter_item_title_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.filter_item_title)
    TextView titleTextView;
    @BindView(R.id.filter_item_title_arrow)
    ImageView titleArrowTextView;

    private FilterTitleItem item;

    public FilterTitleItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * With no listener the tap is ignored completely, toggle included. The flag is flipped before
     * the callback, so the listener sees the new state. The arrow is not rotated here; it only
     * shows isExpanded again at the next bind.
     */
    private void onItemClick(FilterTitleItem item, ItemClickListener listener) {
        if (listener == null) return;
        if (item.isExpandable()) item.setExpanded(!item.isExpanded());
        listener.onItemClick(item);
    }

    @Override
    public void bind(final FilterTitleItem item, int pos, final ItemClickListener listener) {
        super.bind(item, pos, listener);
        this.item = item;
        titleTextView.setText(item.getTitle());
        // The arrow is at 180 degrees when the item is expanded and at 0 when it is collapsed.
        setArrowRotation(item.isExpanded() ? 180 : 0);

        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                onItemClick(item, listener);
            }
        };

        titleArrowTextView.setOnClickListener(clickListener);
        rootLayout.setOnClickListener(clickListener);

    }

    protected void setArrowRotation(float value) {
        titleArrowTextView.setRotation(value);
    }

}
