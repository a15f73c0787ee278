/*
 * Implements ButterKnife's Unbinder for BuilderFragment. The constructor looks up each view by ID
 * in source and casts it where a typed field needs it. Clicks on four views are routed through
 * DebounceClickListener to the fragment's methods, and those four views are kept so unbind can
 * detach their listeners. unbind drops the target, nulls every bound field, removes the listeners,
 * and may run only once.
 */
package com.syrovik.app.mvp.squad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.squad.CommonSquad;
import com.syrovik.app.mvp.squad.options.SquadOptionsMenuView;

public class BuilderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private BuilderFragment target;

  /**
   * This and the next three views are kept only so unbind can remove their click listeners;
   * nothing else uses them.
   */
  private View viewLayoutMain;

  private View viewSubsPeek;

  private View viewResPeek;

  private View viewSave;

  /**
   * Must run on the UI thread, with source holding every ID below. findRequiredView throws if any
   * is missing, and the description string names the field or method in that error.
   */
  @UiThread
  public BuilderFragment_ViewBinding(final BuilderFragment target, View source) {
    this.target = target;

    View view;
    // layout_main is both a field and a click target, so it is fetched once with findRequiredView,
    // cast separately, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
    target.layoutMain = Utils.castView(view, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    viewLayoutMain = view;
    // The anonymous listener holds the final target, so it still forwards to the fragment after
    // this.target is cleared; unbind therefore removes these listeners.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onLayoutMain();
      }
    });
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.imageField = Utils.findRequiredViewAsType(source, R.id.image_field, "field 'imageField'", ImageView.class);
    target.squad = Utils.findRequiredViewAsType(source, R.id.squad, "field 'squad'", CommonSquad.class);
    target.squadOptionsMenuView = Utils.findRequiredViewAsType(source, R.id.squad_options_menu, "field 'squadOptionsMenuView'", SquadOptionsMenuView.class);
    target.textFormation = Utils.findRequiredViewAsType(source, R.id.text_formation, "field 'textFormation'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
    target.textWage = Utils.findRequiredViewAsType(source, R.id.text_wage, "field 'textWage'", TextView.class);
    target.layoutBottomRes = Utils.findRequiredViewAsType(source, R.id.layout_bottom_res, "field 'layoutBottomRes'", ViewGroup.class);
    target.textSubs = Utils.findRequiredViewAsType(source, R.id.text_subs, "field 'textSubs'", TextView.class);
    target.textRes = Utils.findRequiredViewAsType(source, R.id.text_res, "field 'textRes'", TextView.class);
    target.layoutBottomSubs = Utils.findRequiredViewAsType(source, R.id.layout_bottom_subs, "field 'layoutBottomSubs'", ViewGroup.class);
    target.layoutSubsPanelContainer = Utils.findRequiredViewAsType(source, R.id.layout_subs_panel_container, "field 'layoutSubsPanelContainer'", ViewGroup.class);
    target.layoutResPanelContainer = Utils.findRequiredViewAsType(source, R.id.layout_res_panel_container, "field 'layoutResPanelContainer'", ViewGroup.class);
    // Drop areas, drag-to-hide areas and scroll edge areas are bound as plain View, with no cast.
    target.subsDropArea = Utils.findRequiredView(source, R.id.view_subs_drop_area, "field 'subsDropArea'");
    target.resDropArea = Utils.findRequiredView(source, R.id.view_res_drop_area, "field 'resDropArea'");
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.layoutTopPanel = Utils.findRequiredViewAsType(source, R.id.layout_top_panel, "field 'layoutTopPanel'", ViewGroup.class);
    target.viewSubsDragToHideArea = Utils.findRequiredView(source, R.id.view_subs_drag_to_hide_area, "field 'viewSubsDragToHideArea'");
    target.viewResDragToHideArea = Utils.findRequiredView(source, R.id.view_res_drag_to_hide_area, "field 'viewResDragToHideArea'");
    target.imageArrowSubs = Utils.findRequiredViewAsType(source, R.id.image_arrow_subs, "field 'imageArrowSubs'", ImageView.class);
    target.imageArrowRes = Utils.findRequiredViewAsType(source, R.id.image_arrow_res, "field 'imageArrowRes'", ImageView.class);
    target.subsLeftScrollArea = Utils.findRequiredView(source, R.id.view_subs_left_scroll_area, "field 'subsLeftScrollArea'");
    target.subsRightScrollArea = Utils.findRequiredView(source, R.id.view_subs_right_scroll_area, "field 'subsRightScrollArea'");
    target.scrollSubs = Utils.findRequiredViewAsType(source, R.id.scroll_subs, "field 'scrollSubs'", HorizontalScrollView.class);
    target.resLeftScrollArea = Utils.findRequiredView(source, R.id.view_res_left_scroll_area, "field 'resLeftScrollArea'");
    target.resRightScrollArea = Utils.findRequiredView(source, R.id.view_res_right_scroll_area, "field 'resRightScrollArea'");
    target.scrollRes = Utils.findRequiredViewAsType(source, R.id.scroll_res, "field 'scrollRes'", HorizontalScrollView.class);
    // The peek layouts and the save image have no field and are bound only for their click
    // methods, so viewSubsPeek, viewResPeek and viewSave are their only references here.
    view = Utils.findRequiredView(source, R.id.layout_subs_peek, "method 'onTextSubs'");
    viewSubsPeek = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onTextSubs();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_res_peek, "method 'onTextRes'");
    viewResPeek = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onTextRes();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_save, "method 'onSave'");
    viewSave = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so a second unbind finds null and
    // throws instead of nulling the fields twice.
    BuilderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, so the fragment keeps no view references after
    // unbinding.
    target.layoutMain = null;
    target.imageBg = null;
    target.imageField = null;
    target.squad = null;
    target.squadOptionsMenuView = null;
    target.textFormation = null;
    target.textValue = null;
    target.textWage = null;
    target.layoutBottomRes = null;
    target.textSubs = null;
    target.textRes = null;
    target.layoutBottomSubs = null;
    target.layoutSubsPanelContainer = null;
    target.layoutResPanelContainer = null;
    target.subsDropArea = null;
    target.resDropArea = null;
    target.textName = null;
    target.layoutTopPanel = null;
    target.viewSubsDragToHideArea = null;
    target.viewResDragToHideArea = null;
    target.imageArrowSubs = null;
    target.imageArrowRes = null;
    target.subsLeftScrollArea = null;
    target.subsRightScrollArea = null;
    target.scrollSubs = null;
    target.resLeftScrollArea = null;
    target.resRightScrollArea = null;
    target.scrollRes = null;

    // Listeners are removed because each one holds the fragment; clearing them and then the stored
    // views ends the views' link back to it.
    viewLayoutMain.setOnClickListener(null);
    viewLayoutMain = null;
    viewSubsPeek.setOnClickListener(null);
    viewSubsPeek = null;
    viewResPeek.setOnClickListener(null);
    viewResPeek = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
