/*
 * Looks up each of SimilarPlayerViewHolder's views by id in source, casts each one to its field's
 * type and stores it on the target. It also sends debounced clicks on layout_main to
 * onLayoutMain(). Any missing id or wrong view type throws while binding. unbind() nulls the view
 * fields and detaches the one click listener, so the layout no longer references the holder.
 */
package com.syrovik.app.mvp.player.similar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class SimilarPlayerViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, whose fields unbind() clears.
   */
  private SimilarPlayerViewHolder target;

  /**
   * layout_main is kept only so unbind() can remove its listener, because the holder has no field
   * for that view.
   */
  private View viewLayoutMain;

  /**
   * Expected to run on the main thread, because it reads views and sets listeners on them.
   */
  @UiThread
  public SimilarPlayerViewHolder_ViewBinding(final SimilarPlayerViewHolder target, View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    // The field textPosition reads id text_positions, the same id as the holder's @BindView. A
    // rename must keep both in step.
    target.textPosition = Utils.findRequiredViewAsType(source, R.id.text_positions, "field 'textPosition'", TextView.class);
    target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
    target.imageClub = Utils.findRequiredViewAsType(source, R.id.image_club, "field 'imageClub'", ImageView.class);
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
    target.textGender = Utils.findRequiredViewAsType(source, R.id.text_gender, "field 'textGender'", TextView.class);
    // The description names only the method, because this view fills no field on the target.
    view = Utils.findRequiredView(source, R.id.layout_main, "method 'onLayoutMain'");
    viewLayoutMain = view;
    // The listener captures the final target parameter and calls its onLayoutMain(), which itself
    // ignores the tap when no SimilarPlayerListener has been bound.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onLayoutMain();
      }
    });
  }

  /**
   * Clears every view field, then detaches the layout_main listener so that neither the holder nor
   * the view keeps a reference to the other.
   */
  @Override
  public void unbind() {
    target.textName = null;
    target.textPosition = null;
    target.imagePlayer = null;
    target.imageClub = null;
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
    target.textGender = null;

    // Removing the listener releases the anonymous listener and the target it captured, before the
    // view reference is dropped.
    viewLayoutMain.setOnClickListener(null);
    viewLayoutMain = null;
  }
}
