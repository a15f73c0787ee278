/*
 * Connects PlayerStatsItemViewHolder's fields to views found under a root view, wires click
 * handling, and undoes both in unbind. The constructor looks up each view by id and assigns it
 * directly into the holder's fields. For the six selector views, three checkboxes and three
 * labels, it installs DebounceClickListener subclasses whose onDebouncedClick calls the matching
 * holder method. Those six views are also kept in fields of this object, because unbind has to
 * reach them again to remove the listeners. One binding serves one holder and one unbind; a second
 * unbind throws.
 */
package com.syrovik.app.mvp.player.stats_item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.progress.CommonProgress;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

/**
 * Placed in the holder's package so it can write the holder's fields, which have no access
 * modifier.
 */
public class PlayerStatsItemViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which also uses it as the already-cleared check.
     */
    private PlayerStatsItemViewHolder target;

    /**
     * Kept only so unbind can clear their listeners; the constructor fills them from locals of the
     * same names that hide these fields.
     */
    private View checkBoxCategoryView;
    private View checkBoxCareerView;
    private View checkBoxFutView;
    private View textCategoryView;
    private View textCareerView;
    private View textFutView;

    /**
     * Marked UiThread because it looks up views and sets listeners, so it must run on the main
     * thread. A missing required view or a view of the wrong type makes construction fail. A
     * layout that drops or retypes any of these ids therefore breaks the holder; only the five
     * goalkeeper bars may be absent.
     */
    @UiThread
    public PlayerStatsItemViewHolder_ViewBinding(final PlayerStatsItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts the view to the class. The
        // quoted text names the field in the error raised when the view is missing.
        target.textPace = Utils.findRequiredViewAsType(source, R.id.text_pace, "field 'textPace'", TextView.class);
        target.textShooting = Utils.findRequiredViewAsType(source, R.id.text_shooting, "field 'textShooting'", TextView.class);
        target.textPassing = Utils.findRequiredViewAsType(source, R.id.text_passing, "field 'textPassing'", TextView.class);
        target.textDribbling = Utils.findRequiredViewAsType(source, R.id.text_dribbling, "field 'textDribbling'", TextView.class);
        target.textDefending = Utils.findRequiredViewAsType(source, R.id.text_defending, "field 'textDefending'", TextView.class);
        target.textPhysical = Utils.findRequiredViewAsType(source, R.id.text_physical, "field 'textPhysical'", TextView.class);

        // The id here is progress_sprint_spreed while the field is progressSprintSpeed. Renaming
        // the id in the layout must be matched here and in the holder's BindView annotation.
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

        // Dribbling, defending and physical bars follow. Each id must match the holder's BindView
        // annotation, for example progress_def_aware for progressDefAware.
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

        // Heading views must be bound before the holder's constructor reads their texts into
        // defaultTitles.
        target.textPaceTitle = Utils.findRequiredViewAsType(source, R.id.text_pace_title, "field 'textPaceTitle'", TextView.class);
        target.textShootingTitle = Utils.findRequiredViewAsType(source, R.id.text_shooting_title, "field 'textShootingTitle'", TextView.class);
        target.textPassingTitle = Utils.findRequiredViewAsType(source, R.id.text_passing_title, "field 'textPassingTitle'", TextView.class);
        target.textDribblingTitle = Utils.findRequiredViewAsType(source, R.id.text_dribbling_title, "field 'textDribblingTitle'", TextView.class);
        target.textDefendingTitle = Utils.findRequiredViewAsType(source, R.id.text_defending_title, "field 'textDefendingTitle'", TextView.class);
        target.textPhysicalTitle = Utils.findRequiredViewAsType(source, R.id.text_physical_title, "field 'textPhysicalTitle'", TextView.class);
        target.textGkStats = Utils.findRequiredViewAsType(source, R.id.text_gk_stats, "field 'textGkStats'", TextView.class);

        // Finding and casting are split so the plain View can also be stored for unbind and given
        // a listener. The quoted text names both the field and the handler for the error message.
        View checkBoxCategoryView = Utils.findRequiredView(source, R.id.checkbox_category, "field 'checkBoxCategory' and method 'onCategoryCheckBox'");
        target.checkBoxCategory = Utils.castView(checkBoxCategoryView, R.id.checkbox_category, "field 'checkBoxCategory'", CheckBox.class);
        this.checkBoxCategoryView = checkBoxCategoryView;
        // The anonymous listener captures target, so the view keeps the holder reachable until
        // unbind removes the listener.
        checkBoxCategoryView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                // Calls onCategoryCheckBox, which delegates to onCategory, so the checkbox and its
                // label end in the same handler.
                target.onCategoryCheckBox();
            }
        });

        // Same pattern for the career checkbox, ending in onCareer through onCareerCheckBox.
        View checkBoxCareerView = Utils.findRequiredView(source, R.id.checkbox_career, "field 'checkBoxCareer' and method 'onCareerCheckBox'");
        target.checkBoxCareer = Utils.castView(checkBoxCareerView, R.id.checkbox_career, "field 'checkBoxCareer'", CheckBox.class);
        this.checkBoxCareerView = checkBoxCareerView;
        checkBoxCareerView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.onCareerCheckBox();
            }
        });

        // Same pattern for the FUT checkbox, ending in onFut through onFutCheckBox.
        View checkBoxFutView = Utils.findRequiredView(source, R.id.checkbox_fut, "field 'checkBoxFut' and method 'onFutCheckBox'");
        target.checkBoxFut = Utils.castView(checkBoxFutView, R.id.checkbox_fut, "field 'checkBoxFut'", CheckBox.class);
        this.checkBoxFutView = checkBoxFutView;
        checkBoxFutView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.onFutCheckBox();
            }
        });

        // Label taps call the handler directly, without the checkbox wrapper method.
        View textCategoryView = Utils.findRequiredView(source, R.id.text_category, "field 'textCategory' and method 'onCategory'");
        target.textCategory = Utils.castView(textCategoryView, R.id.text_category, "field 'textCategory'", TextView.class);
        this.textCategoryView = textCategoryView;
        textCategoryView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.onCategory();
            }
        });

        // The career label calls onCareer directly, like the checkbox path ends up doing.
        View textCareerView = Utils.findRequiredView(source, R.id.text_career, "field 'textCareer' and method 'onCareer'");
        target.textCareer = Utils.castView(textCareerView, R.id.text_career, "field 'textCareer'", TextView.class);
        this.textCareerView = textCareerView;
        textCareerView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.onCareer();
            }
        });

        // The FUT label calls onFut directly.
        View textFutView = Utils.findRequiredView(source, R.id.text_fut, "field 'textFut' and method 'onFut'");
        target.textFut = Utils.castView(textFutView, R.id.text_fut, "field 'textFut'", TextView.class);
        this.textFutView = textFutView;
        textFutView.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View clickedView) {
                target.onFut();
            }
        });

        // findOptionalViewAsType returns null instead of failing when the id is absent, which is
        // why the holder null-checks these five bars.
        target.progressGkDiving = Utils.findOptionalViewAsType(source, R.id.progress_gk_diving, "field 'progressGkDiving'", CommonProgress.class);
        target.progressGkHandling = Utils.findOptionalViewAsType(source, R.id.progress_gk_handling, "field 'progressGkHandling'", CommonProgress.class);
        target.progressGkKicking = Utils.findOptionalViewAsType(source, R.id.progress_gk_kicking, "field 'progressGkKicking'", CommonProgress.class);
        target.progressGkPositioning = Utils.findOptionalViewAsType(source, R.id.progress_gk_positioning, "field 'progressGkPositioning'", CommonProgress.class);
        target.progressGkReflexes = Utils.findOptionalViewAsType(source, R.id.progress_gk_reflexes, "field 'progressGkReflexes'", CommonProgress.class);

        // The holder reads this view only when the language is right-to-left, but it is still
        // required here.
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    }

    /**
     * Clears target first and throws if it was already cleared, so a second call fails before
     * touching any view. It then nulls every view field in the holder and finally removes the six
     * click listeners and drops the stored views. Afterwards any bind on the holder would fail on
     * a null view.
     */
    @Override
    public void unbind() {
        PlayerStatsItemViewHolder target = this.target;
        // This null check is the only guard against double unbind; the views below are not
        // checked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these releases the holder's hold on the views even if the holder object itself
        // is retained.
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

        target.checkBoxCategory = null;
        target.checkBoxCareer = null;
        target.checkBoxFut = null;

        target.textCategory = null;
        target.textCareer = null;
        target.textFut = null;

        // The optional goalkeeper bars are cleared as well, whether or not they were found.
        target.progressGkDiving = null;
        target.progressGkHandling = null;
        target.progressGkKicking = null;
        target.progressGkPositioning = null;
        target.progressGkReflexes = null;

        // Cleared last among the holder's fields.
        target.scroll = null;

        // Removing the listener breaks the link from the view to the holder that the anonymous
        // class held; the stored reference is then dropped too.
        checkBoxCategoryView.setOnClickListener(null);
        checkBoxCategoryView = null;

        // Same two steps for the career checkbox.
        checkBoxCareerView.setOnClickListener(null);
        checkBoxCareerView = null;

        // Same two steps for the FUT checkbox.
        checkBoxFutView.setOnClickListener(null);
        checkBoxFutView = null;

        // Same two steps for the category label.
        textCategoryView.setOnClickListener(null);
        textCategoryView = null;

        // Same two steps for the career label.
        textCareerView.setOnClickListener(null);
        textCareerView = null;

        // The last of the six stored views is released here.
        textFutView.setOnClickListener(null);
        textFutView = null;
    }
}
