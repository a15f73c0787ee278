/*
 * Finds the league row's image and name views by id and sends clicks on the main layout to the
 * holder's onClick through a DebounceClickListener. unbind clears all of them.
 */
package com.syrovik.app.mvp.leagues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class LeagueViewHolder_ViewBinding implements Unbinder {
  private LeagueViewHolder target;

  private View clickView;

  @UiThread
  public LeagueViewHolder_ViewBinding(final LeagueViewHolder target, View source) {
    this.target = target;

    target.imageLeague = Utils.findRequiredViewAsType(source, R.id.image_league, "field 'imageLeague'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.layout_main, "method 'onClick'");
    // Clicks reach onClick only through the listener's onDebouncedClick.
    clickView.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LeagueViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeague = null;
    target.textName = null;

    // Removing the listener stops the row view from referencing the holder once the bindings are
    // cleared.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
