package com.syrovik.app.mvp.search_and_filters.filter.list.items.value;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.EditTextWithBackListener;

import app.binding.b_2;
import app.binding.c_2;

/**
 * Binds the value row's two number fields and preset layouts by id, and routes the add button's
 * click to addFilter.
 */
public class FilterValueItemViewHolder_ViewBinding implements Unbinder {
  private FilterValueItemViewHolder target;

  private View addButton;

  @UiThread
  public FilterValueItemViewHolder_ViewBinding(final FilterValueItemViewHolder target,
      View source) {
    this.target = target;

    target.minValueEditText = c_2.d(source, R.id.filter_item_price_min, "field 'minValueEditText'", EditTextWithBackListener.class);
    target.maxValueEditText = c_2.d(source, R.id.filter_item_price_max, "field 'maxValueEditText'", EditTextWithBackListener.class);
    target.layoutMain = c_2.d(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    target.layoutValuesLeft = c_2.d(source, R.id.layout_values_left, "field 'layoutValuesLeft'", ViewGroup.class);
    target.layoutValuesRight = c_2.d(source, R.id.layout_values_right, "field 'layoutValuesRight'", ViewGroup.class);
    target.layoutValues = c_2.d(source, R.id.layout_values, "field 'layoutValues'", ViewGroup.class);
    addButton = c_2.c(source, R.id.button_add, "method 'addFilter'");
    // This handler holds the constructor's target parameter, not the field that unbind clears.
    addButton.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.addFilter();
      }
    });
  }

  /**
   * Drops the holder and button references; the holder keeps its view fields.
   */
  @Override
  @CallSuper public void unbind() {
    this.target = null;


    addButton = null;
  }
}
