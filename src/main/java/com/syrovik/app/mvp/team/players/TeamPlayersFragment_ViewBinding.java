/*
 * Binds TeamPlayersFragment's recycler and empty-state text by id and clears both again in unbind.
 */
package com.syrovik.app.mvp.team.players;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class TeamPlayersFragment_ViewBinding implements Unbinder {
  private TeamPlayersFragment target;

  @UiThread
  public TeamPlayersFragment_ViewBinding(TeamPlayersFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamPlayersFragment target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.textNoData = null;
  }
}
