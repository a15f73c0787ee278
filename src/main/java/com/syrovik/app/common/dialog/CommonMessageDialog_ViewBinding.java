/*
 * Wires CommonMessageDialog's view fields and button clicks to an inflated view tree and undoes
 * that wiring in unbind. The constructor stores each view in the dialog's fields and attaches to
 * each of the three button views a DebounceClickListener that forwards to onPositive, onNegative
 * or onNeutral. Those three views are also kept here so unbind can detach their listeners after
 * clearing the fields, and a second unbind call throws.
 */
package com.syrovik.app.common.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.FixedHeightScrollView;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class CommonMessageDialog_ViewBinding implements Unbinder {
  private CommonMessageDialog target;

  private View positiveView;

  private View negativeView;

  private View neutralView;

  @UiThread
  public CommonMessageDialog_ViewBinding(CommonMessageDialog target, View source) {
    this.target = target;

    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    View view;
    // The lookup is split from the type check so the raw view can be kept for its click listener;
    // the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.text_positive, "field 'textPositive' and method 'onPositive'");
    target.textPositive = Utils.castView(view, R.id.text_positive, "field 'textPositive'", TextView.class);
    positiveView = view;
    // The callback uses the constructor's target parameter, not this.target, so clearing the field
    // in unbind does not stop clicks; only removing the listener does.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onPositive();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_negative, "field 'textNegative' and method 'onNegative'");
    target.textNegative = Utils.castView(view, R.id.text_negative, "field 'textNegative'", TextView.class);
    negativeView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onNegative();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_neutral, "field 'textNeutral' and method 'onNeutral'");
    target.textNeutral = Utils.castView(view, R.id.text_neutral, "field 'textNeutral'", TextView.class);
    neutralView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onNeutral();
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.scrollItems = Utils.findRequiredViewAsType(source, R.id.scroll_list, "field 'scrollItems'", FixedHeightScrollView.class);
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutList'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
  }

  /**
   * Clears the dialog's fields, then the listeners; the three button views are always set once the
   * constructor completes, so removing the listeners never meets null.
   */
  @Override
  public void unbind() {
    CommonMessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMessage = null;
    target.textPositive = null;
    target.textNegative = null;
    target.textNeutral = null;
    target.editText = null;
    target.scrollItems = null;
    target.layoutList = null;
    target.layoutMain = null;

    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
    neutralView.setOnClickListener(null);
    neutralView = null;
  }
}
