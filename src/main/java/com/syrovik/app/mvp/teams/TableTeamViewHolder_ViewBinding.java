/*
 * Connects TableTeamViewHolder to its layout: eight views are looked up by id into the holder's
 * fields, and clicks on layout_main are routed to onLayoutMain. unbind nulls those fields and
 * detaches the click listener.
 */
package com.syrovik.app.mvp.teams;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class TableTeamViewHolder_ViewBinding implements Unbinder {

  private TableTeamViewHolder target;

  private View layoutMainView;

  /**
   * Each lookup fails with a message naming the field when its id is missing from source or
   * belongs to a view of another type.
   */
  @UiThread
  public TableTeamViewHolder_ViewBinding(TableTeamViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageTeam = Utils.findRequiredViewAsType(source, R.id.image_team, "field 'imageTeam'", ImageView.class);
    target.textWorth = Utils.findRequiredViewAsType(source, R.id.text_worth, "field 'textWorth'", TextView.class);
    target.textBudget = Utils.findRequiredViewAsType(source, R.id.text_budget, "field 'textBudget'", TextView.class);
    target.textOvr = Utils.findRequiredViewAsType(source, R.id.text_ovr, "field 'textOvr'", TextView.class);
    target.textAtt = Utils.findRequiredViewAsType(source, R.id.text_att, "field 'textAtt'", TextView.class);
    target.textMid = Utils.findRequiredViewAsType(source, R.id.text_mid, "field 'textMid'", TextView.class);
    target.textDef = Utils.findRequiredViewAsType(source, R.id.text_def, "field 'textDef'", TextView.class);
    // Looked up only to attach the click handler; the reference is kept in layoutMainView for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'");
    layoutMainView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clickView) {
        target.onLayoutMain();
      }
    });
  }

  /**
   * Overrides must call through. Afterwards the holder's view fields are null and must not be used
   * until the holder is bound again.
   */
  @Override
  @CallSuper
  public void unbind() {
    target.textName = null;
    target.imageTeam = null;
    target.textWorth = null;
    target.textBudget = null;
    target.textOvr = null;
    target.textAtt = null;
    target.textMid = null;
    target.textDef = null;

    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
