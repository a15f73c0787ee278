/*
 * Finds the row's three views in source and stores them in the holder's fields. unbind nulls them
 * once and throws if called again. No click listeners are set here, since the holder sets its own
 * in bind.
 */
package com.syrovik.app.common.dialog.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FormationViewHolder_ViewBinding implements Unbinder {
  private FormationViewHolder target;

  @UiThread
  public FormationViewHolder_ViewBinding(FormationViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'rootLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'nameTextView'", TextView.class);
    // divider is a plain View field, so the untyped lookup needs no cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FormationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
