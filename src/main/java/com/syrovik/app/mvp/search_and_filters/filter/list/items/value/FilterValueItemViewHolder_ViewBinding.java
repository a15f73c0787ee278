/*
 * Binds the views of FilterValueItemViewHolder: the constructor assigns the two input fields and
 * four layout groups from the row by id, and sends the add button's clicks through a
 * DebounceClickListener to the holder's addFilter. unbind drops the references to the holder and
 * the button.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.value;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.EditTextWithBackListener;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterValueItemViewHolder_ViewBinding implements Unbinder {
  private FilterValueItemViewHolder target;

  private View addButton;

  @UiThread
  public FilterValueItemViewHolder_ViewBinding(final FilterValueItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the row layout must contain every one of these ids.
    target.minValueEditText = Utils.findRequiredViewAsType(source, R.id.filter_item_price_min, "field 'minValueEditText'", EditTextWithBackListener.class);
    target.maxValueEditText = Utils.findRequiredViewAsType(source, R.id.filter_item_price_max, "field 'maxValueEditText'", EditTextWithBackListener.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    target.layoutValuesLeft = Utils.findRequiredViewAsType(source, R.id.layout_values_left, "field 'layoutValuesLeft'", ViewGroup.class);
    target.layoutValuesRight = Utils.findRequiredViewAsType(source, R.id.layout_values_right, "field 'layoutValuesRight'", ViewGroup.class);
    target.layoutValues = Utils.findRequiredViewAsType(source, R.id.layout_values, "field 'layoutValues'", ViewGroup.class);
    // The button is looked up as a plain View because only its click is used; its description
    // string names addFilter for the error message.
    addButton = Utils.findRequiredView(source, R.id.button_add, "method 'addFilter'");
    addButton.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        // Clicks reach addFilter only through onDebouncedClick, never through a plain click
        // listener.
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
