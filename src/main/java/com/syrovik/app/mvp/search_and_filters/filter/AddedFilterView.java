/*
 * Shows one chosen filter as a removable label on the filter screen. Construction inflates the
 * layout into this view and binds its subviews, and bind then sets the label text and the
 * listener. A click on the main layout passes the FilterItem stored in the view's tag to that
 * listener, so the tag must hold the filter before clicks do anything.
 */
package com.syrovik.app.mvp.search_and_filters.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;

import app.filter2.FilterItem;

import filtering.FilterRemoveListener;

public class AddedFilterView extends RelativeLayout {

    /**
     * Listener notified when this filter is removed
     */

    private FilterRemoveListener listener;

    // MARK: - SubViews

    @BindView(R.id.added_filter_item_text) TextView nameTextView;
    @BindView(R.id.layout_main) ViewGroup layoutMain;

    // MARK: - Lifecycle

    public AddedFilterView(Context context) {
        this(context, null, 749);
    }

    public AddedFilterView(Context context, int defStyle) {
        this(context, null, defStyle);
    }

    public AddedFilterView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet);

        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the call returns this view itself, so ButterKnife binds this
        // instance's fields from the inflated children.
        View view = layoutInflater.inflate(R.layout.view_added_filter, this, true);
        ButterKnife.bind(view);
    }

    // MARK: - Public

    public void bind(String name, FilterRemoveListener listener) {
        this.listener = listener;
        nameTextView.setText(name);
    }

    // MARK: - onClick

    @OnClick(R.id.layout_main) void removeClicked() {
        if (listener == null)
            return;

        // The listener hears nothing when the tag is unset or is not a FilterItem.
        if (getTag() instanceof FilterItem) {
            listener.onRemove((FilterItem) getTag());
        }
    }
}
