/*
 * Binds the row's four views by id in the constructor and routes clicks on the main layout to
 * onLayoutMain; unbind nulls the fields and removes that listener. The delete icon is only looked
 * up here, because its click handler is set in bind. A second unbind call throws.
 */
package com.syrovik.app.mvp.search_and_filters.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;

public class FavoriteFilterItemViewHolder_ViewBinding implements Unbinder {
  private FavoriteFilterItemViewHolder target;

  private View layoutMainView;

  @UiThread
  public FavoriteFilterItemViewHolder_ViewBinding(final FavoriteFilterItemViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textFilters = Utils.findRequiredViewAsType(source, R.id.text_filters, "field 'textFilters'", TextView.class);
    View view;
    // Looked up as a plain View first so the same reference can be cast into layoutMain and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.main_layout, "field 'layoutMain' and method 'onLayoutMain'");
    target.layoutMain = Utils.castView(view, R.id.main_layout, "field 'layoutMain'", ViewGroup.class);
    layoutMainView = view;
   // The debouncing listener ignores taps that arrive before the previous one has been handled, so
   // a burst of taps reports the filters once.
   view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutMain();
      }
    });
    target.imageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'imageDelete'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    FavoriteFilterItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.textName = null;
    target.textFilters = null;
    target.layoutMain = null;
    target.imageDelete = null;

    // layoutMainView is kept separately because target.layoutMain has already been cleared above.
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
