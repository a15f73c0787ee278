/*
 * Connects FilterFragment's annotated view fields and click handlers to the views of its layout,
 * and undoes that in unbind. The constructor looks up each required view by id; the description
 * string names the field or method reported if that view is missing. It then attaches a debouncing
 * listener to the save image and to the reset and apply buttons. unbind nulls every field,
 * detaches the three listeners and throws if it is called a second time.
 */
package com.syrovik.app.mvp.search_and_filters.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;
import com.syrovik.app.common.ui.FlowLayout;

public class FilterFragment_ViewBinding implements Unbinder {
    private FilterFragment target;

    private View viewImageSaveFilter;
    private View viewResetFilterButton;
    private View viewApplyFilterButton;

    @UiThread
    public FilterFragment_ViewBinding(final FilterFragment target, View source) {
        this.target = target;

        View view;
        target.itemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_items_list, "field 'itemsRecyclerView'", RecyclerView.class);
        target.noFiltersTextView = Utils.findRequiredViewAsType(source, R.id.no_filters_text_view, "field 'noFiltersTextView'", TextView.class);
        target.addedFiltersContainer = Utils.findRequiredViewAsType(source, R.id.filters_added_flow_container, "field 'addedFiltersContainer'", FlowLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
        // Looked up as a plain View, so no cast is needed.
        target.viewKeyboardUp = Utils.findRequiredView(source, R.id.view_keyboard_up, "field 'viewKeyboardUp'");
        // This one view carries two annotated handlers, so a single listener serves both.
        view = Utils.findRequiredView(source, R.id.image_save_filter, "field 'imageSaveFilter', method 'onButtonSaveToFavorite', and method 'onSaveFavoriteFilter'");
        target.imageSaveFilter = Utils.castView(view, R.id.image_save_filter, "field 'imageSaveFilter'", ImageView.class);
        viewImageSaveFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each click on the save image first calls onButtonSaveToFavorite and then
                // onSaveFavoriteFilter, which opens the name dialog.
                target.onButtonSaveToFavorite();
                target.onSaveFavoriteFilter();
            }
        });
        // The reset and apply buttons have no field in the fragment; the binding keeps them here
        // only to detach their listeners in unbind.
        view = Utils.findRequiredView(source, R.id.reset_filter_button, "method 'onResetPressed'");
        viewResetFilterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_filter_button, "method 'onApplyPressed'");
        viewApplyFilterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplyPressed();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a second unbind throw instead of running on fields that
        // are already null.
        this.target = null;

        target.itemsRecyclerView = null;
        target.noFiltersTextView = null;
        target.addedFiltersContainer = null;
        target.layoutMain = null;
        target.viewKeyboardUp = null;
        target.imageSaveFilter = null;

        // Listeners are removed so these views stop calling back into the fragment after unbind.
        viewImageSaveFilter.setOnClickListener(null);
        viewImageSaveFilter = null;
        viewResetFilterButton.setOnClickListener(null);
        viewResetFilterButton = null;
        viewApplyFilterButton.setOnClickListener(null);
        viewApplyFilterButton = null;
    }
}
