/*
 * Connects the release-clause holder to its layout. The constructor looks up each required view by
 * id, assigns it to the holder's bound fields, and wires the add button through a
 * DebounceClickListener that calls addFilter. unbind reverses this by nulling the fields and
 * dropping the click listener, and a second call throws IllegalStateException.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.release_clause;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.EditTextWithBackListener;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterReleaseClauseItemViewHolder_ViewBinding implements Unbinder {
    private FilterReleaseClauseItemViewHolder target;

    /**
     * The add button is kept here so unbind can remove its click listener.
     */
    private View viewButtonAdd;

    @UiThread
    public FilterReleaseClauseItemViewHolder_ViewBinding(final FilterReleaseClauseItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.editMin = Utils.findRequiredViewAsType(source, R.id.edit_min, "field 'editMin'", EditTextWithBackListener.class);
        target.editMax = Utils.findRequiredViewAsType(source, R.id.edit_max, "field 'editMax'", EditTextWithBackListener.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
        target.layoutValuesLeft = Utils.findRequiredViewAsType(source, R.id.layout_values_left, "field 'layoutValuesLeft'", ViewGroup.class);
        target.layoutValuesRight = Utils.findRequiredViewAsType(source, R.id.layout_values_right, "field 'layoutValuesRight'", ViewGroup.class);
        target.layoutValues = Utils.findRequiredViewAsType(source, R.id.layout_values, "field 'layoutValues'", ViewGroup.class);
        // Clicks reach addFilter only through onDebouncedClick, so rapid repeated taps are
        // filtered by DebounceClickListener before validation runs.
        view = Utils.findRequiredView(source, R.id.button_add, "method 'addFilter'");
        this.viewButtonAdd = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.addFilter();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterReleaseClauseItemViewHolder target = this.target;
        // target is nulled at the end of unbind, so this check turns a second unbind into an
        // exception instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.editMin = null;
        target.editMax = null;
        target.layoutMain = null;
        target.layoutValuesLeft = null;
        target.layoutValuesRight = null;
        target.layoutValues = null;

        this.viewButtonAdd.setOnClickListener(null);
        this.viewButtonAdd = null;

        this.target = null;
    }
}
