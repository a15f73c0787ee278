/*
 * Fills CommonSearchFragment's edit, clear icon, list and no-results fields from a source view and
 * routes taps on the clear icon to onImageClear. unbind clears them once and removes the listener,
 * and a repeat call throws IllegalStateException.
 */
package com.syrovik.app.mvp.common_search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class CommonSearchFragment_ViewBinding implements Unbinder {
  private CommonSearchFragment target;

  private View viewImageClear;

  @UiThread
  public CommonSearchFragment_ViewBinding(final CommonSearchFragment target, View source) {
    this.target = target;

    View view;
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    // The clear icon is looked up once and serves as both field and click target.
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onImageClear'");
    target.imageClear = Utils.castView(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
    viewImageClear = view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textNoResults = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoResults'", TextView.class);
    // view still holds the clear icon here, because the two lookups above assign the fields
    // directly and leave view untouched.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onImageClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check.
    this.target = null;

    target.edit = null;
    target.imageClear = null;
    target.recycler = null;
    target.textNoResults = null;

    viewImageClear.setOnClickListener(null);
    viewImageClear = null;
  }
}
