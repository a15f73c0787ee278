/*
 * Connects the exclude filter holder to its layout. It looks up the main view and the three chip
 * containers by id. It then attaches click listeners on the add-nation, add-league, add-club and
 * exclude views that call the matching holder methods. The four clicked views are kept so unbind
 * can detach their listeners as well as clear the holder's fields.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.exclude;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;
import com.syrovik.app.common.ui.FlowLayout;

public class FilterExcludeItemViewHolder_ViewBinding implements Unbinder {
  private FilterExcludeItemViewHolder target;

  /**
   * Kept only so unbind can remove the listener set on this view, as are the three view fields
   * below.
   */
  private View viewAddNation;

  private View viewAddLeague;

  private View viewAddClub;

  private View viewExclude;

  @UiThread
  public FilterExcludeItemViewHolder_ViewBinding(final FilterExcludeItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Every required lookup throws, naming the field or method, if the id is absent; the typed
    // lookups also throw if the view has another class.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
    target.layoutNations = Utils.findRequiredViewAsType(source, R.id.nations_container, "field 'layoutNations'", FlowLayout.class);
    target.layoutLeagues = Utils.findRequiredViewAsType(source, R.id.leagues_container, "field 'layoutLeagues'", FlowLayout.class);
    target.layoutClubs = Utils.findRequiredViewAsType(source, R.id.clubs_container, "field 'layoutClubs'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.image_add_nation, "method 'onAddNation'");
    viewAddNation = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNation();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add_leagues, "method 'onAddLeague'");
    viewAddLeague = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddLeague();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add_clubs, "method 'onAddClub'");
    viewAddClub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClub();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_exclude, "method 'onExclude'");
    viewExclude = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExclude();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterExcludeItemViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.layoutNations = null;
    target.layoutLeagues = null;
    target.layoutClubs = null;

    // The listeners are removed from the views, not only dropped here, because each one captures
    // the holder and would keep calling it if the views outlived this binding.
    viewAddNation.setOnClickListener(null);
    viewAddNation = null;
    viewAddLeague.setOnClickListener(null);
    viewAddLeague = null;
    viewAddClub.setOnClickListener(null);
    viewAddClub = null;
    viewExclude.setOnClickListener(null);
    viewExclude = null;
  }
}
