/*
 * Fills one similar-player row from a Player. bind() stores the player, keeps the click listener
 * when it is a SimilarPlayerListener, loads three images through imageLoader and writes the text
 * fields, mostly through PlayerViewHelper formatters. The constructor binds views with ButterKnife
 * and then calls the app component's inject. imageLoader is package-visible and is assigned from
 * outside this class, as SimilarPlayerFieldSetter does, and bind() needs it set. Tapping
 * layout_main reports the most recently bound player to the kept listener.
 */
package com.syrovik.app.mvp.player.similar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;

import similar.SimilarPlayerListener;

import image.ImageLoader;

import java.util.Locale;

import app.items2.SimilarPlayerItem;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.player2.Player;

import app.playerdata.PlayerConfig;

import app.util.PlayerViewHelper;

public class SimilarPlayerViewHolder extends ItemViewHolder<SimilarPlayerItem> {

  ImageLoader imageLoader;

  @BindView(R.id.text_name) TextView textName;

  @BindView(R.id.text_positions) TextView textPosition;

  @BindView(R.id.image_player) ImageView imagePlayer;

  @BindView(R.id.image_club) ImageView imageClub;

  @BindView(R.id.image_nation) ImageView imageNation;

  @BindView(R.id.text_ovr) TextView textOvr;

  @BindView(R.id.text_pot) TextView textPot;

  @BindView(R.id.text_gro) TextView textGro;

  @BindView(R.id.text_age) TextView textAge;

  @BindView(R.id.text_sm) TextView textSm;

  @BindView(R.id.text_wf) TextView textWf;

  @BindView(R.id.text_years) TextView textYears;

  @BindView(R.id.text_value_title) TextView textValueTitle;

  @BindView(R.id.text_value) TextView textValue;

  @BindView(R.id.text_clause) TextView textClause;

  @BindView(R.id.text_foot) TextView textFoot;

  @BindView(R.id.text_player) TextView textPlayer;

  @BindView(R.id.text_likes) TextView textLikes;

  @BindView(R.id.text_igs) TextView textIgs;

  @BindView(R.id.layout_loan) ViewGroup layoutLoan;

  @BindView(R.id.text_gender) TextView textGender;

  /**
   * Replaced only when bind() receives a SimilarPlayerListener; otherwise the value from an
   * earlier bind() of this holder stays in place.
   */
  private SimilarPlayerListener listener;

  /**
   * The player from the latest bind(), sent to the listener when the row is tapped.
   */
  private Player player;

  public SimilarPlayerViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    App.getAppComponent().inject(this);
  }

  @Override
  public void bind(SimilarPlayerItem item, int position, ItemClickListener listener) {
    final Player p = item.getPlayer();
    this.player = p;
    // The instanceof check also rejects null, so a null listener leaves the stored one unchanged.
    if (listener instanceof SimilarPlayerListener) {
      this.listener = (SimilarPlayerListener) listener;
    }

    textName.setText(p.getFullName());

    // Each image source is a string built by PlayerViewHelper from the same player.
    imageLoader.loadImage(PlayerViewHelper.formatPlayerId(p), imagePlayer);
    imageLoader.loadImage(PlayerViewHelper.formatTeamBadgeCard(p), imageClub);
    imageLoader.loadImage(PlayerViewHelper.formatNationFlagCard(p), imageNation);
    
    textPosition.setText(PlayerViewHelper.formatPositionsCard(p));
    textYears.setText(PlayerViewHelper.formatTeamLine(p));
    textOvr.setText(String.valueOf(p.getOverallRating()));
    textPot.setText(String.valueOf(p.getPotential()));
    textGro.setText(PlayerViewHelper.potentialGap(p));
    textAge.setText(String.valueOf(p.getAge()));
    textSm.setText(String.valueOf(p.getSkillMoves()));
    textWf.setText(String.valueOf(p.getWeakFootAbilityTypeCode()));
    textValueTitle.setText(PlayerConfig.getCurrencySymbol());
    textValue.setText(PlayerViewHelper.formatValueRange(p));
    textClause.setText(PlayerViewHelper.formatPlayerValue(p));
    textFoot.setText(PlayerViewHelper.footLabel(p));
    textPlayer.setText(PlayerViewHelper.formatBodyStats(p));
    // A null likes sum shows "0" rather than an empty field.
    textLikes.setText(p.getLikesSum() != null ? p.getLikesSum() : "0");
    // Uses a US locale with grouping and no decimals, and puts negatives in parentheses; for
    // example, 1234567.6 shows as "1,234,568" and -1500 as "(1,500)".
    textIgs.setText(String.format(Locale.US,
      "%(,.0f",
      PlayerViewHelper.unboxToFloat(p.getTotalIgs())));

    // Only the exact string "1" shows F; a null gender or any other value shows M.
    if (p.getGender() != null && p.getGender().equals("1")) {
      textGender.setText("F");
    } else {
      textGender.setText("M");
    }

    // The loan layout is visible only when the player has a loan end date, and hidden with GONE so
    // it takes no space otherwise.
    layoutLoan.setVisibility(p.getLoanDateEnd() == null ? View.GONE : View.VISIBLE);
  }

  /**
   * Does nothing until a SimilarPlayerListener has been bound; otherwise it passes the player from
   * the most recent bind().
   */
  @OnClick(R.id.layout_main) void onLayoutMain() {
    if (listener != null) {
      listener.onPlayerSelected(player);
    }
  }
}
