/*
 * Connects a CommonCompareStats instance to the views of an already inflated layout: the
 * constructor looks up each view by resource id under the given root and stores it in the matching
 * field of the target, and unbind later clears those same fields. The binding keeps the target
 * between the two calls, so unbind has to follow construction and can succeed only once. Plain
 * text views for the group values, their titles and a few summary labels are bound alongside
 * CommonProgress bars for the individual attributes.
 */
package com.syrovik.app.common.compare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.progress.CommonProgress;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object as the handle for releasing
 * the views it assigned.
 */
public class CommonCompareStats_ViewBinding implements Unbinder {
  /**
   * The bound object; it is non-null from construction until unbind, and unbind's null check uses
   * it as the already-cleared marker.
   */
  private CommonCompareStats target;

  /**
   * Must run on the UI thread after source holds the inflated hierarchy containing every id below.
   * Each findRequiredViewAsType call searches under source and throws IllegalStateException naming
   * the field if the id is absent or the view has another type, so a layout missing any one of
   * these views fails the whole bind instead of leaving a null field.
   */
  @UiThread
  public CommonCompareStats_ViewBinding(CommonCompareStats target, View source) {
    // Stored first so unbind can later reach the same target whose fields are filled below.
    this.target = target;

    // Fields are filled in this order; if one lookup throws, the fields before it stay assigned
    // and those after it are never set.
    target.textPace = Utils.findRequiredViewAsType(source, R.id.text_pace, "field 'textPace'", TextView.class);
    target.textShooting = Utils.findRequiredViewAsType(source, R.id.text_shooting, "field 'textShooting'", TextView.class);
    target.textPassing = Utils.findRequiredViewAsType(source, R.id.text_passing, "field 'textPassing'", TextView.class);
    target.textDribbling = Utils.findRequiredViewAsType(source, R.id.text_dribbling, "field 'textDribbling'", TextView.class);
    target.textDefending = Utils.findRequiredViewAsType(source, R.id.text_defending, "field 'textDefending'", TextView.class);
    target.textPhysical = Utils.findRequiredViewAsType(source, R.id.text_physical, "field 'textPhysical'", TextView.class);
    // CommonProgress is the requested type, so the view under each of these ids must be that class
    // or a subclass, or the cast check throws.
    target.progressSprintSpeed = Utils.findRequiredViewAsType(source, R.id.progress_sprint_spreed, "field 'progressSprintSpeed'", CommonProgress.class);
    target.progressAcceleration = Utils.findRequiredViewAsType(source, R.id.progress_acceleration, "field 'progressAcceleration'", CommonProgress.class);
    target.progressFinishing = Utils.findRequiredViewAsType(source, R.id.progress_finishing, "field 'progressFinishing'", CommonProgress.class);
    target.progressAttPosition = Utils.findRequiredViewAsType(source, R.id.progress_att_position, "field 'progressAttPosition'", CommonProgress.class);
    target.progressShotPower = Utils.findRequiredViewAsType(source, R.id.progress_shot_power, "field 'progressShotPower'", CommonProgress.class);
    target.progressLongShots = Utils.findRequiredViewAsType(source, R.id.progress_long_shots, "field 'progressLongShots'", CommonProgress.class);
    target.progressPenalties = Utils.findRequiredViewAsType(source, R.id.progress_penalties, "field 'progressPenalties'", CommonProgress.class);
    target.progressVolleys = Utils.findRequiredViewAsType(source, R.id.progress_volleys, "field 'progressVolleys'", CommonProgress.class);
    target.progressVision = Utils.findRequiredViewAsType(source, R.id.progress_vision, "field 'progressVision'", CommonProgress.class);
    target.progressCrossing = Utils.findRequiredViewAsType(source, R.id.progress_crossing, "field 'progressCrossing'", CommonProgress.class);
    target.progressFkAcc = Utils.findRequiredViewAsType(source, R.id.progress_fk_acc, "field 'progressFkAcc'", CommonProgress.class);
    target.progressLongPass = Utils.findRequiredViewAsType(source, R.id.progress_long_pass, "field 'progressLongPass'", CommonProgress.class);
    target.progressShortPass = Utils.findRequiredViewAsType(source, R.id.progress_short_pass, "field 'progressShortPass'", CommonProgress.class);
    target.progressCurve = Utils.findRequiredViewAsType(source, R.id.progress_curve, "field 'progressCurve'", CommonProgress.class);
    target.progressAgility = Utils.findRequiredViewAsType(source, R.id.progress_agility, "field 'progressAgility'", CommonProgress.class);
    target.progressBalance = Utils.findRequiredViewAsType(source, R.id.progress_balance, "field 'progressBalance'", CommonProgress.class);
    target.progressReactions = Utils.findRequiredViewAsType(source, R.id.progress_reactions, "field 'progressReactions'", CommonProgress.class);
    target.progressComposure = Utils.findRequiredViewAsType(source, R.id.progress_composure, "field 'progressComposure'", CommonProgress.class);
    target.progressBallControl = Utils.findRequiredViewAsType(source, R.id.progress_ball_control, "field 'progressBallControl'", CommonProgress.class);
    target.progressDribbling = Utils.findRequiredViewAsType(source, R.id.progress_dribbling, "field 'progressDribbling'", CommonProgress.class);
    target.progressInterceptions = Utils.findRequiredViewAsType(source, R.id.progress_interceptions, "field 'progressInterceptions'", CommonProgress.class);
    target.progressHeadingAcc = Utils.findRequiredViewAsType(source, R.id.progress_heading_acc, "field 'progressHeadingAcc'", CommonProgress.class);
    target.progressDefAware = Utils.findRequiredViewAsType(source, R.id.progress_def_aware, "field 'progressDefAware'", CommonProgress.class);
    target.progressStandTackle = Utils.findRequiredViewAsType(source, R.id.progress_stand_tackle, "field 'progressStandTackle'", CommonProgress.class);
    target.progressSlideTackle = Utils.findRequiredViewAsType(source, R.id.progress_slide_tackle, "field 'progressSlideTackle'", CommonProgress.class);
    target.progressJumping = Utils.findRequiredViewAsType(source, R.id.progress_jumping, "field 'progressJumping'", CommonProgress.class);
    target.progressStamina = Utils.findRequiredViewAsType(source, R.id.progress_stamina, "field 'progressStamina'", CommonProgress.class);
    target.progressStrength = Utils.findRequiredViewAsType(source, R.id.progress_strength, "field 'progressStrength'", CommonProgress.class);
    target.progressAgression = Utils.findRequiredViewAsType(source, R.id.progress_aggression, "field 'progressAgression'", CommonProgress.class);
    // Title views form a second set with their own ids, distinct from the value view of the same
    // group, for example text_pace_title beside text_pace.
    target.textPaceTitle = Utils.findRequiredViewAsType(source, R.id.text_pace_title, "field 'textPaceTitle'", TextView.class);
    target.textShootingTitle = Utils.findRequiredViewAsType(source, R.id.text_shooting_title, "field 'textShootingTitle'", TextView.class);
    target.textPassingTitle = Utils.findRequiredViewAsType(source, R.id.text_passing_title, "field 'textPassingTitle'", TextView.class);
    target.textDribblingTitle = Utils.findRequiredViewAsType(source, R.id.text_dribbling_title, "field 'textDribblingTitle'", TextView.class);
    target.textDefendingTitle = Utils.findRequiredViewAsType(source, R.id.text_defending_title, "field 'textDefendingTitle'", TextView.class);
    target.textPhysicalTitle = Utils.findRequiredViewAsType(source, R.id.text_physical_title, "field 'textPhysicalTitle'", TextView.class);
    // These last three labels stand apart from the title and value pairs and need their own ids in
    // the layout.
    target.textGkStats = Utils.findRequiredViewAsType(source, R.id.text_gk_stats, "field 'textGkStats'", TextView.class);
    target.textTotalBase = Utils.findRequiredViewAsType(source, R.id.text_total_base, "field 'textTotalBase'", TextView.class);
    target.textTotalInGame = Utils.findRequiredViewAsType(source, R.id.text_total_in_game, "field 'textTotalInGame'", TextView.class);
  }

  /**
   * Releases the target's view references so they are no longer reachable through it. this.target
   * is cleared before the fields, so a second call finds null and throws; bind, unbind, unbind
   * gives one release and then an IllegalStateException.
   */
  @Override
  public void unbind() {
    // The local copy keeps the target reachable for the clearing below after the member is nulled.
    CommonCompareStats target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here one for one; a field added there
    // needs a matching line here or it stays referenced after unbind.
    target.textPace = null;
    target.textShooting = null;
    target.textPassing = null;
    target.textDribbling = null;
    target.textDefending = null;
    target.textPhysical = null;
    target.progressSprintSpeed = null;
    target.progressAcceleration = null;
    target.progressFinishing = null;
    target.progressAttPosition = null;
    target.progressShotPower = null;
    target.progressLongShots = null;
    target.progressPenalties = null;
    target.progressVolleys = null;
    target.progressVision = null;
    target.progressCrossing = null;
    target.progressFkAcc = null;
    target.progressLongPass = null;
    target.progressShortPass = null;
    target.progressCurve = null;
    target.progressAgility = null;
    target.progressBalance = null;
    target.progressReactions = null;
    target.progressComposure = null;
    target.progressBallControl = null;
    target.progressDribbling = null;
    target.progressInterceptions = null;
    target.progressHeadingAcc = null;
    target.progressDefAware = null;
    target.progressStandTackle = null;
    target.progressSlideTackle = null;
    target.progressJumping = null;
    target.progressStamina = null;
    target.progressStrength = null;
    target.progressAgression = null;
    target.textPaceTitle = null;
    target.textShootingTitle = null;
    target.textPassingTitle = null;
    target.textDribblingTitle = null;
    target.textDefendingTitle = null;
    target.textPhysicalTitle = null;
    target.textGkStats = null;
    target.textTotalBase = null;
    target.textTotalInGame = null;
  }
}
