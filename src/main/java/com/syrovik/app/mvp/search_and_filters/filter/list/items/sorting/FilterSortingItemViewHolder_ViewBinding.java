/*
 * Wires FilterSortingItemViewHolder to its layout with ButterKnife. The constructor looks up the
 * two container views and the eight sort buttons, and routes each button's clicks through a
 * DebounceClickListener to the matching on* handler of the holder. Button references are kept in
 * fields so that unbind can detach their listeners. unbind also nulls the holder's bound fields
 * and may run only once per binding.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.sorting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class FilterSortingItemViewHolder_ViewBinding implements Unbinder {
  private FilterSortingItemViewHolder target;

  /**
   * Held only so unbind can remove this button's click listener; the other seven button fields
   * work the same way.
   */
  private View buttonOvr;

  private View buttonPot;

  private View buttonGro;

  private View buttonAge;

  private View buttonValue;

  private View buttonPlayer;

  private View buttonLikes;

  private View buttonIgs;

  @UiThread
  public FilterSortingItemViewHolder_ViewBinding(final FilterSortingItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw, with a message naming the field or method, if the id is missing
    // or the view has the wrong type, so the layout must contain all ten ids.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'rootLayout'", ViewGroup.class);
    target.layoutStatColumns = Utils.findRequiredViewAsType(source, R.id.layout_stat_columns, "field 'layoutStatColumns'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.button_ovr, "method 'onOvr'");
    buttonOvr = view;
    // Clicks reach onOvr through onDebouncedClick rather than onClick, so DebounceClickListener
    // decides which taps get through; the same pattern repeats for each button below.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onOvr();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_pot, "method 'onPot'");
    buttonPot = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onPot();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_gro, "method 'onGro'");
    buttonGro = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onGro();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_age, "method 'onAge'");
    buttonAge = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_value, "method 'onValue'");
    buttonValue = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onValue();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_player, "method 'onPlayer'");
    buttonPlayer = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onPlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_likes, "method 'onLikes'");
    buttonLikes = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onLikes();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_igs, "method 'onIgs'");
    buttonIgs = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onIgs();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of touching the views again.
    FilterSortingItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.layoutStatColumns = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the holder after unbind.
    buttonOvr.setOnClickListener(null);
    buttonOvr = null;
    buttonPot.setOnClickListener(null);
    buttonPot = null;
    buttonGro.setOnClickListener(null);
    buttonGro = null;
    buttonAge.setOnClickListener(null);
    buttonAge = null;
    buttonValue.setOnClickListener(null);
    buttonValue = null;
    buttonPlayer.setOnClickListener(null);
    buttonPlayer = null;
    buttonLikes.setOnClickListener(null);
    buttonLikes = null;
    buttonIgs.setOnClickListener(null);
    buttonIgs = null;
  }
}
