/*
 * Fills CalculatorDialog's three text fields from views found under a source view and routes taps
 * on the set-value and close views to onSetValue and onClose through DebounceClickListener. unbind
 * undoes this once: it drops the target, nulls the fields and detaches both listeners. A second
 * call throws.
 */
package com.syrovik.app.mvp.calculator.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class CalculatorDialog_ViewBinding implements Unbinder {
  private CalculatorDialog target;

  /**
   * Views with click handlers are kept here so unbind can detach their listeners.
   */
  private View viewTextSetValue;

  /**
   * The close view has no field on the dialog, so this is the only reference unbind can use to
   * reach it.
   */
  private View viewTextClose;

  @UiThread
  public CalculatorDialog_ViewBinding(CalculatorDialog target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    // One lookup serves both the textSetValue field and the click handler, and the description
    // string names both in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.text_set_value, "field 'textSetValue' and method 'onSetValue'");
    target.textSetValue = Utils.castView(view, R.id.text_set_value, "field 'textSetValue'", TextView.class);
    viewTextSetValue = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onSetValue();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_close, "method 'onClose'");
    viewTextClose = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above.
    this.target = null;

    target.textTitle = null;
    target.textMessage = null;
    target.textSetValue = null;

    viewTextSetValue.setOnClickListener(null);
    viewTextSetValue = null;
    viewTextClose.setOnClickListener(null);
    viewTextClose = null;
  }
}
