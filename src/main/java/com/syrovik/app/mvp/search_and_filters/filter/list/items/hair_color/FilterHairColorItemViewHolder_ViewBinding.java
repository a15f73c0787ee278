/*
 * Looks up the four container views of a FilterHairColorItemViewHolder by id in the item's root
 * view and assigns them to its fields; unbind clears them again. Utils.findRequiredViewAsType
 * throws, quoting the field name, if an id is missing or has the wrong type.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.hair_color;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterHairColorItemViewHolder_ViewBinding implements Unbinder {
    private FilterHairColorItemViewHolder target;

    @UiThread
    public FilterHairColorItemViewHolder_ViewBinding(FilterHairColorItemViewHolder target, View source) {
        this.target = target;

        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
        target.layoutValuesLeft = Utils.findRequiredViewAsType(source, R.id.layout_values_left, "field 'layoutValuesLeft'", ViewGroup.class);
        target.layoutValuesRight = Utils.findRequiredViewAsType(source, R.id.layout_values_right, "field 'layoutValuesRight'", ViewGroup.class);
        target.layoutValues = Utils.findRequiredViewAsType(source, R.id.layout_values, "field 'layoutValues'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FilterHairColorItemViewHolder target = this.target;
        // target is nulled before the fields, so a second unbind fails here instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMain = null;
        target.layoutValuesLeft = null;
        target.layoutValuesRight = null;
        target.layoutValues = null;
    }
}
