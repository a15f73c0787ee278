/*
 * Connects TeamPlayerViewHolder to its layout: the constructor looks up each required view by id,
 * assigns it to the holder's field, and routes clicks on layout_main to the holder's onLayoutMain.
 * unbind reverses this by nulling those fields and removing the click listener, after which the
 * holder's views must not be used until it is bound again. The string passed with each lookup
 * names the field or method in the error raised when a view is missing or of the wrong type.
 */
package com.syrovik.app.mvp.team.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class TeamPlayerViewHolder_ViewBinding implements Unbinder {

  private TeamPlayerViewHolder target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View layoutMainView;

  /**
   * Must run on the UI thread; source must contain every id looked up below, or construction fails
   * at the first missing one.
   */
  @UiThread
  public TeamPlayerViewHolder_ViewBinding(TeamPlayerViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textPosition = Utils.findRequiredViewAsType(source, R.id.text_positions, "field 'textPosition'", TextView.class);
    target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
    target.imageNation = Utils.findRequiredViewAsType(source, R.id.image_nation, "field 'imageNation'", ImageView.class);
    target.textOvr = Utils.findRequiredViewAsType(source, R.id.text_ovr, "field 'textOvr'", TextView.class);
    target.textPot = Utils.findRequiredViewAsType(source, R.id.text_pot, "field 'textPot'", TextView.class);
    target.textGro = Utils.findRequiredViewAsType(source, R.id.text_gro, "field 'textGro'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'textAge'", TextView.class);
    target.textSm = Utils.findRequiredViewAsType(source, R.id.text_sm, "field 'textSm'", TextView.class);
    target.textWf = Utils.findRequiredViewAsType(source, R.id.text_wf, "field 'textWf'", TextView.class);
    target.textYears = Utils.findRequiredViewAsType(source, R.id.text_years, "field 'textYears'", TextView.class);
    target.textValueTitle = Utils.findRequiredViewAsType(source, R.id.text_value_title, "field 'textValueTitle'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
    target.textClause = Utils.findRequiredViewAsType(source, R.id.text_clause, "field 'textClause'", TextView.class);
    target.textFoot = Utils.findRequiredViewAsType(source, R.id.text_foot, "field 'textFoot'", TextView.class);
    target.textPlayer = Utils.findRequiredViewAsType(source, R.id.text_player, "field 'textPlayer'", TextView.class);
    target.textLikes = Utils.findRequiredViewAsType(source, R.id.text_likes, "field 'textLikes'", TextView.class);
    target.textIgs = Utils.findRequiredViewAsType(source, R.id.text_igs, "field 'textIgs'", TextView.class);
    target.layoutLoan = Utils.findRequiredViewAsType(source, R.id.layout_loan, "field 'layoutLoan'", ViewGroup.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textGender = Utils.findRequiredViewAsType(source, R.id.text_gender, "field 'textGender'", TextView.class);
    // layout_main is looked up only for its click handler and is not stored on the holder.
    View view = Utils.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'");
    layoutMainView = view;
    // The anonymous listener captures target, so each click arrives as onDebouncedClick and is
    // passed to the holder's onLayoutMain.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View clickView) {
        target.onLayoutMain();
      }
    });
  }

  /**
   * Overrides must call through. This nulls every bound field, then clears the click listener so
   * the view no longer reaches the holder.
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

    // Removing the listener drops the view's reference to the anonymous class and, through it, to
    // the holder.
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
