/*
 * Renders one player's main information card in a list row and handles taps on the favourite, vote
 * and club controls. The constructor injects services and binds views. bind stores the Player in
 * playerData, fills the text, image and progress views from it, and then refreshes the favourite
 * button, the vote controls and the version-dependent section visibility. The click handlers all
 * read playerData, so they do nothing until bind has received a non-null player. The vote handlers
 * also need the click listener to be a CommentVotePresenter.
 */
package com.syrovik.app.mvp.player.main_info_item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.progress.CommonProgress;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.comment.vote.CommentVotePresenter;

import app.items2.PlayerMainInfoItem;

import app.model.squad.Player;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.playerdata.PlayerConfig;

import app.prefs.AppRepository;

import app.navigation.ScreenNavigator;

import app.util.DataRepository;
import app.util.PlayerViewHelper;

import image.ImageLoader;

import eventbus.EventBus;

import events.FavoritesChangedEvent;

public class PlayerMainInfoItemViewHolder extends ItemViewHolder<PlayerMainInfoItem> {

    @Inject ImageLoader imageLoader;
    @Inject EventBus eventBus;
    @Inject AppRepository favoritesManager;
    @Inject ScreenNavigator navigator;

    @BindView(R.id.image_player) ImageView imagePlayer;
    @BindView(R.id.image_club) ImageView imageClub;
    @BindView(R.id.image_nation) ImageView imageNation;
    @BindView(R.id.text_age) TextView textAge;
    @BindView(R.id.text_main_position) TextView textMainPosition;
    @BindView(R.id.text_other_positions) TextView textOtherPositions;
    @BindView(R.id.text_ovr) TextView textOvr;
    @BindView(R.id.text_foot) TextView textFoot;
    @BindView(R.id.image_foot) ImageView imageFoot;
    @BindView(R.id.text_club) TextView textClub;
    @BindView(R.id.text_nation) TextView textNation;
    @BindView(R.id.image_real_face) ImageView imageRealFace;
    @BindView(R.id.text_height) TextView textHeight;
    @BindView(R.id.text_weight) TextView textWeight;
    @BindView(R.id.text_years) TextView textYears;
    @BindView(R.id.text_number) TextView textNumber;
    @BindView(R.id.text_potential) TextView textPotential;
    @BindView(R.id.text_value) TextView textValue;
    @BindView(R.id.text_wage) TextView textWage;
    @BindView(R.id.text_rel_clause) TextView textRelClause;
    @BindView(R.id.text_body_type) TextView textBodyType;
    @BindView(R.id.text_gender) TextView textGender;
    @BindView(R.id.progress_skill) CommonProgress progressSkill;
    @BindView(R.id.progress_weak_foot) CommonProgress progressWeakFoot;
    @BindView(R.id.progress_attacking_work_rate) CommonProgress progressAttackingWorkRate;
    @BindView(R.id.progress_defensive_work_rate) CommonProgress progressDefensiveWorkRate;
    @BindView(R.id.text_roles) TextView textRoles;
    @BindView(R.id.text_traits) TextView textTraits;
    @BindView(R.id.text_specialities) TextView textSpecialities;
    @BindView(R.id.layout_loan) ViewGroup layoutLoan;
    @BindView(R.id.image_favorites) AppCompatImageView imageFavorites;
    @BindView(R.id.text_favorites) TextView textFavorites;

    @BindView(R.id.image_vote_up) ImageView imageVoteUp;
    @BindView(R.id.image_vote_down) ImageView imageVoteDown;
    @BindView(R.id.progress_vote_up) ProgressBar progressVoteUp;
    @BindView(R.id.progress_vote_down) ProgressBar progressVoteDown;
    @BindView(R.id.text_vote_up) TextView textVoteUp;
    @BindView(R.id.text_vote_down) TextView textVoteDown;

    @BindView(R.id.text_play_styles) TextView textPlayStyles;
    @BindView(R.id.scroll_play_styles) HorizontalScrollView scrollPlayStyles;
    @BindView(R.id.layout_play_styles) ViewGroup layoutPlayStyles;
    @BindView(R.id.layout_workrates) ViewGroup layoutWorkrates;

    /**
     * Set on every bind, possibly to null. updateFavoriteButton, setFootImage and the click
     * handlers read it.
     */
    private Player playerData;

    /**
     * Replaced only when bind receives a CommentVotePresenter, so a later bind with another
     * listener keeps the earlier presenter.
     */
    private CommentVotePresenter voteListener = null;

    public PlayerMainInfoItemViewHolder(View root) {
        super(root);

        App.getAppComponent().inject(this);
        ButterKnife.bind(this, root);
    }

    /**
     * Looks up a string resource named after the numeric code, for example code 3 reads
     * body_type_short_3. A null lookup result shows a dash.
     */
    private String formatBodyType(Player info) {
        String bodyType = String.valueOf(info.getBodytypecode());
        String apiKey = "body_type_short_" + bodyType;
        bodyType = App.getStringByName(apiKey);
        if (bodyType == null) {
            bodyType = "-";
        }
        return bodyType;
    }

    /**
     * Code 2 selects the left foot; every other value, including 0, falls back to the right foot.
     */
    private String getFootName(Player info) {
        String result;
        if (info.getPreferredfoot() == 2) {
            result = App.getStringById(R.string.players_left_foot_full);
        } else {
            result = App.getStringById(R.string.players_right_foot_full);
        }
        return result;
    }

    /**
     * Splits a height in centimetres into feet plus leftover inches. The centimetres of the whole
     * feet are subtracted, and the rest is converted to inches. For example, if cmToFeet(180) is 5
     * and feetInchesToCm(5, 0) is 152, the remaining 28 cm go to cmToInches. The format receives
     * cm, feet and inches in that order. A null height gives an empty string.
     */
    private String getHeightText(Player info) {
        String result;
        if (info.getHeight() == null) {
            result = "";
        } else {
            int feet = PlayerViewHelper.cmToFeet(info.getHeight());
            int inches = info.getHeight() - PlayerViewHelper.feetInchesToCm(feet, 0);
            inches = PlayerViewHelper.cmToInches(inches);
            String format = App.getStringById(R.string.player_height);
            result = String.format(format, info.getHeight(), feet, inches);
        }
        return result;
    }

    /**
     * A null weight gives empty text; otherwise the format gets kilograms first and pounds second.
     */
    private String getWeightText(Player info) {
        String result;
        if (info.getWeight() == null) {
            result = "";
        } else {
            String format = App.getStringById(R.string.player_weight);
            int kgToPounds = PlayerViewHelper.kgToPounds(info.getWeight());
            result = String.format(format, info.getWeight(), kgToPounds);
        }
        return result;
    }

    private String getContractText(Player info) {
        // getJoinedteam must not be null, because length() is called on it.
        String join = info.getJoinedteam();
        // A full date keeps only its year
        if (join.length() == 10) {
            // Dropping the first six characters of a 10-character value keeps its last four, the
            // year when the date ends with it; shorter values pass through unchanged.
            join = join.substring(6);
        }
        return join + " - " + info.getContractvaliduntil();
    }

    /**
     * Reads the foot from playerData, not from the image's owner, so bind must set playerData
     * first; it uses the same code-2 rule as getFootName.
     */
    private void setFootImage(ImageView image) {
        if (playerData.getPreferredfoot() == 2) {
            Drawable foot = App.getDrawableById(R.drawable.ic_shoe_prints_left);
            image.setImageDrawable(foot);
        } else {
            Drawable foot = App.getDrawableById(R.drawable.ic_shoe_prints_right);
            image.setImageDrawable(foot);
        }
    }

    /**
     * Dark theme uses the _lt colours and light theme the _dk ones. A player already in favourites
     * gets a star_yellow star and a secondary-coloured "remove" label. Otherwise the star and
     * label share the primary colour with the "add" text. Membership is matched on the formatted
     * id plus short name and nickname, the same key onFavorites uses.
     */
    private void updateFavoriteButton() {
        if (playerData == null) {
            return;
        }

        int tintColor;
        int colorText;

        GlobalActivity activity = GlobalActivity.getInstance();
        if (activity.isDarkTheme()) {
            colorText = R.color.text_primary_lt;
            tintColor = R.color.text_secondary_lt;
        } else {
            colorText = R.color.text_primary_dk;
            tintColor = R.color.text_secondary_dk;
        }

        String dataId = PlayerViewHelper.formatIdOrDash(playerData.getPlayerid());
        boolean exists = favoritesManager.hasMatchingEntry(dataId, playerData.getShortName(), playerData.getNickname());
        if (exists) {
            int color = App.getColorOrTransparent(R.color.star_yellow);
            PlayerViewHelper.setTint(imageFavorites, color);
            textFavorites.setTextColor(App.getColorOrTransparent(tintColor));
            textFavorites.setText(App.getStringById(R.string.remove_from_favorites));
        } else {
            int color = App.getColorOrTransparent(colorText);
            PlayerViewHelper.setTint(imageFavorites, color);
            textFavorites.setTextColor(App.getColorOrTransparent(colorText));
            textFavorites.setText(App.getStringById(R.string.add_to_favorites));
        }
    }

    // Which sections are shown depends on the player's data version
    private void updatePlayStyleVisibility(String playerVersion) {
        // bind passes the short name as the version; null leaves the visibility set earlier in
        // bind unchanged.
        if (playerVersion == null) {
            return;
        }

        // Three bands: 23 and below show work rates, traits and specialities but no play styles or
        // roles. Exactly 24 adds play styles and drops specialities. 25 and above show play styles
        // and roles only.
        int ver = PlayerViewHelper.parseIntSafe(playerVersion);
        if (ver <= 23) {
            textPlayStyles.setVisibility(View.GONE);
            scrollPlayStyles.setVisibility(View.GONE);
            textRoles.setVisibility(View.GONE);
            layoutWorkrates.setVisibility(View.VISIBLE);
            textTraits.setVisibility(View.VISIBLE);
            textSpecialities.setVisibility(View.VISIBLE);

        } else if (ver == 24) {
            textPlayStyles.setVisibility(View.VISIBLE);
            scrollPlayStyles.setVisibility(View.VISIBLE);
            textRoles.setVisibility(View.GONE);
            layoutWorkrates.setVisibility(View.VISIBLE);
            textTraits.setVisibility(View.VISIBLE);
            textSpecialities.setVisibility(View.GONE);

        } else {
            textPlayStyles.setVisibility(View.VISIBLE);
            scrollPlayStyles.setVisibility(View.VISIBLE);
            textRoles.setVisibility(View.VISIBLE);
            layoutWorkrates.setVisibility(View.GONE);
            textTraits.setVisibility(View.GONE);
            textSpecialities.setVisibility(View.GONE);
        }
    }

    /**
     * Returns both vote arrows to their idle, clickable state, undoing the spinner and disabled
     * state set by onVoteUp or onVoteDown. The counts come from getPageNumber and getPageSize.
     */
    private void updateVotes(Player player) {
        if (player == null) {
            return;
        }

        imageVoteUp.setVisibility(View.VISIBLE);
        imageVoteUp.setClickable(true);

        imageVoteDown.setVisibility(View.VISIBLE);
        imageVoteDown.setClickable(true);

        progressVoteUp.setVisibility(View.GONE);
        progressVoteDown.setVisibility(View.GONE);

        textVoteUp.setText(String.valueOf(player.getPageNumber()));
        textVoteDown.setText(String.valueOf(player.getPageSize()));
    }

    @Override
    public void bind(PlayerMainInfoItem item, int pos, ItemClickListener clickListener) {
        // Any other listener type leaves voteListener as it was.
        if (clickListener instanceof CommentVotePresenter) {
            voteListener = (CommentVotePresenter) clickListener;
        }

        // playerData is assigned before the null check, so with no player the click handlers see
        // null and return.
        playerData = item.getPlayerInfo();
        Player info = item.getPlayerInfo();

        if (info == null) {
            return;
        }

        String playerId = PlayerViewHelper.formatIdPath(info.getPlayerid());
        imageLoader.loadPlaceholder(playerId, imagePlayer);

        String url = PlayerViewHelper.formatTeamBadgeId(info.getTeamid());
        imageLoader.loadImage(url, imageClub);

        url = PlayerViewHelper.formatNationFlagId(info.getNationid());
        imageLoader.loadImage(url, imageNation);

        textAge.setText(PlayerViewHelper.formatIdOrDash(info.getAge()));
        // A negative code means no position; the main position text is then left as it was, so a
        // recycled row keeps its old text.
        if (info.getPreferredposition1() >= 0) {
            String position = PlayerViewHelper.positionName(info.getPreferredposition1());
            textMainPosition.setText(position);
        }

        // Position 2 comes first; the ", " separator is added whenever position 3 is present,
        // whether or not position 2 was.
        String otherPos = "";
        if (info.getPreferredposition2() >= 0) {
            otherPos += PlayerViewHelper.positionName(info.getPreferredposition2());
        }
        if (info.getPreferredposition3() >= 0) {
            otherPos += ", ";
            otherPos += PlayerViewHelper.positionName(info.getPreferredposition3());
        }
        textOtherPositions.setText(otherPos);

        textOvr.setText(PlayerViewHelper.formatIdOrDash(info.getOverallrating()));

        // Any exception while resolving the rating frame hides the rating view instead of aborting
        // the rest of bind.
        try {
            Drawable frame = App.getDrawableById(PlayerViewHelper.frameSolidRes(info.getOverallrating()));
            textOvr.setBackground(frame);
        } catch (Exception ex) {
            textOvr.setVisibility(View.GONE);
        }

        textFoot.setText(getFootName(info));

        // url is reused as a scratch string for ids and display texts through the rest of bind.
        url = PlayerViewHelper.formatIdOrDash(info.getTeamid());
        textClub.setText(DataRepository.getClubName(url));

        url = PlayerViewHelper.formatIdOrDash(info.getNationid());
        // Nation names are resolved with the application context.
        Context root = App.getInstance().getApplicationContext();
        textNation.setText(DataRepository.getNationName(url, root));

        textHeight.setText(getHeightText(info));
        textWeight.setText(getWeightText(info));
        textYears.setText(getContractText(info));
        textNumber.setText(PlayerViewHelper.formatIdOrDash(info.getJerseynumber()));

        textPotential.setText(PlayerViewHelper.formatIdOrDash(info.getPotential()));

        try {
            Drawable frame = App.getDrawableById(PlayerViewHelper.frameSolidRes(info.getPotential()));
            textPotential.setBackground(frame);
        } catch (Exception ex) {
            textPotential.setVisibility(View.GONE);
        }

        // Value and wage are scaled by the PlayerConfig multiplier before being formatted.
        int num = PlayerConfig.applyMultiplierToInt(info.getValue());
        textValue.setText(PlayerViewHelper.formatCount(num));
        num = PlayerConfig.applyMultiplierToInt(info.getWage());
        textWage.setText(PlayerViewHelper.formatCount(num));

        // The release clause arrives as a string. A parsed value of 0 shows a dash; any other
        // value is scaled like value and wage.
        num = PlayerViewHelper.parseIntSafe(info.getReleaseClause());
        if (num == 0) {
            textRelClause.setText("-");
        } else {
            num = PlayerConfig.applyMultiplierToInt(num);
            textRelClause.setText(PlayerViewHelper.formatCount(num));
        }

        url = formatBodyType(info);
        textBodyType.setText(url);

        // Only the exact string "woman" gives F; null or any other value shows M.
        if (info.getGender() != null && info.getGender().equals("woman")) {
            textGender.setText("F");
        } else {
            textGender.setText("M");
        }

        // A value of 1 shows the yes icon; any other value shows the no icon.
        if (info.getHashighqualityhead() == 1) {
            imageRealFace.setImageResource(R.drawable.ic_yes);
        } else {
            imageRealFace.setImageResource(R.drawable.ic_no);
        }

        progressSkill.setValue(info.getSkillmoves());
        progressAttackingWorkRate.setValue(info.getAttackingworkrate());
        progressWeakFoot.setValue(info.getWeakfootabilitytypecode());
        progressDefensiveWorkRate.setValue(info.getDefensiveworkrate());

        url = info.getTraits();
        // The u' prefixes are removed before the remaining single quotes, so [u'A', u'B'] becomes
        // [A, B]. A null value leaves the previous text in place.
        if (url != null) {
            url = url.replace("u'", "");
            url = url.replace("'", "");
            url = String.format(App.getStringById(R.string.player_traits), url);
            textTraits.setText(url);
        }

        url = PlayerViewHelper.formatPositionRoles(info);
        url = String.format(App.getStringById(R.string.player_roles), url);
        textRoles.setText(url);

        url = info.getSpecialities();
        // Specialities are cleaned the same way as traits; null keeps the previous text.
        if (url != null) {
            url = url.replace("u'", "");
            url = url.replace("'", "");
            url = String.format(App.getStringById(R.string.player_specialities), url);
            textSpecialities.setText(url);
        }

        // The loan block appears only when a loan end value exists.
        int visibility = info.getLoandateend() == null ? ViewGroup.GONE : ViewGroup.VISIBLE;
        layoutLoan.setVisibility(visibility);
        // These helpers read playerData, which was set at the top of bind.
        setFootImage(imageFoot);
        updateFavoriteButton();
        updateVotes(info);

        // && binds tighter than ||, so each null check guards its own isEmpty. The label is shown
        // if either list has content.
        if (info.getPlaystyles() != null && !info.getPlaystyles().isEmpty() ||
                info.getPlaystylesPlus() != null && !info.getPlaystylesPlus().isEmpty()) {

            textPlayStyles.setVisibility(View.VISIBLE);

            String[] styles = PlayerViewHelper.splitList(info.getPlaystyles());
            String[] stylesPlus = PlayerViewHelper.splitList(info.getPlaystylesPlus());

            PlayerViewHelper.addPlayStyles(layoutPlayStyles, styles, stylesPlus, info.getShortName());
        } else {
            textPlayStyles.setVisibility(View.GONE);
        }

        // Runs last, so the version bands override the play-style label visibility chosen just
        // above.
        updatePlayStyleVisibility(info.getShortName());
    }

    @OnClick(R.id.text_club)
    void onClub() {
        if (playerData == null) {
            return;
        }

        // Opens the team details for the player's team id, passing the short name and nickname
        // along.
        String cardId = PlayerViewHelper.formatIdOrDash(playerData.getTeamid());
        navigator.openTeamDetailsWithVersion(cardId, playerData.getShortName(),
                playerData.getNickname());
    }

    @OnClick(R.id.layout_favorites)
    void onFavorites() {
        if (playerData == null) {
            return;
        }

        // Toggles membership with the same key updateFavoriteButton checks. An absent player is
        // added as a summary; a present one is removed by id, short name and nickname. The button
        // is then redrawn, and a FavoritesChangedEvent is posted for other subscribers.
        String dataId = PlayerViewHelper.formatIdOrDash(playerData.getPlayerid());
        boolean exists = favoritesManager.hasMatchingEntry(dataId, playerData.getShortName(), playerData.getNickname());
        if (!exists) {
            favoritesManager.addHistoryEntry(playerData.toSummary());
        } else {
            String recordId = PlayerViewHelper.formatIdOrDash(playerData.getPlayerid());
            favoritesManager.removeMatchingEntry(recordId, playerData.getShortName(), playerData.getNickname());
        }

        updateFavoriteButton();

        eventBus.post(new FavoritesChangedEvent());
    }

    @OnClick(R.id.image_vote_down)
    void onVoteDown() {
        if (playerData == null || voteListener == null) {
            return;
        }

        // Swaps the arrow for a spinner and disables it, so repeated taps cannot send more votes.
        // updateVotes on the next bind restores the arrow.
        progressVoteDown.setVisibility(View.VISIBLE);
        imageVoteDown.setVisibility(View.INVISIBLE);
        imageVoteDown.setClickable(false);
        voteListener.downvotePlayer();
    }

    @OnClick(R.id.image_vote_up)
    void onVoteUp() {
        if (playerData == null || voteListener == null) {
            return;
        }

        // Same pattern as onVoteDown: the spinner replaces the disabled arrow until updateVotes
        // runs on the next bind.
        progressVoteUp.setVisibility(View.VISIBLE);
        imageVoteUp.setVisibility(View.INVISIBLE);
        imageVoteUp.setClickable(false);
        voteListener.upvotePlayer();
    }

    /**
     * Tapping the club badge does the same as tapping the club name.
     */
    @OnClick(R.id.image_club)
    void onImageClub() {
        onClub();
    }
}
