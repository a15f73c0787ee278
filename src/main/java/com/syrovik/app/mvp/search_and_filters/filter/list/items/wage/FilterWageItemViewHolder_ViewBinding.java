/*
 * Binds the views of FilterWageItemViewHolder: the constructor assigns editMin, editMax and four
 * layout groups from the row by id, and sends debounced clicks on the add button to addFilter.
 * unbind releases the holder and button references.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.wage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.EditTextWithBackListener;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterWageItemViewHolder_ViewBinding implements Unbinder {
  private FilterWageItemViewHolder target;

  private View addButton;

  @UiThread
  public FilterWageItemViewHolder_ViewBinding(final FilterWageItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has another type, so
    // the layout must provide every one of these ids.
    target.editMin = Utils.findRequiredViewAsType(source, R.id.edit_min, "field 'editMin'", EditTextWithBackListener.class);
    target.editMax = Utils.findRequiredViewAsType(source, R.id.edit_max, "field 'editMax'", EditTextWithBackListener.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    target.layoutValuesLeft = Utils.findRequiredViewAsType(source, R.id.layout_values_left, "field 'layoutValuesLeft'", ViewGroup.class);
    target.layoutValuesRight = Utils.findRequiredViewAsType(source, R.id.layout_values_right, "field 'layoutValuesRight'", ViewGroup.class);
    target.layoutValues = Utils.findRequiredViewAsType(source, R.id.layout_values, "field 'layoutValues'", ViewGroup.class);
    // Only the button's click is needed, so it is found as a plain View; the string names
    // addFilter for error messages.
    addButton = Utils.findRequiredView(source, R.id.button_add, "method 'addFilter'");
    addButton.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        // addFilter is reached only through onDebouncedClick.
        target.addFilter();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    this.target = null;

    addButton = null;
  }
}
