/*
 * Connects a FilterRealFaceViewHolder to its layout: layoutMain is a required view, and the yes
 * and no texts each get a DebounceClickListener that calls yesClicked or noClicked. unbind can run
 * only once; it nulls layoutMain and removes both click listeners.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.real_face;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterRealFaceViewHolder_ViewBinding implements Unbinder {
  private FilterRealFaceViewHolder target;

  /**
   * Both text views are kept so unbind can detach their listeners.
   */
  private View viewTextYes;

  private View viewTextNo;

  @UiThread
  public FilterRealFaceViewHolder_ViewBinding(final FilterRealFaceViewHolder target, View source) {
    this.target = target;

    View view;
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.text_yes, "method 'yesClicked'");
    viewTextYes = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.yesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_no, "method 'noClicked'");
    viewTextNo = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.noClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterRealFaceViewHolder target = this.target;
    // Clearing target first turns a repeat unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;

    viewTextYes.setOnClickListener(null);
    viewTextYes = null;
    viewTextNo.setOnClickListener(null);
    viewTextNo = null;
  }
}
