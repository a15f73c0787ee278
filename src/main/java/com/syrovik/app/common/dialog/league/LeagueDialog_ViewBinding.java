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
import app.binding.ViewFinder;

/**
 * Wires the views of LeagueDialog and routes the close and clear clicks to its methods.
 */
public class LeagueDialog_ViewBinding implements Unbinder {
  private LeagueDialog target;

  private View viewSearchPanelClear;

  private View viewButtonClose;

  @UiThread
  public LeagueDialog_ViewBinding(final LeagueDialog target, View source) {
    this.target = target;

    View view;
    target.textTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_title, "field 'textTitle'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.ViewIds.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editSearch = ViewFinder.findRequiredViewAsType(source, R.ViewIds.edit_search, "field 'editSearch'", EditText.class);
    // A single lookup serves both the valueClearButton field and the onClear click handler.
    view = ViewFinder.findRequiredView(source, R.ViewIds.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = ViewFinder.castView(view, R.ViewIds.search_panel_clear, "field 'valueClearButton'", ImageView.class);
    viewSearchPanelClear = view;
    // Captures the final target, so this listener keeps the dialog reachable until unbind clears
    // it.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClear();
      }
    });
    target.layoutMain = ViewFinder.findRequiredViewAsType(source, R.ViewIds.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.layoutCard = ViewFinder.findRequiredViewAsType(source, R.ViewIds.layout_card, "field 'layoutCard'", ViewGroup.class);
    // The close button is used only for its click; no field holds it.
    view = ViewFinder.findRequiredView(source, R.ViewIds.button_close, "method 'onCancel'");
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
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerView = null;
    target.editSearch = null;
    target.valueClearButton = null;
    target.layoutMain = null;
    target.layoutCard = null;

    // Removing the listeners drops their captured reference to the dialog.
    viewSearchPanelClear.setOnClickListener(null);
    viewSearchPanelClear = null;
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
  }
}
