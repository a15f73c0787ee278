package com.syrovik.app.mvp.teams;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.b_2;
import app.binding.c_2;

public class TeamViewHolder_ViewBinding implements Unbinder {

  private TeamViewHolder target;

  private View layoutMainView;

  @UiThread
  public TeamViewHolder_ViewBinding(TeamViewHolder target, View source) {
    this.target = target;

    target.textName = c_2.d(source, R.ViewIds.text_name, "field 'textName'", TextView.class);
    target.cardMain = c_2.d(source, R.ViewIds.card_main, "field 'cardMain'", CardView.class);
    target.imageTeam = c_2.d(source, R.ViewIds.image_team, "field 'imageTeam'", ImageView.class);
    target.textOvr = c_2.d(source, R.ViewIds.text_ovr, "field 'textOvr'", TextView.class);
    target.textAtt = c_2.d(source, R.ViewIds.text_att, "field 'textAtt'", TextView.class);
    target.textMid = c_2.d(source, R.ViewIds.text_mid, "field 'textMid'", TextView.class);
    target.textDef = c_2.d(source, R.ViewIds.text_def, "field 'textDef'", TextView.class);
    // layout_main is both a field and the click target, so one view is looked up and used for
    // both.
    View view = c_2.c(source, R.ViewIds.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
    target.layoutMain = c_2.a(view, R.ViewIds.layout_main, "field 'layoutMain'", ViewGroup.class);
    // This is the same view as target.layoutMain, kept here so unbind() can still detach the
    // listener after that field is cleared.
    layoutMainView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickView) {
        target.onLayoutMain();
      }
    });
    target.textAvgAge = c_2.d(source, R.ViewIds.text_avg_age, "field 'textAvgAge'", TextView.class);
    target.textStadiumCapacity = c_2.d(source, R.ViewIds.text_stadium_capacity, "field 'textStadiumCapacity'", TextView.class);
    target.textYouthDevelopment = c_2.d(source, R.ViewIds.text_youth_development, "field 'textYouthDevelopment'", TextView.class);
    target.textProfitability = c_2.d(source, R.ViewIds.text_profitability, "field 'textProfitability'", TextView.class);
    target.textIntPrestige = c_2.d(source, R.ViewIds.text_intl_prestige, "field 'textIntPrestige'", TextView.class);
    target.textSince = c_2.d(source, R.ViewIds.text_since, "field 'textSince'", TextView.class);
    target.textWorth = c_2.d(source, R.ViewIds.text_worth, "field 'textWorth'", TextView.class);
    target.textBudget = c_2.d(source, R.ViewIds.text_budget, "field 'textBudget'", TextView.class);
    target.imageExchange = c_2.d(source, R.ViewIds.image_exchange, "field 'imageExchange'", AppCompatImageView.class);
    // Dividers are bound as plain Views, since only their background color is set.
    target.divider1 = c_2.c(source, R.ViewIds.divider_1, "field 'divider1'");
    target.divider2 = c_2.c(source, R.ViewIds.divider_2, "field 'divider2'");
    target.divider3 = c_2.c(source, R.ViewIds.divider_3, "field 'divider3'");
  }

  /**
   * Nulls every field assigned in the constructor. target.layoutMain is cleared before the
   * listener is detached through layoutMainView.
   */
  @Override
  @CallSuper
  public void unbind() {
    target.textName = null;
    target.cardMain = null;
    target.imageTeam = null;
    target.textOvr = null;
    target.textAtt = null;
    target.textMid = null;
    target.textDef = null;
    target.layoutMain = null;
    target.textAvgAge = null;
    target.textStadiumCapacity = null;
    target.textYouthDevelopment = null;
    target.textProfitability = null;
    target.textIntPrestige = null;
    target.textSince = null;
    target.textWorth = null;
    target.textBudget = null;
    target.imageExchange = null;
    target.divider1 = null;
    target.divider2 = null;
    target.divider3 = null;

    // Detaches the listener so the view no longer holds a callback into the target.
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
