/*
 * Shows a player's name, club label, photo and team badge from a PlayerItem, or an empty
 * placeholder with an add icon when no item is set. init injects, inflates, binds and then draws
 * the empty state. bindCard is the entry point that stores the item, redraws and decides whether
 * the delete icon shows.
 */
package com.syrovik.app.common.player_card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.navigation.ScreenNavigator;

import image.ImageLoader;

import app.player.PlayerItem;

import app.util.PlayerViewHelper;

/**
 * 球员对比用的卡片。
 */
public class ComparePlayerCard extends ConstraintLayout {

    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.image_player)
    ImageView imagePlayer;
    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.text_position)
    TextView textPosition;
    @BindView(R.id.view_position)
    View viewPosition;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.image_team)
    ImageView imageTeam;
    @BindView(R.id.image_delete)
    ImageView imageDelete;
    @Inject
    ScreenNavigator navigator;
    @Inject
    ImageLoader imageLoader;
    /**
     * Null until bindCard is called; refreshCard draws the empty state for null.
     */
    private PlayerItem cardData;

    public ComparePlayerCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        App.getAppComponent().inject(this);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.compare_player_card, this, true);
        ButterKnife.bind(this, this);

        refreshCard();
    }

    /**
     * The empty state uses INVISIBLE for the texts and badge so they keep their layout space,
     * while the position backdrop is GONE.
     */
    private void refreshCard() {
        if (cardData != null) {
            textName.setText(cardData.getLeague());
            textPosition.setText(cardData.getClub());
            imageLoader.loadImageWithFallback(
                    cardData.getPosition(), "https://media.example/content/media/imgs/season21/players/notfound_0.png", imagePlayer);
            // The team badge comes from the team id of the item's selected filter, not from the
            // name field that CommonPlayerCard uses.
            imageLoader.loadImage(PlayerViewHelper.formatTeamBadgeStr(cardData.getTeam().getSelectedFilter().getTeamId()), imageTeam);

            viewPosition.setVisibility(VISIBLE);
            imageAdd.setVisibility(GONE);
            textName.setVisibility(VISIBLE);
            textPosition.setVisibility(VISIBLE);
            imageTeam.setVisibility(VISIBLE);
        } else {
            viewPosition.setVisibility(GONE);
            imageAdd.setVisibility(VISIBLE);
            textName.setVisibility(INVISIBLE);
            textPosition.setVisibility(INVISIBLE);
            imageTeam.setVisibility(INVISIBLE);
            imagePlayer.setImageDrawable(null);
        }
    }

    /**
     * Hiding the icon leaves any listener set earlier attached; the icon is only made unreachable.
     */
    public void setDeleteAction(boolean delete , OnClickListener listener) {
        if (delete) {
            imageDelete.setOnClickListener(listener);
            imageDelete.setVisibility(VISIBLE);
        } else {
            imageDelete.setVisibility(GONE);
        }
    }

    public void bindCard(PlayerItem cardData, OnClickListener listener) {
        this.cardData = cardData;
        refreshCard();
        // The delete icon appears only for a filled card with a listener; binding null or passing
        // no listener hides it.
        setDeleteAction(cardData != null && listener != null, listener);
    }
}
