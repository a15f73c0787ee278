/*
 * Binds LeagueDialog to its layout. The constructor finds each view in source, assigns it straight
 * into the dialog's package-private fields, and hooks the clear and close buttons to onClear and
 * onCancel. unbind reverses this once, nulling the fields and removing both click listeners.
 */
package com.syrovik.app.common.dialog.league;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class LeagueDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected and rejected.
   */
  private LeagueDialog target;

  private View viewSearchPanelClear;

  private View viewButtonClose;

  @UiThread
  public LeagueDialog_ViewBinding(final LeagueDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source. The quoted text names the
    // field or method in that error.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // The clear view is both a field and a click target, so it is found once as a plain View, kept
    // for unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = Utils.castView(view, R.id.search_panel_clear, "field 'valueClearButton'", ImageView.class);
    viewSearchPanelClear = view;
    // Clicks reach onClear through DebounceClickListener's onDebouncedClick rather than a plain
    // onClick.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClear();
      }
    });
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    viewButtonClose = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeagueDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerView = null;
    target.editSearch = null;
    target.valueClearButton = null;
    target.layoutMain = null;
    target.layoutCard = null;

    // Removing the listeners drops the anonymous classes, which keep the dialog reachable through
    // the captured target.
    viewSearchPanelClear.setOnClickListener(null);
    viewSearchPanelClear = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
