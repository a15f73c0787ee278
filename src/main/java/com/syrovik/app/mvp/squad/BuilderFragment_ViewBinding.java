package com.syrovik.app.mvp.squad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import app.binding.DebounceClickListener;
import app.binding.ViewFinder;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.squad.CommonSquad;
import com.syrovik.app.mvp.squad.options.SquadOptionsMenuView;

/**
 * Binds BuilderFragment's views by id. The layout must contain every id listed here.
 */
public class BuilderFragment_ViewBinding implements Unbinder {
  private BuilderFragment target;

  /**
   * Views that get click handlers are also kept here, since several of them have no field on the
   * fragment.
   */
  private View viewLayoutMain;

  private View viewSubsPeek;

  private View viewResPeek;

  private View viewSave;

  /**
   * Must run on the UI thread. Fields are assigned first, then the click-only views are wired.
   */
  @UiThread
  public BuilderFragment_ViewBinding(final BuilderFragment target, View source) {
    this.target = target;

    View view;
    // layout_main is looked up once, then used both as the ViewGroup field and as a click source.
    view = ViewFinder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
    target.layoutMain = ViewFinder.castView(view, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    viewLayoutMain = view;
    // Clicks pass through DebounceClickListener. Only onDebouncedClick reaches the fragment.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onLayoutMain();
      }
    });
    target.imageBg = ViewFinder.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.imageField = ViewFinder.findRequiredViewAsType(source, R.id.image_field, "field 'imageField'", ImageView.class);
    target.squad = ViewFinder.findRequiredViewAsType(source, R.id.squad, "field 'squad'", CommonSquad.class);
    target.squadOptionsMenuView = ViewFinder.findRequiredViewAsType(source, R.id.squad_options_menu, "field 'squadOptionsMenuView'", SquadOptionsMenuView.class);
    target.textFormation = ViewFinder.findRequiredViewAsType(source, R.id.text_formation, "field 'textFormation'", TextView.class);
    target.textValue = ViewFinder.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
    target.textWage = ViewFinder.findRequiredViewAsType(source, R.id.text_wage, "field 'textWage'", TextView.class);
    target.layoutBottomRes = ViewFinder.findRequiredViewAsType(source, R.id.layout_bottom_res, "field 'layoutBottomRes'", ViewGroup.class);
    target.textSubs = ViewFinder.findRequiredViewAsType(source, R.id.text_subs, "field 'textSubs'", TextView.class);
    target.textRes = ViewFinder.findRequiredViewAsType(source, R.id.text_res, "field 'textRes'", TextView.class);
    target.layoutBottomSubs = ViewFinder.findRequiredViewAsType(source, R.id.layout_bottom_subs, "field 'layoutBottomSubs'", ViewGroup.class);
    target.layoutSubsPanelContainer = ViewFinder.findRequiredViewAsType(source, R.id.layout_subs_panel_container, "field 'layoutSubsPanelContainer'", ViewGroup.class);
    target.layoutResPanelContainer = ViewFinder.findRequiredViewAsType(source, R.id.layout_res_panel_container, "field 'layoutResPanelContainer'", ViewGroup.class);
    // The drop, drag-to-hide and scroll areas are bound as plain View, with no cast.
    target.subsDropArea = ViewFinder.findRequiredView(source, R.id.view_subs_drop_area, "field 'subsDropArea'");
    target.resDropArea = ViewFinder.findRequiredView(source, R.id.view_res_drop_area, "field 'resDropArea'");
    target.textName = ViewFinder.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.layoutTopPanel = ViewFinder.findRequiredViewAsType(source, R.id.layout_top_panel, "field 'layoutTopPanel'", ViewGroup.class);
    target.viewSubsDragToHideArea = ViewFinder.findRequiredView(source, R.id.view_subs_drag_to_hide_area, "field 'viewSubsDragToHideArea'");
    target.viewResDragToHideArea = ViewFinder.findRequiredView(source, R.id.view_res_drag_to_hide_area, "field 'viewResDragToHideArea'");
    target.imageArrowSubs = ViewFinder.findRequiredViewAsType(source, R.id.image_arrow_subs, "field 'imageArrowSubs'", ImageView.class);
    target.imageArrowRes = ViewFinder.findRequiredViewAsType(source, R.id.image_arrow_res, "field 'imageArrowRes'", ImageView.class);
    target.subsLeftScrollArea = ViewFinder.findRequiredView(source, R.id.view_subs_left_scroll_area, "field 'subsLeftScrollArea'");
    target.subsRightScrollArea = ViewFinder.findRequiredView(source, R.id.view_subs_right_scroll_area, "field 'subsRightScrollArea'");
    target.scrollSubs = ViewFinder.findRequiredViewAsType(source, R.id.scroll_subs, "field 'scrollSubs'", HorizontalScrollView.class);
    target.resLeftScrollArea = ViewFinder.findRequiredView(source, R.id.view_res_left_scroll_area, "field 'resLeftScrollArea'");
    target.resRightScrollArea = ViewFinder.findRequiredView(source, R.id.view_res_right_scroll_area, "field 'resRightScrollArea'");
    target.scrollRes = ViewFinder.findRequiredViewAsType(source, R.id.scroll_res, "field 'scrollRes'", HorizontalScrollView.class);
    // The peek layouts and image_save only get click handlers. No fragment field holds them, only
    // the private fields here.
    view = ViewFinder.findRequiredView(source, R.id.layout_subs_peek, "method 'onTextSubs'");
    viewSubsPeek = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onTextSubs();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.layout_res_peek, "method 'onTextRes'");
    viewResPeek = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onTextRes();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.image_save, "method 'onSave'");
    viewSave = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onSave();
      }
    });
  }
}
