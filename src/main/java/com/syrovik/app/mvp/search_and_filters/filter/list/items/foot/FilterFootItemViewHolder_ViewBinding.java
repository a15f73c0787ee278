/*
 * Binds the foot filter holder's main container by id and attaches click listeners on the left and
 * right foot views that call the holder's click handlers. unbind reverses both steps.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.foot;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;

public class FilterFootItemViewHolder_ViewBinding implements Unbinder {
  private FilterFootItemViewHolder target;

  /**
   * Both clicked views are kept so unbind can remove their listeners, which hold a reference to
   * the holder.
   */
  private View viewLeftFoot;

  private View viewRightFoot;

  @UiThread
  public FilterFootItemViewHolder_ViewBinding(final FilterFootItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field, if the id is absent or the view is not a ViewGroup.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.filterItemFootLeft, "method 'leftFootClicked'");
    viewLeftFoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftFootClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterItemFootRight, "method 'rightFootClicked'");
    viewRightFoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightFootClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFootItemViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;

    viewLeftFoot.setOnClickListener(null);
    viewLeftFoot = null;
    viewRightFoot.setOnClickListener(null);
    viewRightFoot = null;
  }
}
