/*
 * Wires a PlayerMainInfoItemViewHolder to its inflated layout. The constructor finds each required
 * view in source by id, casts it to the field's type and stores it on the target. It also attaches
 * debounced click listeners that forward taps on the club image, club text, vote-up image,
 * vote-down image and favorites layout to the holder's handler methods. unbind() reverses this: it
 * clears every view field on the target, then detaches and drops the views that carry listeners.
 * unbind() expects the constructor to have set those listener views, since it calls them without a
 * null check.
 */
package com.syrovik.app.mvp.player.main_info_item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.progress.CommonProgress;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class PlayerMainInfoItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, kept so unbind() clears fields on the same object the constructor filled.
   */
  private PlayerMainInfoItemViewHolder target;

  /**
   * Views that got a click listener are kept apart from the target's fields so unbind() can remove
   * their listeners later.
   */
  private View viewImageClub;

  private View viewTextClub;

  private View viewImageVoteUp;

  private View viewImageVoteDown;

  /**
   * layout_favorites is kept only here, because the holder has no field for it, only the
   * onFavorites handler.
   */
  private View viewLayoutFavorites;

  /**
   * Every lookup passes a description string used in the error raised when the id is absent or the
   * view is of another type. A layout that drops or retypes one of these ids therefore fails while
   * binding, not later when the field is used.
   */
  @UiThread
  public PlayerMainInfoItemViewHolder_ViewBinding(final PlayerMainInfoItemViewHolder target,
      View source) {
    this.target = target;

    // One scratch variable is reused for each view that needs both a field and a listener, so only
    // the separate view fields keep a reference.
    View view;
    target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
    // Lookup and cast are split so the same View object can go into the typed field and into
    // viewImageClub. The description names both the field and the method because a failure affects
    // both.
    view = Utils.findRequiredView(source, R.id.image_club, "field 'imageClub' and method 'onImageClub'");
    target.imageClub = Utils.castView(view, R.id.image_club, "field 'imageClub'", ImageView.class);
    viewImageClub = view;
    // The anonymous listener captures the final target parameter, so the view holds the holder
    // until unbind() replaces the listener with null.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onImageClub();
      }
    });
    target.imageNation = Utils.findRequiredViewAsType(source, R.id.image_nation, "field 'imageNation'", ImageView.class);
    // The club text follows the same pattern as the club image, but its taps go to onClub()
    // instead of onImageClub().
    view = Utils.findRequiredView(source, R.id.text_club, "field 'textClub' and method 'onClub'");
    target.textClub = Utils.castView(view, R.id.text_club, "field 'textClub'", TextView.class);
    viewTextClub = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClub();
      }
    });
    // From here, views without click handling need only findRequiredViewAsType, which looks up and
    // casts in one call.
    target.textNation = Utils.findRequiredViewAsType(source, R.id.text_nation, "field 'textNation'", TextView.class);
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.text_height, "field 'textHeight'", TextView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'textWeight'", TextView.class);
    target.textYears = Utils.findRequiredViewAsType(source, R.id.text_years, "field 'textYears'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textAge = Utils.findRequiredViewAsType(source, R.id.text_age, "field 'textAge'", TextView.class);
    target.textMainPosition = Utils.findRequiredViewAsType(source, R.id.text_main_position, "field 'textMainPosition'", TextView.class);
    target.textOtherPositions = Utils.findRequiredViewAsType(source, R.id.text_other_positions, "field 'textOtherPositions'", TextView.class);
    target.textOvr = Utils.findRequiredViewAsType(source, R.id.text_ovr, "field 'textOvr'", TextView.class);
    target.textFoot = Utils.findRequiredViewAsType(source, R.id.text_foot, "field 'textFoot'", TextView.class);
    target.textPotential = Utils.findRequiredViewAsType(source, R.id.text_potential, "field 'textPotential'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
    target.textWage = Utils.findRequiredViewAsType(source, R.id.text_wage, "field 'textWage'", TextView.class);
    target.textRelClause = Utils.findRequiredViewAsType(source, R.id.text_rel_clause, "field 'textRelClause'", TextView.class);
    target.textBodyType = Utils.findRequiredViewAsType(source, R.id.text_body_type, "field 'textBodyType'", TextView.class);
    target.imageRealFace = Utils.findRequiredViewAsType(source, R.id.image_real_face, "field 'imageRealFace'", ImageView.class);
    // These four fields are typed CommonProgress, so their layout ids must point at that custom
    // view or the cast fails during binding.
    target.progressSkill = Utils.findRequiredViewAsType(source, R.id.progress_skill, "field 'progressSkill'", CommonProgress.class);
    target.progressAttackingWorkRate = Utils.findRequiredViewAsType(source, R.id.progress_attacking_work_rate, "field 'progressAttackingWorkRate'", CommonProgress.class);
    target.progressWeakFoot = Utils.findRequiredViewAsType(source, R.id.progress_weak_foot, "field 'progressWeakFoot'", CommonProgress.class);
    target.progressDefensiveWorkRate = Utils.findRequiredViewAsType(source, R.id.progress_defensive_work_rate, "field 'progressDefensiveWorkRate'", CommonProgress.class);
    target.textTraits = Utils.findRequiredViewAsType(source, R.id.text_traits, "field 'textTraits'", TextView.class);
    target.textRoles = Utils.findRequiredViewAsType(source, R.id.text_roles, "field 'textRoles'", TextView.class);
    target.textSpecialities = Utils.findRequiredViewAsType(source, R.id.text_specialities, "field 'textSpecialities'", TextView.class);
    target.layoutLoan = Utils.findRequiredViewAsType(source, R.id.layout_loan, "field 'layoutLoan'", ViewGroup.class);
    // imageFavorites is cast to AppCompatImageView, a narrower type than the plain ImageView used
    // for the other images.
    target.imageFavorites = Utils.findRequiredViewAsType(source, R.id.image_favorites, "field 'imageFavorites'", AppCompatImageView.class);
    target.textFavorites = Utils.findRequiredViewAsType(source, R.id.text_favorites, "field 'textFavorites'", TextView.class);
    target.imageFoot = Utils.findRequiredViewAsType(source, R.id.image_foot, "field 'imageFoot'", ImageView.class);
    // The vote-up progress bar is a plain field. The vote-up image just after it also gets a
    // listener that calls onVoteUp().
    target.progressVoteUp = Utils.findRequiredViewAsType(source, R.id.progress_vote_up, "field 'progressVoteUp'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.image_vote_up, "field 'imageVoteUp' and method 'onVoteUp'");
    target.imageVoteUp = Utils.castView(view, R.id.image_vote_up, "field 'imageVoteUp'", ImageView.class);
    viewImageVoteUp = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onVoteUp();
      }
    });
    target.progressVoteDown = Utils.findRequiredViewAsType(source, R.id.progress_vote_down, "field 'progressVoteDown'", ProgressBar.class);
    // The vote-down image mirrors the vote-up one, forwarding taps to onVoteDown().
    view = Utils.findRequiredView(source, R.id.image_vote_down, "field 'imageVoteDown' and method 'onVoteDown'");
    target.imageVoteDown = Utils.castView(view, R.id.image_vote_down, "field 'imageVoteDown'", ImageView.class);
    viewImageVoteDown = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onVoteDown();
      }
    });
    target.textVoteUp = Utils.findRequiredViewAsType(source, R.id.text_vote_up, "field 'textVoteUp'", TextView.class);
    target.textVoteDown = Utils.findRequiredViewAsType(source, R.id.text_vote_down, "field 'textVoteDown'", TextView.class);
    // The id is layout_playstyles while the field is layoutPlayStyles, so renaming either one
    // needs this line changed too.
    target.layoutPlayStyles = Utils.findRequiredViewAsType(source, R.id.layout_playstyles, "field 'layoutPlayStyles'", ViewGroup.class);
    target.textPlayStyles = Utils.findRequiredViewAsType(source, R.id.text_playstyles, "field 'textPlayStyles'", TextView.class);
    target.textGender = Utils.findRequiredViewAsType(source, R.id.text_gender, "field 'textGender'", TextView.class);
    target.scrollPlayStyles = Utils.findRequiredViewAsType(source, R.id.scroll_playstyles, "field 'scrollPlayStyles'", HorizontalScrollView.class);
    target.layoutWorkrates = Utils.findRequiredViewAsType(source, R.id.layout_workrates, "field 'layoutWorkrates'", ViewGroup.class);
    // The description names only the method, because this view feeds no field on the target and is
    // held only by viewLayoutFavorites.
    view = Utils.findRequiredView(source, R.id.layout_favorites, "method 'onFavorites'");
    viewLayoutFavorites = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onFavorites();
      }
    });
  }

  /**
   * Nulls every view field so the holder stops referencing the layout, then clears each stored
   * listener view. The listener views are handled last because they are the only path by which the
   * views still reach the target.
   */
  @Override
  public void unbind() {
    target.imagePlayer = null;
    target.imageClub = null;
    target.imageNation = null;
    target.textClub = null;
    target.textNation = null;
    target.textHeight = null;
    target.textWeight = null;
    target.textYears = null;
    target.textNumber = null;
    target.textAge = null;
    target.textMainPosition = null;
    target.textOtherPositions = null;
    target.textOvr = null;
    target.textFoot = null;
    target.textPotential = null;
    target.textValue = null;
    target.textWage = null;
    target.textRelClause = null;
    target.textBodyType = null;
    target.imageRealFace = null;
    target.progressSkill = null;
    target.progressAttackingWorkRate = null;
    target.progressWeakFoot = null;
    target.progressDefensiveWorkRate = null;
    target.textTraits = null;
    target.textRoles = null;
    target.textSpecialities = null;
    target.layoutLoan = null;
    target.imageFavorites = null;
    target.textFavorites = null;
    target.imageFoot = null;
    target.progressVoteUp = null;
    target.imageVoteUp = null;
    target.progressVoteDown = null;
    target.imageVoteDown = null;
    target.textVoteUp = null;
    target.textVoteDown = null;
    target.layoutPlayStyles = null;
    target.textPlayStyles = null;
    target.textGender = null;
    target.scrollPlayStyles = null;
    target.layoutWorkrates = null;

    // Setting the listener to null releases the anonymous listener and the target it captured,
    // before the view reference itself is dropped.
    viewImageClub.setOnClickListener(null);
    viewImageClub = null;
    viewTextClub.setOnClickListener(null);
    viewTextClub = null;
    viewImageVoteUp.setOnClickListener(null);
    viewImageVoteUp = null;
    viewImageVoteDown.setOnClickListener(null);
    viewImageVoteDown = null;
    viewLayoutFavorites.setOnClickListener(null);
    viewLayoutFavorites = null;
  }
}
