/*
 * Binds the list, the no-results text and the refresh layout of LatestUpdatesFragment to its
 * fields, and sets all three back to null in unbind.
 */
package com.syrovik.app.mvp.home.latest_updates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class LatestUpdatesFragment_ViewBinding implements Unbinder {
  private LatestUpdatesFragment target;

  @UiThread
  public LatestUpdatesFragment_ViewBinding(LatestUpdatesFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws with the field named in the message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LatestUpdatesFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.textNoData = null;
    target.swipeRefreshLayout = null;
  }
}
