/*
 * Binds one player row of a search list from the PlayerCard held by either a PlayerListItem or a
 * PlayerItem. It loads player, club and nation images, sets name, rating and position, backs the
 * rating with a frame chosen by its value and, when the layout has a rank text, shows the
 * one-based rank. A tap on the row sends the card to the ItemClickListener passed to bind.
 */
package com.syrovik.app.mvp.search_and_filters.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import items.PlayerListItem;
import app.items2.PlayerItem;

import app.list.ListItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.util.PlayerViewHelper;

import app.player.PlayerCard;

import image.ImageLoader;

import search2.PlayerSelectPresenter;

import app.fifa.AppInit;

public class SearchViewHolder extends ItemViewHolder<ListItem> {
    private PlayerSelectPresenter presenter;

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
    @BindView(R.id.text_item_position)
    @Nullable
    TextView textItemPosition;
    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    /**
     * Package-visible so SearchViewHolderInjector can assign it; bind uses it without a null
     * check, so it must be set first.
     */
    ImageLoader imageLoader;

    public SearchViewHolder(View itemView) {
        super(itemView);
        App.getAppComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A url already starting with "http", https included, is kept; anything else gets
     * AppInit.siteUrl in front, e.g. "/img/p.png" becomes siteUrl + "/img/p.png". A null url
     * throws, which is why bind checks each image first.
     */
    private String toAbsoluteUrl(String relativeUrl) {
        if(relativeUrl.startsWith("http")) {
            return relativeUrl;
        }

        return AppInit.siteUrl + relativeUrl;
    }

    @Override
    public void bind(ListItem item, int position, ItemClickListener listener) {
        PlayerCard card = null;
        if(item instanceof PlayerListItem) {
            card = ((PlayerListItem) item).getCard();
        } else if (item instanceof PlayerItem) {
            card = ((PlayerItem) item).getCard();
        }

        // Any other item type or an item without a card returns without touching the views.
        if (card == null) {
            return;
        }

        if(listener instanceof PlayerSelectPresenter) {
            presenter = (PlayerSelectPresenter) listener;
        }

        if(card.getPlayerImage() != null) {
            imageLoader.loadPlaceholder(toAbsoluteUrl(card.getPlayerImage()), imagePlayer);
        }
        if(card.getClubImage() != null) {
            imageLoader.loadImage(toAbsoluteUrl(card.getClubImage()), imageClub);
        }
        if(card.getNationImage() != null) {
            imageLoader.loadImage(toAbsoluteUrl(card.getNationImage()), imageNation);
        }

        textName.setText(card.getName());
        textRating.setText(card.getRating());
        // parseInt throws NumberFormatException for a null or non-numeric rating: "85" picks the
        // frame for 85, while "N/A" hides the rating view.
        try {
            textRating.setBackground(App.getDrawableById(PlayerViewHelper.frameSolidRes(Integer.parseInt(card.getRating()))));
            textRating.setVisibility(View.VISIBLE);
        }catch (Exception e) {
            textRating.setVisibility(View.GONE);
        }
        textPosition.setText(card.getPosition());

        // card is assigned more than once, so the lambda needs this effectively final copy.
        PlayerCard finalCard = card;
        layoutMain.setOnClickListener(v -> onItemClicked(listener, finalCard, v));

        if(textItemPosition != null) {
            // position is zero-based, so position 0 shows "#1"; heatColor receives the zero-based
            // position and 5.
            textItemPosition.setText("#" + String.valueOf(position + 1));
            textItemPosition.setTextColor(PlayerViewHelper.heatColor(position, 5));
        }
    }

    private static void onItemClicked(ItemClickListener listener, PlayerCard card, View view) {
        if(listener != null) {
            listener.onItemClick(card);
        }
    }
}
