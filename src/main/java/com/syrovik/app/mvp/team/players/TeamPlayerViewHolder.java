/*
 * Fills one row of a team's player list from a PlayerItem2 and forwards taps on the row to a
 * PlayerClickListener. The constructor binds the views with ButterKnife and then has the app
 * component inject the image loader, so both are in place before bind runs. bind stores the player
 * and listener that onLayoutMain later reads, so a tap reports the player of the most recent bind.
 * Text formatting is delegated to PlayerViewHelper and image loading to the injected ImageLoader.
 */
package com.syrovik.app.mvp.team.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;

import app.items2.PlayerItem2;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.player2.Player;
import app.playerdata.PlayerConfig;
import app.util.PlayerViewHelper;

import playerlist.PlayerClickListener;

import image.ImageLoader;

import java.util.Locale;

import javax.inject.Inject;

/**
 * View holder for player item
 */
public class TeamPlayerViewHolder extends ItemViewHolder<PlayerItem2> {

    @BindView(R.id.image_player) ImageView imagePlayer;
    @BindView(R.id.image_nation) ImageView imageNation;
    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.text_positions) TextView textPosition;
    @BindView(R.id.text_years) TextView textYears;
    @BindView(R.id.text_ovr) TextView textOvr;
    @BindView(R.id.text_pot) TextView textPot;
    @BindView(R.id.text_gro) TextView textGro;
    @BindView(R.id.text_age) TextView textAge;
    @BindView(R.id.text_sm) TextView textSm;
    @BindView(R.id.text_wf) TextView textWf;
    @BindView(R.id.text_value_title) TextView textValueTitle;
    @BindView(R.id.text_value) TextView textValue;
    @BindView(R.id.text_clause) TextView textClause;
    @BindView(R.id.text_foot) TextView textFoot;
    @BindView(R.id.text_player) TextView textPlayer;
    @BindView(R.id.text_likes) TextView textLikes;
    @BindView(R.id.text_igs) TextView textIgs;
    @BindView(R.id.layout_loan) ViewGroup layoutLoan;
    @BindView(R.id.text_number) TextView textNumber;
    @BindView(R.id.text_gender) TextView textGender;

    /**
     * Set by the app component in the constructor, or directly through
     * TeamPlayerViewHolderInjector.
     */
    @Inject ImageLoader imageLoader;

    // variables
    private PlayerClickListener listener;
    /**
     * Player of the latest bind; onLayoutMain passes it on when the row is tapped.
     */
    private Player player;

    public TeamPlayerViewHolder(View itemView) {
        super(itemView);
        // Views are bound before injection; bind needs both the views and imageLoader, and both
        // are set here.
        ButterKnife.bind(this, itemView);

        App.getAppComponent().inject(this);
    }

    /**
     * Writes every view of the row from the item's player. The IGS total uses "%(,.0f" in
     * Locale.US, so 1234567.6 shows as 1,234,568 and -1500 as (1,500). A null likes sum shows 0,
     * and the loan layout is visible only when a loan end date is set.
     */
    @Override
    public void bind(PlayerItem2 item, int position, ItemClickListener listener) {
        player = item.getPlayer();
        // A listener of any other type is ignored, so the field keeps the one from an earlier
        // bind, or stays null and taps do nothing.
        if (listener instanceof PlayerClickListener) {
            this.listener = (PlayerClickListener) listener;
        }

        // player name
        textName.setText(player.getFullName());

        // player image
        imageLoader.loadImage(PlayerViewHelper.formatPlayerId(player), imagePlayer);

        // nation image
        imageLoader.loadImage(PlayerViewHelper.formatNationFlagCard(player), imageNation);

        // player position
        textPosition.setText(PlayerViewHelper.formatPositionsCard(player));

        // player years
        textYears.setText(PlayerViewHelper.formatTeamLine(player));

        // player ovr
        textOvr.setText(String.valueOf(player.getOverallRating()));

        // player pot
        textPot.setText(String.valueOf(player.getPotential()));

        // player growth
        textGro.setText(PlayerViewHelper.potentialGap(player));

        // player age
        textAge.setText(String.valueOf(player.getAge()));

        // player sm
        textSm.setText(String.valueOf(player.getSkillMoves()));

        // player wf
        textWf.setText(String.valueOf(player.getWeakFootAbilityTypeCode()));

        // player value title
        textValueTitle.setText(PlayerConfig.getCurrencySymbol());

        // player value
        textValue.setText(PlayerViewHelper.formatValueRange(player));

        // player clause
        textClause.setText(PlayerViewHelper.formatPlayerValue(player));

        // player foot
        textFoot.setText(PlayerViewHelper.footLabel(player));

        // player details
        textPlayer.setText(PlayerViewHelper.formatBodyStats(player));

        // player likes
        textLikes.setText(player.getLikesSum() != null? player.getLikesSum(): "0");

        // player igs
        textIgs.setText(String.format(Locale.US, "%(,.0f", PlayerViewHelper.unboxToFloat(player.getTotalIgs())));

        // loan
        layoutLoan.setVisibility(player.getLoanDateEnd() == null ? View.GONE : View.VISIBLE);

        // jersey number
        if (player.getJerseyNumber() != null) {
            // Locale.ENGLISH keeps the digits ASCII; jersey 7 shows as #7.
            textNumber.setText(String.format(Locale.ENGLISH, "#%d", player.getJerseyNumber()));
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous player's number.
            textNumber.setText("");
        }

        // gender
        if (player.getGender() != null && player.getGender().equals("1")) {
            // Only the exact string "1" maps to F; null or any other value shows M.
            textGender.setText("F");
        } else {
            textGender.setText("M");
        }
    }

    /**
     * Wired to layout_main's click listener in TeamPlayerViewHolder_ViewBinding; the null check
     * skips taps until a PlayerClickListener has been bound.
     */
    @OnClick(R.id.layout_main) void onLayoutMain() {
        if (listener != null) {
            listener.onPlayerClick(player);
        }
    }

}
