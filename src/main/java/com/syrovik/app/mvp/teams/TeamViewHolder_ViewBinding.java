/*
 * Connects TeamViewHolder to its layout: each required view is looked up by id into the holder's
 * field, and layout_main is both stored as layoutMain and given a click handler that calls
 * onLayoutMain. unbind nulls those fields and detaches the handler. A missing id or a wrong view
 * type makes construction fail with a message naming the field.
 */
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

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class TeamViewHolder_ViewBinding implements Unbinder {

  private TeamViewHolder target;

  private View layoutMainView;

  @UiThread
  public TeamViewHolder_ViewBinding(TeamViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.cardMain = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'cardMain'", CardView.class);
    target.imageTeam = Utils.findRequiredViewAsType(source, R.id.image_team, "field 'imageTeam'", ImageView.class);
    target.textOvr = Utils.findRequiredViewAsType(source, R.id.text_ovr, "field 'textOvr'", TextView.class);
    target.textAtt = Utils.findRequiredViewAsType(source, R.id.text_att, "field 'textAtt'", TextView.class);
    target.textMid = Utils.findRequiredViewAsType(source, R.id.text_mid, "field 'textMid'", TextView.class);
    target.textDef = Utils.findRequiredViewAsType(source, R.id.text_def, "field 'textDef'", TextView.class);
    // One lookup serves both the layoutMain field and the click handler, so its description names
    // both.
    View view = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
    // castView checks that the view is a ViewGroup and fails with the field name otherwise.
    target.layoutMain = Utils.castView(view, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    layoutMainView = view;
    // Clicks arrive through onDebouncedClick, which passes them to the holder captured as target.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clickView) {
        target.onLayoutMain();
      }
    });
    target.textAvgAge = Utils.findRequiredViewAsType(source, R.id.text_avg_age, "field 'textAvgAge'", TextView.class);
    target.textStadiumCapacity = Utils.findRequiredViewAsType(source, R.id.text_stadium_capacity, "field 'textStadiumCapacity'", TextView.class);
    target.textYouthDevelopment = Utils.findRequiredViewAsType(source, R.id.text_youth_development, "field 'textYouthDevelopment'", TextView.class);
    target.textProfitability = Utils.findRequiredViewAsType(source, R.id.text_profitability, "field 'textProfitability'", TextView.class);
    target.textIntPrestige = Utils.findRequiredViewAsType(source, R.id.text_intl_prestige, "field 'textIntPrestige'", TextView.class);
    target.textSince = Utils.findRequiredViewAsType(source, R.id.text_since, "field 'textSince'", TextView.class);
    target.textWorth = Utils.findRequiredViewAsType(source, R.id.text_worth, "field 'textWorth'", TextView.class);
    target.textBudget = Utils.findRequiredViewAsType(source, R.id.text_budget, "field 'textBudget'", TextView.class);
    target.imageExchange = Utils.findRequiredViewAsType(source, R.id.image_exchange, "field 'imageExchange'", AppCompatImageView.class);
    // The dividers are plain views, so the lookup checks only that each one is present.
    target.divider1 = Utils.findRequiredView(source, R.id.divider_1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider_2, "field 'divider2'");
    target.divider3 = Utils.findRequiredView(source, R.id.divider_3, "field 'divider3'");
  }

  /**
   * Overrides must call through. Afterwards the holder's fields are null, so bind and applyTheme
   * must not run until the holder is bound again.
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

    // Removing the listener drops the view's reference to the handler and, through it, to the
    // holder.
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
