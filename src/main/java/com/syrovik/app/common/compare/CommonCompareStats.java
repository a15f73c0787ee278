/*
 * Inflates a comparison panel of player attributes and fills it from two Player objects, showing
 * only the first player's values. Each of six sections has a title, a summary number coloured by
 * rating and several CommonProgress bars. A bar is dimmed when the second player's matching value
 * differs from the first's. The constructor inflates and binds the views, and bindStats must be
 * called afterwards to populate them. Section titles switch to goalkeeper labels when the first
 * player is a goalkeeper.
 */
package com.syrovik.app.common.compare;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.progress.CommonProgress;

import app.model.squad.Player;
import app.util.PlayerViewHelper;

public class CommonCompareStats extends RelativeLayout {

    /**
     * Attribute bars: bindStats sets each one from p1 and dims it when p2's matching value is not
     * equal.
     */
    @BindView(R.id.progress_finishing)
    CommonProgress progressFinishing;
    @BindView(R.id.progress_volleys)
    CommonProgress progressVolleys;
    @BindView(R.id.progress_shot_power)
    CommonProgress progressShotPower;
    @BindView(R.id.progress_long_shots)
    CommonProgress progressLongShots;
    @BindView(R.id.progress_att_position)
    CommonProgress progressAttPosition;
    @BindView(R.id.progress_sprint_speed)
    CommonProgress progressSprintSpeed;
    /**
     * Filled from p1.getTotaligs through the compare_total_in_game format string; textTotalBase
     * uses getTotalstats and compare_total_base.
     */
    @BindView(R.id.text_total_in_game)
    TextView textTotalInGame;
    @BindView(R.id.text_total_base)
    TextView textTotalBase;
    /**
     * Summary number of the fourth section, taken from getMAttr4 and coloured by its rating.
     */
    @BindView(R.id.text_dribbling)
    TextView textDribbling;
    @BindView(R.id.progress_balance)
    CommonProgress progressBalance;
    @BindView(R.id.progress_dribbling)
    CommonProgress progressDribbling;
    @BindView(R.id.progress_reactions)
    CommonProgress progressReactions;
    @BindView(R.id.progress_agility)
    CommonProgress progressAgility;
    @BindView(R.id.progress_ball_control)
    CommonProgress progressBallControl;
    @BindView(R.id.progress_composure)
    CommonProgress progressComposure;
    @BindView(R.id.text_shooting)
    TextView textShooting;
    /**
     * Section titles are rewritten by setTitles on every bind, so whatever text they start with is
     * replaced.
     */
    @BindView(R.id.text_shooting_title)
    TextView textShootingTitle;
    @BindView(R.id.text_passing)
    TextView textPassing;
    @BindView(R.id.text_passing_title)
    TextView textPassingTitle;
    @BindView(R.id.text_dribbling_title)
    TextView textDribblingTitle;
    @BindView(R.id.text_defending_title)
    TextView textDefendingTitle;
    @BindView(R.id.text_physical_title)
    TextView textPhysicalTitle;
    @BindView(R.id.text_gk_stats)
    TextView textGkStats;
    @BindView(R.id.text_pace_title)
    TextView textPaceTitle;
    @BindView(R.id.text_pace)
    TextView textPace;
    @BindView(R.id.text_defending)
    TextView textDefending;
    @BindView(R.id.progress_agression)
    CommonProgress progressAgression;
    @BindView(R.id.progress_strength)
    CommonProgress progressStrength;
    @BindView(R.id.progress_stamina)
    CommonProgress progressStamina;
    @BindView(R.id.progress_jumping)
    CommonProgress progressJumping;
    @BindView(R.id.text_physical)
    TextView textPhysical;
    @BindView(R.id.progress_slide_tackle)
    CommonProgress progressSlideTackle;
    @BindView(R.id.progress_stand_tackle)
    CommonProgress progressStandTackle;
    @BindView(R.id.progress_def_aware)
    CommonProgress progressDefAware;
    @BindView(R.id.progress_heading_acc)
    CommonProgress progressHeadingAcc;
    @BindView(R.id.progress_interceptions)
    CommonProgress progressInterceptions;
    @BindView(R.id.progress_short_pass)
    CommonProgress progressShortPass;
    @BindView(R.id.progress_curve)
    CommonProgress progressCurve;
    @BindView(R.id.progress_long_pass)
    CommonProgress progressLongPass;
    @BindView(R.id.progress_fk_acc)
    CommonProgress progressFkAcc;
    @BindView(R.id.progress_crossing)
    CommonProgress progressCrossing;
    @BindView(R.id.progress_vision)
    CommonProgress progressVision;
    @BindView(R.id.progress_penalties)
    CommonProgress progressPenalties;
    @BindView(R.id.progress_acceleration)
    CommonProgress progressAcceleration;

    /**
     * The layout is inflated with attachToRoot true into this view before binding, so the BindView
     * lookups find its children; if either step were skipped, the fields would stay null.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_compare_stats, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Only p1 decides the labels. A goalkeeper's six titles become diving, handling, kicking,
     * reflexes, speed and positioning, while the numbers below still come from getMAttr1 to
     * getMAttr6.
     */
    private void setTitles(Player p1) {
        if(p1.isGoalkeeper()) {
            textPaceTitle.setText(App.getStringById(R.string.diving));
            textShootingTitle.setText(App.getStringById(R.string.handling));
            textPassingTitle.setText(App.getStringById(R.string.kicking));
            textDribblingTitle.setText(App.getStringById(R.string.reflexes));
            textDefendingTitle.setText(App.getStringById(R.string.speed));
            textPhysicalTitle.setText(App.getStringById(R.string.positioning));
        } else {
            textPaceTitle.setText(App.getStringById(R.string.player_pace));
            textShootingTitle.setText(App.getStringById(R.string.player_shooting));
            textPassingTitle.setText(App.getStringById(R.string.player_passing));
            textDribblingTitle.setText(App.getStringById(R.string.player_dribbling));
            textDefendingTitle.setText(App.getStringById(R.string.player_defending));
            textPhysicalTitle.setText(App.getStringById(R.string.player_physical));
        }
    }

    /**
     * Each section follows the same steps: set the summary number and colour, then give every bar
     * p1's value and a dim flag from equals against p2. Values are compared with equals on p1's
     * getter result, so a null value on p1 throws.
     */
    public void bindStats(Player p1, Player p2) {
        // If either player is null, all views keep their previous content and nothing is cleared.
        if(p1 == null || p2 == null) {
            return;
        }

        setTitles(p1);

        textPace.setText(String.valueOf(p1.getMAttr1()));
        // If the rating helper returns -1, getColorOrTransparent draws the number in the
        // transparent colour.
        textPace.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(p1.getMAttr1())));
        progressSprintSpeed.setValue(p1.getSprintspeed());
        // With p1 at 85 and p2 at 85 the bar stays normal; with 85 against 90 it is dimmed.
        progressSprintSpeed.setDimmed(!p1.getSprintspeed().equals(p2.getSprintspeed()));

        progressAcceleration.setValue(p1.getAcceleration());
        progressAcceleration.setDimmed(!p1.getAcceleration().equals(p2.getAcceleration()));

        // Second section: for a goalkeeper this number sits under the handling title.
        textShooting.setText(String.valueOf(p1.getMAttr2()));
        textShooting.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(p1.getMAttr2())));

        progressFinishing.setValue(p1.getFinishing());
        progressFinishing.setDimmed(!p1.getFinishing().equals(p2.getFinishing()));

        // The attacking-position bar is fed by getPositioning.
        progressAttPosition.setValue(p1.getPositioning());
        progressAttPosition.setDimmed(!p1.getPositioning().equals(p2.getPositioning()));

        progressShotPower.setValue(p1.getShotpower());
        progressShotPower.setDimmed(!p1.getShotpower().equals(p2.getShotpower()));

        progressLongShots.setValue(p1.getLongshots());
        progressLongShots.setDimmed(!p1.getLongshots().equals(p2.getLongshots()));

        progressPenalties.setValue(p1.getPenalties());
        progressPenalties.setDimmed(!p1.getPenalties().equals(p2.getPenalties()));

        progressVolleys.setValue(p1.getVolleys());
        progressVolleys.setDimmed(!p1.getVolleys().equals(p2.getVolleys()));

        // Third section, covering six passing-related bars.
        textPassing.setText(String.valueOf(p1.getMAttr3()));
        textPassing.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(p1.getMAttr3())));

        progressVision.setValue(p1.getVision());
        progressVision.setDimmed(!p1.getVision().equals(p2.getVision()));

        progressCrossing.setValue(p1.getCrossing());
        progressCrossing.setDimmed(!p1.getCrossing().equals(p2.getCrossing()));

        progressFkAcc.setValue(p1.getFreekickaccuracy());
        progressFkAcc.setDimmed(!p1.getFreekickaccuracy().equals(p2.getFreekickaccuracy()));

        progressLongPass.setValue(p1.getLongpassing());
        progressLongPass.setDimmed(!p1.getLongpassing().equals(p2.getLongpassing()));

        progressShortPass.setValue(p1.getShortpassing());
        progressShortPass.setDimmed(!p1.getShortpassing().equals(p2.getShortpassing()));

        progressCurve.setValue(p1.getCurve());
        progressCurve.setDimmed(!p1.getCurve().equals(p2.getCurve()));

        // Fourth section: agility, balance, reactions, composure, ball control and dribbling.
        textDribbling.setText(String.valueOf(p1.getMAttr4()));
        textDribbling.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(p1.getMAttr4())));

        progressAgility.setValue(p1.getAgility());
        progressAgility.setDimmed(!p1.getAgility().equals(p2.getAgility()));

        progressBalance.setValue(p1.getBalance());
        progressBalance.setDimmed(!p1.getBalance().equals(p2.getBalance()));

        progressReactions.setValue(p1.getReactions());
        progressReactions.setDimmed(!p1.getReactions().equals(p2.getReactions()));

        progressComposure.setValue(p1.getComposure());
        progressComposure.setDimmed(!p1.getComposure().equals(p2.getComposure()));

        progressBallControl.setValue(p1.getBallcontrol());
        progressBallControl.setDimmed(!p1.getBallcontrol().equals(p2.getBallcontrol()));

        progressDribbling.setValue(p1.getDribbling());
        progressDribbling.setDimmed(!p1.getDribbling().equals(p2.getDribbling()));

        // Fifth section; for a goalkeeper this number sits under the speed title.
        textDefending.setText(String.valueOf(p1.getMAttr5()));
        textDefending.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(p1.getMAttr5())));

        progressInterceptions.setValue(p1.getInterceptions());
        progressInterceptions.setDimmed(!p1.getInterceptions().equals(p2.getInterceptions()));

        progressHeadingAcc.setValue(p1.getHeadingaccuracy());
        progressHeadingAcc.setDimmed(!p1.getHeadingaccuracy().equals(p2.getHeadingaccuracy()));

        // The defensive-awareness bar is fed by getMarking.
        progressDefAware.setValue(p1.getMarking());
        progressDefAware.setDimmed(!p1.getMarking().equals(p2.getMarking()));

        progressStandTackle.setValue(p1.getStandingtackle());
        progressStandTackle.setDimmed(!p1.getStandingtackle().equals(p2.getStandingtackle()));

        progressSlideTackle.setValue(p1.getSlidingtackle());
        progressSlideTackle.setDimmed(!p1.getSlidingtackle().equals(p2.getSlidingtackle()));

        // Sixth section, with four bars that end with aggression.
        textPhysical.setText(String.valueOf(p1.getMAttr6()));
        textPhysical.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(p1.getMAttr6())));

        progressJumping.setValue(p1.getJumping());
        progressJumping.setDimmed(!p1.getJumping().equals(p2.getJumping()));

        progressStamina.setValue(p1.getStamina());
        progressStamina.setDimmed(!p1.getStamina().equals(p2.getStamina()));

        progressStrength.setValue(p1.getStrength());
        progressStrength.setDimmed(!p1.getStrength().equals(p2.getStrength()));

        progressAgression.setValue(p1.getAggression());
        progressAgression.setDimmed(!p1.getAggression().equals(p2.getAggression()));

        // Only p1's totals are shown. formatIdOrDash turns each value into the text inserted into
        // the format string, and p2 plays no part.
        textTotalBase.setText(String.format(App.getStringById(R.string.compare_total_base), PlayerViewHelper.formatIdOrDash(p1.getTotalstats())));
        textTotalInGame.setText(String.format(App.getStringById(R.string.compare_total_in_game), PlayerViewHelper.formatIdOrDash(p1.getTotaligs())));
    }

    /**
     * Views are inflated and bound here, so bindStats can be called any time after construction.
     */
    public CommonCompareStats(@NonNull Context context) {
        super(context);
        initViews(context);
    }

}
