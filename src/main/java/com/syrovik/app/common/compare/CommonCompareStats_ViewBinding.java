package com.syrovik.app.common.compare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.progress.CommonProgress;

import app.binding.ViewFinder;

/**
 * Binds every view CommonCompareStats reads, so the layout it is built from must hold each id
 * below.
 */
public class CommonCompareStats_ViewBinding implements Unbinder {
  /**
   * Kept so the binding stays tied to the object whose fields it filled.
   */
  private CommonCompareStats target;

  /**
   * Run on the UI thread, and only after the stats layout has been inflated into source.
   */
  @UiThread
  public CommonCompareStats_ViewBinding(CommonCompareStats target, View source) {
    this.target = target;

    // The six group totals come first, then the single-attribute bars, then the group titles.
    target.textPace = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_pace, "field 'textPace'", TextView.class);
    target.textShooting = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_shooting, "field 'textShooting'", TextView.class);
    target.textPassing = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_passing, "field 'textPassing'", TextView.class);
    target.textDribbling = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_dribbling, "field 'textDribbling'", TextView.class);
    target.textDefending = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_defending, "field 'textDefending'", TextView.class);
    target.textPhysical = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_physical, "field 'textPhysical'", TextView.class);
    // The id is spelled progress_sprint_spreed while the field is progressSprintSpeed, so a rename
    // must change both the layout and this line together.
    target.progressSprintSpeed = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_sprint_spreed, "field 'progressSprintSpeed'", CommonProgress.class);
    target.progressAcceleration = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_acceleration, "field 'progressAcceleration'", CommonProgress.class);
    target.progressFinishing = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_finishing, "field 'progressFinishing'", CommonProgress.class);
    target.progressAttPosition = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_att_position, "field 'progressAttPosition'", CommonProgress.class);
    target.progressShotPower = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_shot_power, "field 'progressShotPower'", CommonProgress.class);
    target.progressLongShots = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_long_shots, "field 'progressLongShots'", CommonProgress.class);
    target.progressPenalties = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_penalties, "field 'progressPenalties'", CommonProgress.class);
    target.progressVolleys = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_volleys, "field 'progressVolleys'", CommonProgress.class);
    target.progressVision = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_vision, "field 'progressVision'", CommonProgress.class);
    target.progressCrossing = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_crossing, "field 'progressCrossing'", CommonProgress.class);
    target.progressFkAcc = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_fk_acc, "field 'progressFkAcc'", CommonProgress.class);
    target.progressLongPass = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_long_pass, "field 'progressLongPass'", CommonProgress.class);
    target.progressShortPass = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_short_pass, "field 'progressShortPass'", CommonProgress.class);
    target.progressCurve = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_curve, "field 'progressCurve'", CommonProgress.class);
    target.progressAgility = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_agility, "field 'progressAgility'", CommonProgress.class);
    target.progressBalance = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_balance, "field 'progressBalance'", CommonProgress.class);
    target.progressReactions = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_reactions, "field 'progressReactions'", CommonProgress.class);
    target.progressComposure = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_composure, "field 'progressComposure'", CommonProgress.class);
    target.progressBallControl = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_ball_control, "field 'progressBallControl'", CommonProgress.class);
    target.progressDribbling = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_dribbling, "field 'progressDribbling'", CommonProgress.class);
    target.progressInterceptions = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_interceptions, "field 'progressInterceptions'", CommonProgress.class);
    target.progressHeadingAcc = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_heading_acc, "field 'progressHeadingAcc'", CommonProgress.class);
    target.progressDefAware = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_def_aware, "field 'progressDefAware'", CommonProgress.class);
    target.progressStandTackle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_stand_tackle, "field 'progressStandTackle'", CommonProgress.class);
    target.progressSlideTackle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_slide_tackle, "field 'progressSlideTackle'", CommonProgress.class);
    target.progressJumping = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_jumping, "field 'progressJumping'", CommonProgress.class);
    target.progressStamina = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_stamina, "field 'progressStamina'", CommonProgress.class);
    target.progressStrength = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_strength, "field 'progressStrength'", CommonProgress.class);
    // The field keeps its spelling progressAgression, but the id is progress_aggression; the two
    // are matched only here.
    target.progressAgression = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_aggression, "field 'progressAgression'", CommonProgress.class);
    // Titles are bound separately from the value texts, so a layout can restyle or hide a title
    // without touching its number.
    target.textPaceTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_pace_title, "field 'textPaceTitle'", TextView.class);
    target.textShootingTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_shooting_title, "field 'textShootingTitle'", TextView.class);
    target.textPassingTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_passing_title, "field 'textPassingTitle'", TextView.class);
    target.textDribblingTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_dribbling_title, "field 'textDribblingTitle'", TextView.class);
    target.textDefendingTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_defending_title, "field 'textDefendingTitle'", TextView.class);
    target.textPhysicalTitle = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_physical_title, "field 'textPhysicalTitle'", TextView.class);
    // A goalkeeper stats text is bound even though no progress bar for keeper attributes is bound
    // here.
    target.textGkStats = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_gk_stats, "field 'textGkStats'", TextView.class);
    // Both totals are plain TextViews; nothing here adds the bars up, so the caller fills them.
    target.textTotalBase = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_total_base, "field 'textTotalBase'", TextView.class);
    target.textTotalInGame = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_total_in_game, "field 'textTotalInGame'", TextView.class);
  }
}
