package com.syrovik.app.mvp.teams;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.b_2;
import app.binding.c_2;

public class TableTeamViewHolder_ViewBinding implements Unbinder {

  private TableTeamViewHolder target;

  /**
   * Held so unbind() can detach the click listener from layout_main.
   */
  private View layoutMainView;

  @UiThread
  public TableTeamViewHolder_ViewBinding(TableTeamViewHolder target, View source) {
    this.target = target;

    target.textName = c_2.d(source, R.ViewIds.text_name, "field 'textName'", TextView.class);
    target.imageTeam = c_2.d(source, R.ViewIds.image_team, "field 'imageTeam'", ImageView.class);
    target.textWorth = c_2.d(source, R.ViewIds.text_worth, "field 'textWorth'", TextView.class);
    target.textBudget = c_2.d(source, R.ViewIds.text_budget, "field 'textBudget'", TextView.class);
    target.textOvr = c_2.d(source, R.ViewIds.text_ovr, "field 'textOvr'", TextView.class);
    target.textAtt = c_2.d(source, R.ViewIds.text_att, "field 'textAtt'", TextView.class);
    target.textMid = c_2.d(source, R.ViewIds.text_mid, "field 'textMid'", TextView.class);
    target.textDef = c_2.d(source, R.ViewIds.text_def, "field 'textDef'", TextView.class);
    View view = c_2.c(source, R.ViewIds.layout_main, "method 'onLayoutMain'");
    layoutMainView = view;
    // Any click on layout_main calls target.onLayoutMain(), which ignores it until a team and
    // listener are bound.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickView) {
        target.onLayoutMain();
      }
    });
  }

  /**
   * Clears all view fields and the click listener, so the holder stops referencing the item view.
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
