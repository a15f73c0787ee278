/*
 * Binds the six view fields of a MySquadsFragment to views found under a root view and clears them
 * again on unbind. No listeners are set here; the fragment sets its own refresh listener.
 */
package com.syrovik.app.mvp.my_squads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fcm.R;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class MySquadsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here makes a second unbind throw.
   */
  private MySquadsFragment target;

  @UiThread
  public MySquadsFragment_ViewBinding(MySquadsFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has another type. A broken
    // layout therefore shows up here rather than later as a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.textScreenTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_title, "field 'textScreenTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySquadsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard above catches any repeat call.
    this.target = null;

    target.recycler = null;
    target.textNoData = null;
    target.appBarLayout = null;
    target.imageBg = null;
    target.textScreenTitle = null;
    target.swipeRefreshLayout = null;
  }
}
