package com.syrovik.app.mvp.home.latest_updates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.c_2;

/**
 * Assigns the fragment's three bound views by id from the source view. The fields are
 * package-private, so this class must stay in the same package.
 */
public class LatestUpdatesFragment_ViewBinding implements Unbinder {
  private LatestUpdatesFragment target;

  @UiThread
  public LatestUpdatesFragment_ViewBinding(LatestUpdatesFragment target, View source) {
    this.target = target;

    target.recycler = c_2.d(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textNoData = c_2.d(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
    target.swipeRefreshLayout = c_2.d(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }
}
