/*
 * Shows one player's attributes in a list row and lets the user switch the view between three stat
 * types, 312, 545 and 757, using pairs of text labels and checkboxes. bind stores the
 * PlayerStatsItem, styles the selector through updateTabSelection, then fills six headline ratings
 * and their detail bars in bindStats. bindStats first runs bindGoalkeeperStats, which decides
 * whether the goalkeeper bars are filled or the six section headings are relabelled. The item
 * field is shared state: the click handlers write a new stat type into it, and bindGoalkeeperStats
 * reads it, so bind must assign it before binding stats. Heading texts captured at construction
 * let a reused holder undo an earlier goalkeeper relabel.
 */
package com.syrovik.app.mvp.player.stats_item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.progress.CommonProgress;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.player.PlayerDetailsFragment;

import app.items2.PlayerStatsItem;

import app.model.squad.Player;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.prefs.PrefsStore;

import app.util.LanguageManager;
import app.util.PlayerViewHelper;

/**
 * ButterKnife.bind in the constructor assigns every view field below. Every view must exist in the
 * layout except the five goalkeeper bars marked Nullable.
 */
public class PlayerStatsItemViewHolder extends ItemViewHolder<PlayerStatsItem> {

    /**
     * Pace detail bars, written from getSprintspeed and getAcceleration right after textPace in
     * bindStats.
     */
    @BindView(R.id.progress_sprint_spreed)
    CommonProgress progressSprintSpeed;
    @BindView(R.id.progress_acceleration)
    CommonProgress progressAcceleration;

    /**
     * Shooting detail bars, written right after textShooting from the getters of matching names;
     * progressAttPosition takes getPositioning.
     */
    @BindView(R.id.progress_finishing)
    CommonProgress progressFinishing;
    @BindView(R.id.progress_att_position)
    CommonProgress progressAttPosition;
    @BindView(R.id.progress_shot_power)
    CommonProgress progressShotPower;
    @BindView(R.id.progress_long_shots)
    CommonProgress progressLongShots;
    @BindView(R.id.progress_penalties)
    CommonProgress progressPenalties;
    @BindView(R.id.progress_volleys)
    CommonProgress progressVolleys;

    /**
     * Passing detail bars; progressFkAcc takes getFreekickaccuracy.
     */
    @BindView(R.id.progress_vision)
    CommonProgress progressVision;
    @BindView(R.id.progress_crossing)
    CommonProgress progressCrossing;
    @BindView(R.id.progress_fk_acc)
    CommonProgress progressFkAcc;
    @BindView(R.id.progress_long_pass)
    CommonProgress progressLongPass;
    @BindView(R.id.progress_short_pass)
    CommonProgress progressShortPass;
    @BindView(R.id.progress_curve)
    CommonProgress progressCurve;

    /**
     * Dribbling detail bars, written right after textDribbling.
     */
    @BindView(R.id.progress_agility)
    CommonProgress progressAgility;
    @BindView(R.id.progress_balance)
    CommonProgress progressBalance;
    @BindView(R.id.progress_reactions)
    CommonProgress progressReactions;
    @BindView(R.id.progress_composure)
    CommonProgress progressComposure;
    @BindView(R.id.progress_ball_control)
    CommonProgress progressBallControl;
    @BindView(R.id.progress_dribbling)
    CommonProgress progressDribbling;

    /**
     * Defending detail bars; progressDefAware is filled from getMarking, not from a getter named
     * after it.
     */
    @BindView(R.id.progress_interceptions)
    CommonProgress progressInterceptions;
    @BindView(R.id.progress_heading_acc)
    CommonProgress progressHeadingAcc;
    @BindView(R.id.progress_def_aware)
    CommonProgress progressDefAware;
    @BindView(R.id.progress_stand_tackle)
    CommonProgress progressStandTackle;
    @BindView(R.id.progress_slide_tackle)
    CommonProgress progressSlideTackle;

    /**
     * Physical detail bars, written last in bindStats.
     */
    @BindView(R.id.progress_jumping)
    CommonProgress progressJumping;
    @BindView(R.id.progress_stamina)
    CommonProgress progressStamina;
    @BindView(R.id.progress_strength)
    CommonProgress progressStrength;
    @BindView(R.id.progress_aggression)
    CommonProgress progressAgression;

    /**
     * Section headings whose layout text is saved in defaultTitles at construction;
     * bindGoalkeeperStats may overwrite them with goalkeeper labels for one bind.
     */
    @BindView(R.id.text_pace_title)
    TextView textPaceTitle;
    @BindView(R.id.text_shooting_title)
    TextView textShootingTitle;
    @BindView(R.id.text_passing_title)
    TextView textPassingTitle;
    @BindView(R.id.text_dribbling_title)
    TextView textDribblingTitle;
    @BindView(R.id.text_defending_title)
    TextView textDefendingTitle;
    @BindView(R.id.text_physical_title)
    TextView textPhysicalTitle;
    /**
     * Made visible only for a goalkeeper under a stat type other than 312 or 545; every other bind
     * puts it back to the visibility it had in the layout.
     */
    @BindView(R.id.text_gk_stats)
    TextView textGkStats;

    /**
     * With the labels below, these form the three-way stat type selector. updateTabSelection
     * checks exactly one box and bolds its label, and tapping either view of a pair runs the same
     * handler.
     */
    @BindView(R.id.checkbox_category)
    CheckBox checkBoxCategory;
    @BindView(R.id.checkbox_career)
    CheckBox checkBoxCareer;
    @BindView(R.id.checkbox_fut)
    CheckBox checkBoxFut;

    @BindView(R.id.text_category)
    TextView textCategory;
    @BindView(R.id.text_career)
    TextView textCareer;
    @BindView(R.id.text_fut)
    TextView textFut;

    /**
     * Optional in the layout, so every use is null-checked. When present they are written only for
     * stat type 545, or for 312 when the player is a goalkeeper; otherwise they keep their earlier
     * values.
     */
    @Nullable
    @BindView(R.id.progress_gk_diving)
    CommonProgress progressGkDiving;
    @Nullable
    @BindView(R.id.progress_gk_handling)
    CommonProgress progressGkHandling;
    @Nullable
    @BindView(R.id.progress_gk_kicking)
    CommonProgress progressGkKicking;
    @Nullable
    @BindView(R.id.progress_gk_positioning)
    CommonProgress progressGkPositioning;
    @Nullable
    @BindView(R.id.progress_gk_reflexes)
    CommonProgress progressGkReflexes;

    /**
     * Headline ratings from getMAttr1 to getMAttr6, each tinted by the colour
     * PlayerViewHelper.colorResForRating picks for its number.
     */
    @BindView(R.id.text_pace)
    TextView textPace;
    @BindView(R.id.text_shooting)
    TextView textShooting;
    @BindView(R.id.text_passing)
    TextView textPassing;
    @BindView(R.id.text_dribbling)
    TextView textDribbling;
    @BindView(R.id.text_defending)
    TextView textDefending;
    @BindView(R.id.text_physical)
    TextView textPhysical;

    /**
     * Scrolled to its right end after each bind when LanguageManager reports a right-to-left
     * language.
     */
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;

    /**
     * Read by the click handlers, which skip the refresh while it is null.
     */
    private PlayerDetailsFragment fragment;

    /**
     * Set by bind and read later by bindGoalkeeperStats and the click handlers. The handlers
     * change the stat type on this same object, so the change is visible to whoever else holds the
     * item.
     */
    private PlayerStatsItem item;

    /**
     * Layout texts of the six headings in pace, shooting, passing, dribbling, defending, physical
     * order. resetGoalkeeperTitles depends on that index order.
     */
    private CharSequence[] defaultTitles;
    private int defaultGkStatsVisibility;

    public PlayerStatsItemViewHolder(View view){
        super(view);
        // Has to come first, because the captures below read the bound title views, which are null
        // until binding.
        ButterKnife.bind(this, view);
        // Captured once, before any bind can relabel the headings, so these always hold the layout
        // texts.
        defaultTitles = new CharSequence[]{textPaceTitle.getText(), textShootingTitle.getText(),
                textPassingTitle.getText(), textDribblingTitle.getText(),
                textDefendingTitle.getText(), textPhysicalTitle.getText()};
        defaultGkStatsVisibility = textGkStats.getVisibility();
    }

    /**
     * Undoes the goalkeeper relabel. It runs at the start of every bindGoalkeeperStats, so a
     * holder that last showed a goalkeeper under 757 does not carry those headings over to the
     * next player.
     */
    private void resetGoalkeeperTitles() {
        textGkStats.setVisibility(defaultGkStatsVisibility);
        textPaceTitle.setText(defaultTitles[0]);
        textShootingTitle.setText(defaultTitles[1]);
        textPassingTitle.setText(defaultTitles[2]);
        textDribblingTitle.setText(defaultTitles[3]);
        textDefendingTitle.setText(defaultTitles[4]);
        textPhysicalTitle.setText(defaultTitles[5]);
    }

    /**
     * Each call writes every headline rating and every outfield detail bar, so none of these keep
     * a previous player's values. Only the goalkeeper bars depend on the branch taken in
     * bindGoalkeeperStats. The item field must already be set, because that call reads it.
     */
    private void bindStats(Player player){

        bindGoalkeeperStats(player);

        textPace.setText(String.valueOf(player.getMAttr1()));
        // colorResForRating maps the rating to a colour resource, and App.getColorOrTransparent
        // resolves it. The same pattern tints the other five headlines.
        textPace.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr1())));
        progressSprintSpeed.setValue(player.getSprintspeed());
        progressAcceleration.setValue(player.getAcceleration());

        textShooting.setText(String.valueOf(player.getMAttr2()));
        textShooting.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr2())));
        progressFinishing.setValue(player.getFinishing());
        progressAttPosition.setValue(player.getPositioning());
        progressShotPower.setValue(player.getShotpower());
        progressLongShots.setValue(player.getLongshots());
        progressPenalties.setValue(player.getPenalties());
        progressVolleys.setValue(player.getVolleys());

        textPassing.setText(String.valueOf(player.getMAttr3()));
        textPassing.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr3())));
        progressVision.setValue(player.getVision());
        progressCrossing.setValue(player.getCrossing());
        progressFkAcc.setValue(player.getFreekickaccuracy());
        progressLongPass.setValue(player.getLongpassing());
        progressShortPass.setValue(player.getShortpassing());
        progressCurve.setValue(player.getCurve());

        textDribbling.setText(String.valueOf(player.getMAttr4()));
        textDribbling.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr4())));
        progressAgility.setValue(player.getAgility());
        progressBalance.setValue(player.getBalance());
        progressReactions.setValue(player.getReactions());
        progressComposure.setValue(player.getComposure());
        progressBallControl.setValue(player.getBallcontrol());
        progressDribbling.setValue(player.getDribbling());

        textDefending.setText(String.valueOf(player.getMAttr5()));
        textDefending.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr5())));
        progressInterceptions.setValue(player.getInterceptions());
        progressHeadingAcc.setValue(player.getHeadingaccuracy());
        progressDefAware.setValue(player.getMarking());
        progressStandTackle.setValue(player.getStandingtackle());
        progressSlideTackle.setValue(player.getSlidingtackle());

        textPhysical.setText(String.valueOf(player.getMAttr6()));
        textPhysical.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr6())));
        progressJumping.setValue(player.getJumping());
        progressStamina.setValue(player.getStamina());
        progressStrength.setValue(player.getStrength());
        progressAgression.setValue(player.getAggression());
    }

    /**
     * The parameter is a stat type and hides the item field inside this method. Exactly one label
     * gets the accent colour, bold weight and a checked box, and the other two get the plain text
     * colour, normal weight and an unchecked box. A value other than 312, 545 or 757 matches no
     * case and leaves the row as it was.
     */
    private void updateTabSelection(int item){

        int accentColorLt = R.color.filter_selection_lt;
        int textColorLt = R.color.text_primary_lt;
        int accentColorDk = R.color.filter_selection_dk;
        int textColorDk = R.color.text_primary_dk;

        // The theme is read from the GlobalActivity singleton on every call. For example, dark
        // theme with 545 gives textCareer filter_selection_dk and gives the other two labels
        // text_primary_dk.
        boolean isDarkTheme = GlobalActivity.getInstance().isDarkTheme();
        int accentColorRes = isDarkTheme ? accentColorDk : accentColorLt;
        int textColorRes = isDarkTheme ? textColorDk : textColorLt;

        switch (item){
            case 312: // category
                textCategory.setTextColor(App.getColorOrTransparent(accentColorRes));
                // A null typeface makes the TextView use the default family in the given style.
                textCategory.setTypeface(null, Typeface.BOLD);
                checkBoxCategory.setChecked(true);

                textCareer.setTextColor(App.getColorOrTransparent(textColorRes));
                textCareer.setTypeface(null, Typeface.NORMAL);
                checkBoxCareer.setChecked(false);

                textFut.setTextColor(App.getColorOrTransparent(textColorRes));
                textFut.setTypeface(null, Typeface.NORMAL);
                checkBoxFut.setChecked(false);

                break;
            case 545: // career
                textCategory.setTextColor(App.getColorOrTransparent(textColorRes));
                textCategory.setTypeface(null, Typeface.NORMAL);
                checkBoxCategory.setChecked(false);

                textCareer.setTextColor(App.getColorOrTransparent(accentColorRes));
                textCareer.setTypeface(null, Typeface.BOLD);
                checkBoxCareer.setChecked(true);

                textFut.setTextColor(App.getColorOrTransparent(textColorRes));
                textFut.setTypeface(null, Typeface.NORMAL);
                checkBoxFut.setChecked(false);

                break;
            case 757: // FUT
                textCategory.setTextColor(App.getColorOrTransparent(textColorRes));
                textCategory.setTypeface(null, Typeface.NORMAL);
                checkBoxCategory.setChecked(false);

                textCareer.setTextColor(App.getColorOrTransparent(textColorRes));
                textCareer.setTypeface(null, Typeface.NORMAL);
                checkBoxCareer.setChecked(false);

                textFut.setTextColor(App.getColorOrTransparent(accentColorRes));
                textFut.setTypeface(null, Typeface.BOLD);
                checkBoxFut.setChecked(true);

                break;
        }
    }

    /**
     * Case by case: 545 fills the goalkeeper bars for any player, outfield ones included, and
     * returns. For a non-goalkeeper, any other type leaves only the reset headings. A goalkeeper
     * under 312 gets its bars filled under the default headings. A goalkeeper under any other
     * type, such as 757, leaves the bars untouched and gets goalkeeper headings.
     */
    private void bindGoalkeeperStats(Player player){

        // Reset first so every path below starts from the layout headings; only the last branch
        // changes them again.
        resetGoalkeeperTitles();

        // career
        if (item.getStatType() == 545) {

            // Guarded because these bars are optional views that the layout may omit.
            if (progressGkDiving != null)
                progressGkDiving.setValue(player.getGkdiving());
            if (progressGkHandling != null)
                progressGkHandling.setValue(player.getGkhandling());
            if (progressGkKicking != null)
                progressGkKicking.setValue(player.getGkkicking());
            if (progressGkPositioning != null)
                progressGkPositioning.setValue(player.getGkpositioning());
            if (progressGkReflexes != null)
                progressGkReflexes.setValue(player.getGkreflexes());

            return;
        }

        // Outfield players stop here, with the default headings and without the goalkeeper bars
        // being touched.
        if (!player.isGoalkeeper()) return;

        // category
        if (item.getStatType() == 312) {

            if (progressGkDiving != null)
                progressGkDiving.setValue(player.getGkdiving());
            if (progressGkHandling != null)
                progressGkHandling.setValue(player.getGkhandling());
            if (progressGkKicking != null)
                progressGkKicking.setValue(player.getGkkicking());
            if (progressGkPositioning != null)
                progressGkPositioning.setValue(player.getGkpositioning());
            if (progressGkReflexes != null)
                progressGkReflexes.setValue(player.getGkreflexes());

        } else {

            // Only the titles change here. bindStats still writes getMAttr1 and getMAttr2 to
            // getMAttr6 under them. The mapping is pace to diving, shooting to handling, passing
            // to kicking, dribbling to reflexes, defending to speed and physical to positioning.
            textGkStats.setVisibility(View.VISIBLE);

            textPaceTitle.setText(App.getStringById(R.string.diving));
            textShootingTitle.setText(App.getStringById(R.string.handling));
            textPassingTitle.setText(App.getStringById(R.string.kicking));
            textDribblingTitle.setText(App.getStringById(R.string.reflexes));
            textDefendingTitle.setText(App.getStringById(R.string.speed));
            textPhysicalTitle.setText(App.getStringById(R.string.positioning));

        }
    }

    /**
     * Order matters: item is stored first because bindGoalkeeperStats, reached through bindStats,
     * reads this.item rather than taking a parameter. The selector is styled before the values so
     * both reflect the same stat type.
     */
    @Override
    public void bind(PlayerStatsItem item, int position, ItemClickListener clickListener) {

        this.item = item;

        // The fragment is replaced only when the item supplies one, so a reused holder otherwise
        // keeps the fragment from an earlier item.
        if (item != null){
            if (item.getFragment() != null)
                fragment = item.getFragment();
        }

        updateTabSelection(item.getStatType());
        bindStats(item.getPlayerInfo());
        if (LanguageManager.isRightToLeft()) {
            // Posted rather than called at once so the scroll runs on a later main-thread turn,
            // after the views just updated have been laid out and the scroll range reflects them.
            scroll.post(this::scrollToEnd);
        }
    }

    /**
     * Writes 545 into the shared item and saves it with PrefsStore.savePlayersSortingType. Nothing
     * here calls bind, updateTabSelection or bindStats, so the labels and values change only when
     * bind next runs. With no fragment, the type and the saved preference still change but no
     * refresh is requested.
     */
    @OnClick(R.id.text_career)
    void onCareer(){

        item.setStatType(545);

        if (fragment != null)
            fragment.refreshStats();

        PrefsStore.savePlayersSortingType(545);
    }

    /**
     * Same steps as onCareer with stat type 312.
     */
    @OnClick(R.id.text_category)
    void onCategory(){

        item.setStatType(312);

        if (fragment != null)
            fragment.refreshStats();

        PrefsStore.savePlayersSortingType(312);
    }

    /**
     * Same steps as onCareer with stat type 757.
     */
    @OnClick(R.id.text_fut)
    void onFut(){

        item.setStatType(757);

        if (fragment != null)
            fragment.refreshStats();

        PrefsStore.savePlayersSortingType(757);
    }

    /**
     * fullScroll with FOCUS_RIGHT moves to the right end of the content.
     */
    private void scrollToEnd() {
        scroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }

    /**
     * The checkbox taps route to the same handlers as the labels, so both views of a pair act
     * alike. The handlers themselves never set the checked state; updateTabSelection does that on
     * the next bind.
     */
    @OnClick(R.id.checkbox_career)
    void onCareerCheckBox() { onCareer(); }

    @OnClick(R.id.checkbox_category)
    void onCategoryCheckBox() { onCategory(); }

    @OnClick(R.id.checkbox_fut)
    void onFutCheckBox() { onFut(); }

}
