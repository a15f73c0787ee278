/*
 * Binds and clears FavoritesPlayersFragment's four view fields. Every lookup is required, so a
 * missing id or a wrong view type throws during binding. unbind nulls target first, so repeated
 * calls return early.
 */
package com.syrovik.app.mvp.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class FavoritesPlayersFragment_ViewBinding implements Unbinder {
  private FavoritesPlayersFragment target;

  @UiThread
  public FavoritesPlayersFragment_ViewBinding(FavoritesPlayersFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // imageBg must be bound here because onCreateView reads its tag right after binding.
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoritesPlayersFragment target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.recycler = null;
    target.textNoData = null;
    target.appBarLayout = null;
    target.imageBg = null;
  }
}
