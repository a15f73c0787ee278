/*
 * Fills one row of a favorites list from a FavoritePlayerItem's TeamInfo. Three images are
 * requested through the injected ImageLoader. Text fields are set from the TeamInfo getters, and a
 * caption is built from the logo URL and website with help from the injected AppRepository. The
 * constructor must inject dependencies and bind views before bind runs, because bind uses both.
 * Clicks on the main layout hand the TeamInfo to the list's click listener.
 */
package com.syrovik.app.mvp.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import image.ImageLoader;
import app.items2.FavoritePlayerItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.model.squad.PlayerVersion;
import app.model.squad.TeamInfo;
import app.prefs.AppRepository;
import app.presenter.PlayerListener;
import app.util.PlayerViewHelper;

/**
 * Item for the player's list. Holds all player's views logic. Including processing clicks action.
 */
public class FavoritePlayerViewHolder extends ItemViewHolder<FavoritePlayerItem> {

    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.image_club)
    ImageView imageClub;
    @BindView(R.id.image_nation)
    ImageView imageNation;
    @BindView(R.id.image_player)
    ImageView imagePlayer;
    @BindView(R.id.text_rating)
    TextView textRating;
    @BindView(R.id.text_position)
    TextView textPosition;
    @BindView(R.id.text_year_version)
    TextView textYearVersion;
    /**
     * Optional binding: the field stays null when the inflated layout has no
     * R.id.text_item_position.
     */
    @BindView(R.id.text_item_position) @Nullable
    TextView textItemPosition;

    ImageLoader imageLoader;

    /**
     * Queried with the logo URL and website to add a version part to the year caption.
     */
    AppRepository versionRepository;

    private PlayerListener listener;


    public FavoritePlayerViewHolder(View itemView) {
        super(itemView);
        // Injection comes first so that imageLoader and versionRepository are set before any bind
        // call.
        App.getAppComponent().inject(this);

        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(FavoritePlayerItem itemModel, int position, final ItemClickListener viewHolderClickListener) {
        final TeamInfo player = itemModel.getPlayer();
        // With no TeamInfo the row's views are not touched, so a reused row keeps whatever it
        // showed before.
        if (player == null) return;

        // Only a PlayerListener is stored in listener; other listener types still receive clicks
        // through dispatchClick.
        if (viewHolderClickListener instanceof PlayerListener) {
            this.listener = (PlayerListener) viewHolderClickListener;
        }


        imageLoader.loadImage(PlayerViewHelper.formatSizedPath(player.getName(),
            player.getLogoUrl(), player.getWebsite()), imagePlayer);
        imageLoader.loadImage(PlayerViewHelper.formatSizedTeamBadgePath(player.getAbbreviation(),
            player.getLogoUrl(), player.getWebsite()), imageClub);
        imageLoader.loadImage(PlayerViewHelper.formatSizedNationFlagPath(player.getCountry(),
            player.getLogoUrl(), player.getWebsite()), imageNation);

        textName.setText(player.getCity());
        // The rating background and the rating text both come from getFounded, so the frame and
        // the shown value use the same number.
        textRating.setBackground(
            App.getDrawableById(PlayerViewHelper.frameSolidRes(player.getFounded())));

        textRating.setText(PlayerViewHelper.formatIdOrDash(player.getFounded()));
        textPosition.setText(player.getStadium());

        layoutMain.setOnClickListener(v -> dispatchClick(viewHolderClickListener, player, v));

        // The caption stays empty when getLogoUrl is null. Otherwise it starts with the fifa_year
        // string, formatted with the parsed logo URL. If the website is non-null and the
        // repository finds a PlayerVersion, it continues with ", " and the formatted date.
        String yearAndVersion = "";
        if (player.getLogoUrl() != null) {
            yearAndVersion = yearAndVersion + String.format(App.getStringById(R.string.fifa_year),
                PlayerViewHelper.parseIntSafe(player.getLogoUrl()));
            if (player.getWebsite() != null) {
                PlayerVersion version = versionRepository.findPlayer(player.getLogoUrl(), player.getWebsite());
                if (version != null) {
                    yearAndVersion = yearAndVersion + ", " + PlayerViewHelper.formatBirthDate(version);
                }
            }
        }
        textYearVersion.setText(yearAndVersion);
    }

    /**
     * A null listener makes the click do nothing, and only the TeamInfo is forwarded, not the
     * clicked view.
     */
    private static void dispatchClick(final ItemClickListener clickListener, TeamInfo player, View v) {
        if (clickListener != null) {
            clickListener.onItemClick(player);
        }
    }


}
