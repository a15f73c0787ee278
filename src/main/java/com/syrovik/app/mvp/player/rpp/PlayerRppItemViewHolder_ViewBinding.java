/*
 * Connects PlayerRppItemViewHolder's commonRpp and starsProgress fields to their views in source,
 * failing at bind time if either id is missing or of another type. unbind() clears both fields and
 * forgets the target.
 */
package com.syrovik.app.mvp.player.rpp;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.progress.CommonStarsProgress;
import com.syrovik.app.common.rpp.CommonRpp;

import butterknife.internal.Utils;

public class PlayerRppItemViewHolder_ViewBinding implements Unbinder {
  private PlayerRppItemViewHolder target;

  @UiThread
  public PlayerRppItemViewHolder_ViewBinding(PlayerRppItemViewHolder target, View source) {
    this.target = target;

    target.commonRpp = Utils.findRequiredViewAsType(source, R.id.common_rpp, "field 'commonRpp'", CommonRpp.class);
    target.starsProgress = Utils.findRequiredViewAsType(source, R.id.star_progress, "field 'starsProgress'", CommonStarsProgress.class);
  }

  @Override
  public void unbind() {
    PlayerRppItemViewHolder target = this.target;
    // The target is read into a local and the field nulled first, so a second unbind() finds null
    // and throws; each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRpp = null;
    target.starsProgress = null;
  }
}
