package com.syrovik.app.mvp.team.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.b_2;
import app.binding.c_2;

public class TeamPlayerViewHolder_ViewBinding implements Unbinder {

  private TeamPlayerViewHolder target;

  /**
   * Kept so unbind() can remove the click listener from this same view.
   */
  private View layoutMainView;

  /**
   * Must be constructed on the UI thread, once per holder, when ButterKnife.bind is called.
   */
  @UiThread
  public TeamPlayerViewHolder_ViewBinding(TeamPlayerViewHolder target, View source) {
    this.target = target;

    target.textName = c_2.d(source, R.ViewIds.text_name, "field 'textName'", TextView.class);
    target.textPosition = c_2.d(source, R.ViewIds.text_positions, "field 'textPosition'", TextView.class);
    target.imagePlayer = c_2.d(source, R.ViewIds.image_player, "field 'imagePlayer'", ImageView.class);
    target.imageNation = c_2.d(source, R.ViewIds.image_nation, "field 'imageNation'", ImageView.class);
    target.textOvr = c_2.d(source, R.ViewIds.text_ovr, "field 'textOvr'", TextView.class);
    target.textPot = c_2.d(source, R.ViewIds.text_pot, "field 'textPot'", TextView.class);
    target.textGro = c_2.d(source, R.ViewIds.text_gro, "field 'textGro'", TextView.class);
    target.textAge = c_2.d(source, R.ViewIds.text_age, "field 'textAge'", TextView.class);
    target.textSm = c_2.d(source, R.ViewIds.text_sm, "field 'textSm'", TextView.class);
    target.textWf = c_2.d(source, R.ViewIds.text_wf, "field 'textWf'", TextView.class);
    target.textYears = c_2.d(source, R.ViewIds.text_years, "field 'textYears'", TextView.class);
    target.textValueTitle = c_2.d(source, R.ViewIds.text_value_title, "field 'textValueTitle'", TextView.class);
    target.textValue = c_2.d(source, R.ViewIds.text_value, "field 'textValue'", TextView.class);
    target.textClause = c_2.d(source, R.ViewIds.text_clause, "field 'textClause'", TextView.class);
    target.textFoot = c_2.d(source, R.ViewIds.text_foot, "field 'textFoot'", TextView.class);
    target.textPlayer = c_2.d(source, R.ViewIds.text_player, "field 'textPlayer'", TextView.class);
    target.textLikes = c_2.d(source, R.ViewIds.text_likes, "field 'textLikes'", TextView.class);
    target.textIgs = c_2.d(source, R.ViewIds.text_igs, "field 'textIgs'", TextView.class);
    target.layoutLoan = c_2.d(source, R.ViewIds.layout_loan, "field 'layoutLoan'", ViewGroup.class);
    target.textNumber = c_2.d(source, R.ViewIds.text_number, "field 'textNumber'", TextView.class);
    target.textGender = c_2.d(source, R.ViewIds.text_gender, "field 'textGender'", TextView.class);
    // layout_main has no field in the holder; here it serves only as the click target.
    View view = c_2.c(source, R.ViewIds.layout_main, "method 'onLayoutMain'");
    layoutMainView = view;
    // Every click on layout_main calls target.onLayoutMain(), which decides whether to forward it.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickView) {
        target.onLayoutMain();
      }
    });
  }

  /**
   * Clears every field set in the constructor and detaches the click listener, so the holder no
   * longer references the item's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    target.textName = null;
    target.textPosition = null;
    target.imagePlayer = null;
    target.imageNation = null;
    target.textOvr = null;
    target.textPot = null;
    target.textGro = null;
    target.textAge = null;
    target.textSm = null;
    target.textWf = null;
    target.textYears = null;
    target.textValueTitle = null;
    target.textValue = null;
    target.textClause = null;
    target.textFoot = null;
    target.textPlayer = null;
    target.textLikes = null;
    target.textIgs = null;
    target.layoutLoan = null;
    target.textNumber = null;
    target.textGender = null;

    // The listener is removed before the reference is dropped, since layoutMainView is the only
    // handle to that view here.
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
