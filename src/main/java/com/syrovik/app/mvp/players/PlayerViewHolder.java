/*
 * Fills one player row of a list from a PlayersItem: bind writes the player's name, images,
 * ratings, value, likes, tags and play styles into the bound views, and fills a panel of detailed
 * stats when the row is expanded. The expanded state is stored on the Player itself as its marked
 * flag, so it stays with the player when this view is reused for another position. Tapping the
 * expand icon spins it and, after a delay, flips that flag and calls notifyPage for the stored
 * position; bind is what reads the flag and shows or hides the panel. The toggle needs the player,
 * listener and position that bind stores, while a row tap is ignored until a listener is set.
 */
package com.syrovik.app.mvp.players;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.player_stat.CommonPlayerStat;
import com.syrovik.app.common.progress.CommonProgress;

import java.util.Locale;

import javax.inject.Inject;

import app.items2.PlayersItem;

import app.playerlist.PlayerSubscriber;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.player2.Player;

import app.playerdata.PlayerConfig;

import app.util.PlayerViewHelper;

import image.ImageLoader;

public class PlayerViewHolder extends ItemViewHolder<PlayersItem> {

  /**
   * The icon's drawable and the panel's visibility are set together in bind from the marked flag:
   * up chevron with the panel visible, down chevron with it gone.
   */
  @BindView(R.id.image_expand) ImageView imageExpand;
  @BindView(R.id.layout_expandable_panel) ViewGroup layoutExpandablePanel;

  /**
   * Filled by the App component injection in the constructor rather than by view binding; bind
   * uses it for the player photo, club badge and nation flag.
   */
  @Inject ImageLoader imageLoader;

  @BindView(R.id.image_club) ImageView imageClub;
  @BindView(R.id.image_foot) ImageView imageFoot;
  @BindView(R.id.image_nation) ImageView imageNation;
  @BindView(R.id.image_player) ImageView imagePlayer;
  @BindView(R.id.image_play_style_1) ImageView imagePlayStyle1;
  @BindView(R.id.image_play_style_2) ImageView imagePlayStyle2;
  @BindView(R.id.image_play_style_3) ImageView imagePlayStyle3;
  @BindView(R.id.image_play_style_4) ImageView imagePlayStyle4;
  @BindView(R.id.layout_loan) ViewGroup layoutLoan;
  @BindView(R.id.layout_stats_columns) ViewGroup layoutStatsColumns;

  /**
   * Detail bars in the expandable panel; setStatBarsVisibility shows or hides all of them at once,
   * and bindStats gives them values only for outfield players.
   */
  @BindView(R.id.progress_acceleration) CommonProgress progressAcceleration;
  @BindView(R.id.progress_agility) CommonProgress progressAgility;
  @BindView(R.id.progress_agression) CommonProgress progressAgression;
  @BindView(R.id.progress_att_position) CommonProgress progressAttPosition;
  @BindView(R.id.progress_balance) CommonProgress progressBalance;
  @BindView(R.id.progress_ball_control) CommonProgress progressBallControl;
  @BindView(R.id.progress_composure) CommonProgress progressComposure;
  @BindView(R.id.progress_crossing) CommonProgress progressCrossing;
  @BindView(R.id.progress_curve) CommonProgress progressCurve;
  @BindView(R.id.progress_def_aware) CommonProgress progressDefAware;
  @BindView(R.id.progress_dribbling) CommonProgress progressDribbling;
  @BindView(R.id.progress_finishing) CommonProgress progressFinishing;
  @BindView(R.id.progress_fk_acc) CommonProgress progressFkAcc;
  @BindView(R.id.progress_heading_acc) CommonProgress progressHeadingAcc;
  @BindView(R.id.progress_interceptions) CommonProgress progressInterceptions;
  @BindView(R.id.progress_jumping) CommonProgress progressJumping;
  @BindView(R.id.progress_long_pass) CommonProgress progressLongPass;
  @BindView(R.id.progress_long_shots) CommonProgress progressLongShots;
  @BindView(R.id.progress_penalties) CommonProgress progressPenalties;
  @BindView(R.id.progress_reactions) CommonProgress progressReactions;
  @BindView(R.id.progress_short_pass) CommonProgress progressShortPass;
  @BindView(R.id.progress_shot_power) CommonProgress progressShotPower;
  @BindView(R.id.progress_slide_tackle) CommonProgress progressSlideTackle;
  @BindView(R.id.progress_sprint_speed) CommonProgress progressSprintSpeed;
  @BindView(R.id.progress_stamina) CommonProgress progressStamina;
  @BindView(R.id.progress_stand_tackle) CommonProgress progressStandTackle;
  @BindView(R.id.progress_strength) CommonProgress progressStrength;
  @BindView(R.id.progress_vision) CommonProgress progressVision;
  @BindView(R.id.progress_volleys) CommonProgress progressVolleys;
  /**
   * The six headline labels and their ..._title captions are rewritten on each expanded bind,
   * because the same views carry goalkeeper or outfield captions depending on the player.
   */
  @BindView(R.id.text_age) TextView textAge;
  @BindView(R.id.text_clause) TextView textClause;
  @BindView(R.id.text_defending) TextView textDefending;
  @BindView(R.id.text_defending_title) TextView textDefendingTitle;
  @BindView(R.id.text_dribbling) TextView textDribbling;
  @BindView(R.id.text_dribbling_title) TextView textDribblingTitle;
  @BindView(R.id.text_foot) TextView textFoot;
  @BindView(R.id.text_gender) TextView textGender;
  @BindView(R.id.text_gro) TextView textGro;
  @BindView(R.id.text_igs) TextView textIgs;
  @BindView(R.id.text_likes) TextView textLikes;
  @BindView(R.id.text_name) TextView textName;
  @BindView(R.id.text_ovr) TextView textOvr;
  @BindView(R.id.text_pace) TextView textPace;
  @BindView(R.id.text_pace_title) TextView textPaceTitle;
  @BindView(R.id.text_passing) TextView textPassing;
  @BindView(R.id.text_passing_title) TextView textPassingTitle;
  @BindView(R.id.text_physical) TextView textPhysical;
  @BindView(R.id.text_physical_title) TextView textPhysicalTitle;
  @BindView(R.id.text_player) TextView textPlayer;
  @BindView(R.id.text_position) TextView textPosition;
  @BindView(R.id.text_pot) TextView textPot;
  @BindView(R.id.text_shooting) TextView textShooting;
  @BindView(R.id.text_shooting_title) TextView textShootingTitle;
  @BindView(R.id.text_sm) TextView textSm;
  @BindView(R.id.text_value) TextView textValue;
  @BindView(R.id.text_value_title) TextView textValueTitle;
  @BindView(R.id.text_wf) TextView textWf;
  @BindView(R.id.text_years) TextView textYears;

  /**
   * Set by every bind and read later by the click handlers, the delayed toggle and getStatValue;
   * null until the first bind.
   */
  private Player player;
  /**
   * The bind listener cast to PlayerSubscriber, so bind throws ClassCastException when given any
   * other non-null ItemClickListener.
   */
  private PlayerSubscriber listener;
  /**
   * Position from the last bind, passed to notifyPage when the expanded state flips.
   */
  private int position;

  /**
   * Injection and view binding fill separate fields, so imageLoader and every bound view are set
   * before bind can run.
   */
  public PlayerViewHolder(View itemView) {
    super(itemView);
    App.getAppComponent().inject(this);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Applies one visibility to all 29 stat bars, so the goalkeeper and outfield layouts can swap
   * them in a single call.
   */
  private void setStatBarsVisibility(int visibility) {
    progressSprintSpeed.setVisibility(visibility);
    progressAcceleration.setVisibility(visibility);
    progressFinishing.setVisibility(visibility);
    progressAttPosition.setVisibility(visibility);
    progressShotPower.setVisibility(visibility);
    progressLongShots.setVisibility(visibility);
    progressPenalties.setVisibility(visibility);
    progressVolleys.setVisibility(visibility);
    progressVision.setVisibility(visibility);
    progressCrossing.setVisibility(visibility);
    progressFkAcc.setVisibility(visibility);
    progressLongPass.setVisibility(visibility);
    progressShortPass.setVisibility(visibility);
    progressCurve.setVisibility(visibility);
    progressAgility.setVisibility(visibility);
    progressBalance.setVisibility(visibility);
    progressReactions.setVisibility(visibility);
    progressComposure.setVisibility(visibility);
    progressBallControl.setVisibility(visibility);
    progressDribbling.setVisibility(visibility);
    progressInterceptions.setVisibility(visibility);
    progressHeadingAcc.setVisibility(visibility);
    progressDefAware.setVisibility(visibility);
    progressStandTackle.setVisibility(visibility);
    progressSlideTackle.setVisibility(visibility);
    progressJumping.setVisibility(visibility);
    progressStamina.setVisibility(visibility);
    progressStrength.setVisibility(visibility);
    progressAgression.setVisibility(visibility);
  }

  /**
   * Called from bind only while the panel is expanded. Both branches set the six headline numbers
   * from getMAttr1 to getMAttr6 and colour each one from its matching Alt getter through
   * colorResForRating, so the number and its colour come from different fields. The goalkeeper
   * branch stops there; the outfield branch also fills the bars grouped under each headline.
   */
  private void bindStats(Player player) {
    // The caption helper runs first so that a reused row that last showed the other kind of player
    // gets the right captions and bar visibility.
    if (player.isGoalkeeper()) {
      showGoalkeeperTitles();
      textPace.setText(String.valueOf(player.getMAttr1()));
      textPace.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr1Alt())));
      textShooting.setText(String.valueOf(player.getMAttr2()));
      textShooting.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr2Alt())));
      textPassing.setText(String.valueOf(player.getMAttr3()));
      textPassing.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr3Alt())));
      textDribbling.setText(String.valueOf(player.getMAttr4()));
      textDribbling.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr4Alt())));
      textDefending.setText(String.valueOf(player.getMAttr5()));
      textDefending.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr5Alt())));
      textPhysical.setText(String.valueOf(player.getMAttr6()));
      textPhysical.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr6Alt())));
    } else {
      // showOutfieldTitles makes the bars visible again, which matters when this view last held a
      // goalkeeper and the bars were hidden.
      showOutfieldTitles();
      textPace.setText(String.valueOf(player.getMAttr1()));
      textPace.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr1Alt())));
      // Bar values are written only in this branch, so the hidden bars on a goalkeeper row keep
      // the values from an earlier outfield player.
      progressSprintSpeed.setValue(player.getSprintSpeed());
      progressAcceleration.setValue(player.getAcceleration());

      textShooting.setText(String.valueOf(player.getMAttr2()));
      textShooting.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr2Alt())));
      progressFinishing.setValue(player.getFinishing());
      progressAttPosition.setValue(player.getPositioning());
      progressShotPower.setValue(player.getShotPower());
      progressLongShots.setValue(player.getLongShots());
      progressPenalties.setValue(player.getPenalties());
      progressVolleys.setValue(player.getVolleys());

      textPassing.setText(String.valueOf(player.getMAttr3()));
      textPassing.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr3Alt())));
      progressVision.setValue(player.getVision());
      progressCrossing.setValue(player.getCrossing());
      progressFkAcc.setValue(player.getFreeKickAccuracy());
      progressLongPass.setValue(player.getLongPassing());
      progressShortPass.setValue(player.getShortPassing());
      progressCurve.setValue(player.getCurve());

      textDribbling.setText(String.valueOf(player.getMAttr4()));
      textDribbling.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr4Alt())));
      progressAgility.setValue(player.getAgility());
      progressBalance.setValue(player.getBalance());
      progressReactions.setValue(player.getReactions());
      progressComposure.setValue(player.getComposure());
      progressBallControl.setValue(player.getBallControl());
      progressDribbling.setValue(player.getDribbling());

      textDefending.setText(String.valueOf(player.getMAttr5()));
      textDefending.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr5Alt())));
      progressInterceptions.setValue(player.getInterceptions());
      progressHeadingAcc.setValue(player.getHeadingAccuracy());
      progressDefAware.setValue(player.getMarking());
      progressStandTackle.setValue(player.getStandingTackle());
      progressSlideTackle.setValue(player.getSlidingTackle());

      textPhysical.setText(String.valueOf(player.getMAttr6()));
      textPhysical.setTextColor(App.getColorOrTransparent(PlayerViewHelper.colorResForRating(player.getMAttr6Alt())));
      progressJumping.setValue(player.getJumping());
      progressStamina.setValue(player.getStamina());
      progressStrength.setValue(player.getStrength());
      progressAgression.setValue(player.getAggression());
    }
  }

  // Maps a stat resource name to the bound player's value.
  private int getStatValue (String res) {
    // With nothing bound yet every key gives 0.
    if (player == null) return 0;
    // The keys are the resource names from PlayerConfig.attributeKeys that updateStatColumns
    // passes in; a String switch matches them exactly and case-sensitively, and a null res would
    // throw NullPointerException here.
    switch (res) {
      case "stat_sprint_speed": return player.getSprintSpeed();
      case "stat_acceleration" : return player.getAcceleration();
      case "stat_finishing" : return player.getFinishing();
      case "stat_att_position" : return player.getPositioning();
      case "stat_shot_power" : return player.getShotPower();
      case "stat_long_shots" : return player.getLongShots();
      case "stat_penalties" : return player.getPenalties();
      case "stat_volleys" : return player.getVolleys();
      case "stat_vision" : return player.getVision();
      case "stat_crossing" : return player.getCrossing();
      case "stat_fk_acc" : return player.getFreeKickAccuracy();
      case "stat_long_pass" : return player.getLongPassing();
      case "stat_short_pass" : return player.getShortPassing();
      case "stat_curve" : return player.getCurve();
      case "stat_agility" : return player.getAgility();
      case "stat_balance" : return player.getBalance();
      case "stat_reactions" : return player.getReactions();
      case "stat_composure" : return player.getComposure();
      case "stat_ball_control" : return player.getBallControl();
      case "stat_dribbling" : return player.getDribbling();
      case "stat_interceptions" : return player.getInterceptions();
      case "stat_heading_acc" : return player.getHeadingAccuracy();
      // Here the key and the getter differ: the defensive awareness column reads getMarking.
      case "stat_def_aware" : return player.getMarking();
      case "stat_stand_tackle" : return player.getStandingTackle();
      case "stat_slide_tackle" : return player.getSlidingTackle();
      case "stat_jumping" : return player.getJumping();
      case "stat_stamina" : return player.getStamina();
      case "stat_strength" : return player.getStrength();
      case "stat_aggression" : return player.getAggression();
    }
    // Any name without a case falls through to 0, so such a column shows 0 rather than failing.
    return 0;
  }

  /**
   * Changes only the flag on the Player and asks the listener to update the stored position; the
   * panel changes when bind next reads the flag. It uses player and listener without checks, so
   * both must already be set by bind.
   */
  private void toggleExpanded() {
    player.setMarked(!player.isMarked());
    listener.notifyPage(position);
  }

  // Shows only the stat columns whose names are among the player's tags.
  private void updateStatColumns() {
    // Null or empty tags hide the whole column strip and skip the loop, so a reused row does not
    // keep the previous player's columns.
    if (player == null || player.getTags() == null || player.getTags().size() == 0) {
      layoutStatsColumns.setVisibility(View.GONE);
      return;
    }

    // Each key is used twice: App.getIdByName turns it into a view id inside the strip, and
    // App.getStringByName into the text compared with the tags, so the tags hold that text rather
    // than the key. Keys with no matching view in this layout are skipped.
    for (String resName : PlayerConfig.attributeKeys) {
      CommonPlayerStat view = layoutStatsColumns.findViewById(App.getIdByName(resName));
      if (view != null) {
        String tag = App.getStringByName(resName);
        if (player.getTags().contains(tag)) {
          // A matching column gets its value from getStatValue with the same key; others are set
          // GONE explicitly so a recycled row drops its last player's columns.
          view.setValue(getStatValue(resName));
          view.setVisibility(View.VISIBLE);
        } else {
          view.setVisibility(View.GONE);
        }
      }
    }
    // The strip is shown even when no key matched a tag, in which case every column in it is gone.
    layoutStatsColumns.setVisibility(View.VISIBLE);
  }

  /**
   * Swaps the six headline captions to goalkeeper ones and hides every detail bar, since bindStats
   * sets no bar values for goalkeepers.
   */
  private void showGoalkeeperTitles() {
    textPaceTitle.setText(App.getStringById(R.string.diving));
    textShootingTitle.setText(App.getStringById(R.string.handling));
    textPassingTitle.setText(App.getStringById(R.string.kicking));
    textDribblingTitle.setText(App.getStringById(R.string.reflexes));
    textDefendingTitle.setText(App.getStringById(R.string.speed));
    textPhysicalTitle.setText(App.getStringById(R.string.positioning));
    setStatBarsVisibility(View.GONE);
  }

  /**
   * Restores the outfield captions and shows the bars again after a goalkeeper bind on this same
   * view may have hidden them.
   */
  private void showOutfieldTitles() {
    textPaceTitle.setText(App.getStringById(R.string.player_pace));
    textShootingTitle.setText(App.getStringById(R.string.player_shooting));
    textPassingTitle.setText(App.getStringById(R.string.player_passing));
    textDribblingTitle.setText(App.getStringById(R.string.player_dribbling));
    textDefendingTitle.setText(App.getStringById(R.string.player_defending));
    textPhysicalTitle.setText(App.getStringById(R.string.player_physical));
    setStatBarsVisibility(View.VISIBLE);
  }

  /**
   * Rewrites every view it touches, because the row may still show another player from an earlier
   * position. The IGS label is built with Locale.US, so for example -1234.6 shows as (1,235) and
   * 1234567 as 1,234,567.
   */
  @Override
  public void bind(PlayersItem item, int position, ItemClickListener listener) {
    // The cast runs before any view changes. The player must be non-null because its name is read
    // straight after it is stored.
    this.listener = (PlayerSubscriber) listener;
    this.player = item.getPlayers();
    this.position = position;

    textName.setText(player.getFullName());

    // The photo goes through loadPlaceholder while the badge and flag go through loadImage, each
    // with a path string built by PlayerViewHelper.
    imageLoader.loadPlaceholder(PlayerViewHelper.formatPlayerId(player), imagePlayer);
    imageLoader.loadImage(PlayerViewHelper.formatTeamBadgeCard(player), imageClub);
    imageLoader.loadImage(PlayerViewHelper.formatNationFlagCard(player), imageNation);

    textPosition.setText(PlayerViewHelper.formatPositionsCard(player));
    textYears.setText(PlayerViewHelper.formatTeamLine(player));

    textOvr.setText(String.valueOf(player.getOverallRating()));
    textPot.setText(String.valueOf(player.getPotential()));
    textGro.setText(PlayerViewHelper.potentialGap(player));
    textAge.setText(String.valueOf(player.getAge()));
    textSm.setText(String.valueOf(player.getSkillMoves()));
    textWf.setText(String.valueOf(player.getWeakFootAbilityTypeCode()));
    textGender.setText(PlayerViewHelper.genderCode(player));
    // The value caption is the currency symbol from PlayerConfig, shown beside the formatted value
    // range.
    textValueTitle.setText(PlayerConfig.getCurrencySymbol());
    textValue.setText(PlayerViewHelper.formatValueRange(player));
    textClause.setText(PlayerViewHelper.formatPlayerValue(player));
    textFoot.setText(PlayerViewHelper.footLabel(player));
    PlayerViewHelper.setFootIcon(player, imageFoot);

    textPlayer.setText(PlayerViewHelper.formatBodyStats(player));
    // A null likes sum shows as "0", so the label never keeps the previous player's count.
    textLikes.setText(player.getLikesSum() != null ? player.getLikesSum() : "0");
    // Grouped, no decimals, negatives in parentheses
    textIgs.setText(String.format(Locale.US, "%(,.0f",
        PlayerViewHelper.unboxToFloat(player.getTotalIgs())
    ));

    // Expanded rows get the up chevron, the visible panel and fresh stats. Collapsed rows hide the
    // panel and skip bindStats, so its hidden views keep older values until the next expansion.
    if (player.isMarked()) {
      imageExpand.setImageDrawable(App.getDrawableById(R.drawable.ic_chevron_circle_up));
      layoutExpandablePanel.setVisibility(View.VISIBLE);
      bindStats(player);
    } else {
      imageExpand.setImageDrawable(App.getDrawableById(R.drawable.ic_chevron_circle_down));
      layoutExpandablePanel.setVisibility(View.GONE);
    }

    // The loan block appears only when a loan end date is set.
    layoutLoan.setVisibility(player.getLoanDateEnd() == null ? View.GONE : View.VISIBLE);

    // Runs on every bind, expanded or not, since the column strip depends only on the tags.
    updateStatColumns();

    // Each of the four play-style slots is passed separately to loadImageOrHide with its own
    // getPlayStylesPlus value and the same note and flag.
    PlayerViewHelper.loadImageOrHide(imagePlayStyle1, player.getPlayStylesPlusFirst(), player.getNote(), true);
    PlayerViewHelper.loadImageOrHide(imagePlayStyle2, player.getPlayStylesPlusSecond(), player.getNote(), true);
    PlayerViewHelper.loadImageOrHide(imagePlayStyle3, player.getPlayStylesPlusThird(), player.getNote(), true);
    PlayerViewHelper.loadImageOrHide(imagePlayStyle4, player.getPlayStylesPlusFourth(), player.getNote(), true);
  }

  /**
   * Starts the icon spin with 150 and posts the toggle 170 ms later on a Handler for the clicking
   * thread, a little after the value given to the spin. The toggle reads player and position when
   * it runs, not when the tap happened.
   */
  @OnClick(R.id.image_expand) void onExpandIcon() {
    PlayerViewHelper.spinImage(imageExpand, 150);
    new Handler().postDelayed(this::toggleExpanded, 170L);
  }

  /**
   * Passes the whole bound player to the listener; taps are ignored while no listener is set.
   */
  @OnClick(R.id.layout_main) void onLayoutMain() {
    if (listener != null) {
      listener.onItemClick(player);
    }
  }
}
