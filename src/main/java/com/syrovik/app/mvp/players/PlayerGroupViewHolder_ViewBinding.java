/*
 * Connects a group row holder to its view. The constructor finds the required text view by id and
 * stores it in the holder's field. Unbind later clears that field.
 */
package com.syrovik.app.mvp.players;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class PlayerGroupViewHolder_ViewBinding implements Unbinder {
  private PlayerGroupViewHolder target;

  @UiThread
  public PlayerGroupViewHolder_ViewBinding(PlayerGroupViewHolder target, View source) {
    this.target = target;

    target.textGroup = Utils.findRequiredViewAsType(source, R.id.text_group, "field 'textGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerGroupViewHolder target = this.target;
    // The held reference is cleared on the first call, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textGroup = null;
  }
}
