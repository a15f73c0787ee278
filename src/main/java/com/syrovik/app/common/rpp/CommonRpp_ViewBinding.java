/*
 * Binds CommonRpp's layoutRpp and imageBg fields to the views with matching ids under source, and
 * unbind nulls both fields again. findRequiredViewAsType throws when a view is missing or of
 * another type, and its message names the field.
 */
package com.syrovik.app.common.rpp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fcm.R;

public class CommonRpp_ViewBinding implements Unbinder {
  private CommonRpp target;

  @UiThread
  public CommonRpp_ViewBinding(CommonRpp target, View source) {
    this.target = target;

    target.layoutRpp = Utils.findRequiredViewAsType(source, R.id.layout_rpp, "field 'layoutRpp'", ConstraintLayout.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRpp target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRpp = null;
    target.imageBg = null;
  }
}
