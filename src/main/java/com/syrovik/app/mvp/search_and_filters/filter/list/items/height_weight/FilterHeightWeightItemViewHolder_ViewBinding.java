/*
 * Finds the fourteen views of a FilterHeightWeightItemViewHolder by id in the item's root view,
 * assigns them to its fields, and connects the add-height and add-weight buttons to
 * addHeightFilter and addWeightFilter. The two button views are kept in their own fields so unbind
 * can remove the click listeners before it clears every target field. Utils throws, naming the
 * field or method, if an id is missing or has the wrong type.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.height_weight;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.EditTextWithBackListener;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterHeightWeightItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as released.
     */
    private FilterHeightWeightItemViewHolder target;

    /**
     * These are kept only so unbind can detach their click listeners, which hold the holder
     * through the captured target parameter.
     */
    private View viewAddHeight;
    private View viewAddWeight;

    @UiThread
    public FilterHeightWeightItemViewHolder_ViewBinding(final FilterHeightWeightItemViewHolder target, View source) {
        this.target = target;

        View view;
        target.editCmMin = Utils.findRequiredViewAsType(source, R.id.edit_cm_min, "field 'editCmMin'", EditTextWithBackListener.class);
        target.editCmMax = Utils.findRequiredViewAsType(source, R.id.edit_cm_max, "field 'editCmMax'", EditTextWithBackListener.class);
        target.editFeetMin = Utils.findRequiredViewAsType(source, R.id.edit_feet_min, "field 'editFeetMin'", EditTextWithBackListener.class);
        target.editFeetMax = Utils.findRequiredViewAsType(source, R.id.edit_feet_max, "field 'editFeetMax'", EditTextWithBackListener.class);
        target.editInchesMin = Utils.findRequiredViewAsType(source, R.id.edit_inches_min, "field 'editInchesMin'", EditTextWithBackListener.class);
        target.editInchesMax = Utils.findRequiredViewAsType(source, R.id.edit_inches_max, "field 'editInchesMax'", EditTextWithBackListener.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
        target.layoutCm = Utils.findRequiredViewAsType(source, R.id.layout_cm, "field 'layoutCm'", ViewGroup.class);
        target.layoutFeetMin = Utils.findRequiredViewAsType(source, R.id.layout_feet_min, "field 'layoutFeetMin'", ViewGroup.class);
        target.layoutFeetMax = Utils.findRequiredViewAsType(source, R.id.layout_feet_max, "field 'layoutFeetMax'", ViewGroup.class);
        target.switchCmInches = Utils.findRequiredViewAsType(source, R.id.switch_cm_inch, "field 'switchCmInches'", SwitchCompat.class);
        target.switchKgLbs = Utils.findRequiredViewAsType(source, R.id.switch_kg_lbs, "field 'switchKgLbs'", SwitchCompat.class);
        target.editWeightMin = Utils.findRequiredViewAsType(source, R.id.edit_weight_min, "field 'editWeightMin'", EditTextWithBackListener.class);
        target.editWeightMax = Utils.findRequiredViewAsType(source, R.id.edit_weight_max, "field 'editWeightMax'", EditTextWithBackListener.class);

        // Clicks arrive through onDebouncedClick of DebounceClickListener and call the holder's
        // package-private add method directly.
        view = Utils.findRequiredView(source, R.id.button_add_height, "method 'addHeightFilter'");
        viewAddHeight = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.addHeightFilter();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_add_weight, "method 'addWeightFilter'");
        viewAddWeight = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                target.addWeightFilter();
            }
        });
    }

    @Override
    public void unbind() {
        FilterHeightWeightItemViewHolder target = this.target;
        // target is nulled first, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editCmMin = null;
        target.editCmMax = null;
        target.editFeetMin = null;
        target.editFeetMax = null;
        target.editInchesMin = null;
        target.editInchesMax = null;
        target.layoutMain = null;
        target.layoutCm = null;
        target.layoutFeetMin = null;
        target.layoutFeetMax = null;
        target.switchCmInches = null;
        target.switchKgLbs = null;
        target.editWeightMin = null;
        target.editWeightMax = null;

        // Removing the listeners is needed because each one captured the holder itself, and that
        // reference survives this.target being set to null.
        viewAddHeight.setOnClickListener(null);
        viewAddHeight = null;
        viewAddWeight.setOnClickListener(null);
        viewAddWeight = null;
    }
}
