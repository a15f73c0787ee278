/*
 * Displays one player slot as a ConstraintLayout, either as a plain card or, when the card type is
 * 889, as a lineup-builder card with its own layout. Data arrives as a PlayerItem through
 * setPlayerCardData, bindPlayer or setEmptyCard, and each of these ends in refreshCard.
 * refreshCard derives every child view's text, image and visibility from the single cardData field
 * plus the showPotential and showRating flags. A null nation on the PlayerItem marks an empty
 * slot: taps then open search instead of a player page, and dragging is refused. Touch and drag
 * listeners on the player image let a card be dragged onto another, reporting start, drop and end
 * to the OnCardActionListener when one is set.
 */
package com.syrovik.app.common.player_card;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import butterknife.OnClick;
import butterknife.Optional;

import com.fcm.R;
import com.syrovik.app.App;

import app.model.squad.PlayerPage;

import app.player.PlayerItem;

import app.di.ResourceIds;

import app.util.PlayerViewHelper;

import app.prefs.AppRepository;

import image.ImageLoader;

import app.navigation.ScreenNavigator;

public class CommonPlayerCard extends ConstraintLayout {

    /**
     * Callbacks receive the card's view id from getId(), so a host holding several cards tells
     * them apart by id. onDataChanged fires before the card redraws, and onDragEnded carries no
     * id.
     */
    public interface OnCardActionListener {
        void onEmptySlotSelected(int cardId);
        void onPlayerSelected(int cardId);
        void onDataChanged();
        void onDragStarted(int cardId);
        void onDrop(int cardId);
        void onDragEnded();
        //一些回调方法
    }

    private int cardType = 513;                 // 513：普通卡片，889：阵容构建卡片
    /**
     * Both flags are checked on every refreshCard; change them through the setters below so the
     * card redraws.
     */
    private boolean showPotential = true;       //是否显示球员能力值
    private boolean showRating = true;          // 是否显示总评

    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.image_player)
    ImageView imagePlayer;
    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.text_ovr)
    TextView textOvr;
    @BindView(R.id.text_position)
    TextView textPosition;
    @BindView(R.id.text_captain)
    TextView textCaptain;
    @BindView(R.id.view_captain)
    View viewCaptain;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.view_ovr)
    View viewOvr;
    @Nullable
    @BindView(R.id.image_club)
    ImageView imageClub;
    @Nullable
    @BindView(R.id.view_potential)
    View viewPotential;
    @Nullable
    @BindView(R.id.text_potential)
    TextView textPotential;
    @Nullable
    @BindView(R.id.text_player_position)
    TextView textPlayerPosition;
    @Nullable
    @BindView(R.id.view_player_position)
    View viewPlayerPosition;
    @Nullable
    @BindView(R.id.image_delete)
    ImageView imageDelete;
    @Nullable
    @BindView(R.id.image_player_page)
    ImageView imagePlayerPage;
    @Nullable
    @BindView(R.id.layout_dragable)
    ConstraintLayout layoutDragable;
    @Nullable
    @BindView(R.id.image_player_bg)
    ImageView imagePlayerBg;
    @Nullable
    @BindView(R.id.image_nation)
    ImageView imageNation;
    @Nullable
    @BindView(R.id.view_nation_gradient)
    View viewImageNationGradient;

    /**
     * These are filled by App.getAppComponent().inject in init, and PlayerCardInjector can
     * overwrite them afterwards.
     */
    @Inject
    ScreenNavigator navigator;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppRepository appSettings;

    /**
     * Everything the card shows is taken from this item. When it is null, refreshCard hides both
     * texts and shows the add icon.
     */
    private PlayerItem cardData;
    private OnCardActionListener listener = null;

    /**
     * Set only from the XML attribute; from then on only cardType is consulted.
     */
    private boolean builderMode = false;



    /**
     * Attributes are read before init so that a builderMode attribute has already switched
     * cardType to 889 when init picks the layout.
     */
    public CommonPlayerCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        readAttributes(context, attrs);
        init(context);
    }

    /**
     * No attributes are read here, so the given type alone decides which layout init inflates.
     */
    public CommonPlayerCard(@NonNull Context context , int type) {
        super(context);
        this.cardType = type;
        init(context);
    }

    private boolean inBuilderMode() {
        return cardType == 889;
    }

    /**
     * Builds the empty-slot state. Null nation, position, key and name make refreshCard hide those
     * views and show the add icon. A rank and sort index of -1 hide both rating badges. The club
     * is kept so the slot still shows its label in textPosition.
     */
    private PlayerItem createEmptyCardData(String club) {
        PlayerItem newData = new PlayerItem();
        newData.setNation(null);
        newData.setLeague(null);
        newData.setPosition(null);
        newData.setRank(-1);
        newData.setSortIndex(-1);
        newData.setPlayerKey(null);
        newData.setName(null);
        newData.setAverageScore(0);
        newData.setBestScore(0);
        newData.setClub(club);
        return newData;
    }

    /**
     * Called when a drag starts so that only the bare frame remains while the shadow moves.
     * refreshCard sets these views back from cardData.
     */
    private void hideExtraViews() {
        if (imageNation != null) {
            imageNation.setVisibility(View.GONE);
        }
        if (viewImageNationGradient != null) {
            viewImageNationGradient.setVisibility(View.GONE);
        }

        if (imageClub != null) {
            imageClub.setVisibility(View.GONE);
        }
        if (textPlayerPosition != null) {
            textPlayerPosition.setVisibility(View.GONE);
        }
        if (viewPlayerPosition != null) {
            viewPlayerPosition.setVisibility(View.GONE);
        }
        textOvr.setVisibility(View.GONE);
        viewOvr.setVisibility(View.GONE);
        if (textPotential != null) {
            textPotential.setVisibility(View.GONE);
        }
        if (viewPotential != null) {
            viewPotential.setVisibility(View.GONE);
        }
        imagePlayer.setVisibility(View.GONE);
        textName.setVisibility(View.GONE);
        if (imageDelete != null) {
            imageDelete.setVisibility(View.GONE);
        }
        if (imagePlayerPage != null) {
            imagePlayerPage.setVisibility(View.GONE);
        }
    }

    private void init(Context context) {
        App.getAppComponent().inject(this);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this card, which is why
        // the binding below uses this view as its source.
        if (inBuilderMode()) {
             inflater.inflate(R.layout.common_player_card_builder, this, true);
        } else {
             inflater.inflate(R.layout.common_player_card, this, true);
        }
        // Binding has to follow inflation. It fills the @BindView fields, leaving optional ones
        // null when absent, and wires the click handlers.
        ButterKnife.bind(this, this);

        bindListeners();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // With no attribute set, the defaults stay: type 513 and no builder mode.
        if (attrs == null) return;

        Resources.Theme theme = context.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(
                attrs,
                ResourceIds.playerCardAttrs,
                0, 0);

        try {
            // Index 0 is the first attribute in ResourceIds.playerCardAttrs. Only a true value
            // changes the type; false leaves the default 513.
            builderMode = attributes.getBoolean(0, false);
            if (builderMode) {
                cardType = 889;
            }
        } catch (Exception e) {
            // 读取失败时保持默认类型
        }
        // Recycled after the try, so the TypedArray is returned even when reading failed.
        attributes.recycle();
    }

    private void bindListeners() {
        // Both listeners sit on the player image, so only that image starts drags and receives
        // drops.
        imagePlayer.setOnDragListener(dragListener);
        imagePlayer.setOnTouchListener(touchListener);
    }

    /**
     * Hides the nation image and its gradient when the image view is missing or the value is null.
     * Otherwise it loads a rounded image from the string that PlayerViewHelper.formatStatValue
     * builds from the value, then shows both views.
     */
    private void updateNation(Integer age) {
        if (imageNation == null || age == null) {
            if (imageNation != null) {
                imageNation.setVisibility(View.GONE);
            }
            if (viewImageNationGradient != null) {
                viewImageNationGradient.setVisibility(View.GONE);
            }
            return;
        }

        imageLoader.loadRoundedImage(
                PlayerViewHelper.formatStatValue(age),
                266, 266,
                imageNation);
        imageNation.setVisibility(View.VISIBLE);

        if (viewImageNationGradient != null) {
            viewImageNationGradient.setVisibility(View.VISIBLE);
        }
    }

    private void setStatText(TextView textView, int number) {
        if (textView == null) {
            return;
        }

        // -1 is the sentinel for a missing stat and hides the view; any other number, zero
        // included, is shown through formatIdOrDash.
        if (number == -1) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setVisibility(View.VISIBLE);
        textView.setText(PlayerViewHelper.formatIdOrDash(Integer.valueOf(number)));
    }

    private void setTextOrHide(TextView textView, String text) {
        if (textView == null) {
            return;
        }

        // Null text hides the view instead of showing an empty string; a missing view is ignored.
        if (text == null) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Sizes the main layout in pixels and scales the text from the height. For a height of 200, a
     * plain card gets name 16 and stats 12, while a builder card gets name 10 and stats 8.
     * setTextSize(float) reads these values as scaled pixels.
     */
    public void applySize(int width, int height) {
        PlayerViewHelper.setWidthPx(layoutMain, width);
        PlayerViewHelper.setHeightPx(layoutMain, height);

        float nameProportion = inBuilderMode() ? 0.05F : 0.08F;
        float statsProportion = inBuilderMode() ? 0.04F : 0.06F;

        if (textName != null) {
            textName.setTextSize(height * nameProportion);
        }
        if (textOvr != null) {
            textOvr.setTextSize(height * statsProportion);
        }
        if (textPotential != null) {
            textPotential.setTextSize(height * statsProportion);
        }
        if (textPlayerPosition != null) {
            textPlayerPosition.setTextSize(height * statsProportion);
        }
        // In builder mode the position label uses the larger name size; plain cards use the stats
        // size.
        if (inBuilderMode()) {
            if (textPosition != null) {
                textPosition.setTextSize(height * nameProportion);
            }
        } else {
            if (textPosition != null) {
                textPosition.setTextSize(height * statsProportion);
            }
        }
        if (textCaptain != null) {
            textCaptain.setTextSize(height * statsProportion);
        }
    }

    /**
     * Shows or hides the delete and player-page icons together. onImageDelete and setEmptyCard
     * turn both off after clearing the card.
     */
    public void setDeleteMode(boolean deleteMode) {
        imageDelete.setVisibility(deleteMode ? View.VISIBLE : View.GONE);

        imagePlayerPage.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the card from a PlayerPage by copying the player's fields into a PlayerItem and
     * passing it to setPlayerCardData, which notifies the listener and redraws. A null page or
     * player leaves the card unchanged.
     */
    public void bindPlayer(PlayerPage playerPage) {
        if (playerPage == null || playerPage.getPlayer() == null) {
            return;
        }

        // The current item is reused and changed in place, so fields not set below, such as club
        // and the selected flag, keep their previous values.
        PlayerItem cardData = getPlayerCardData();
        if (cardData == null) {
            cardData = new PlayerItem();
        }

        // The formatted player id stored as nation is what marks the slot as occupied for clicks
        // and drags.
        cardData.setNation(PlayerViewHelper.formatIdOrDash(playerPage.getPlayer().getPlayerid()));
        cardData.setLeague(PlayerViewHelper.formatNameShort(playerPage.getPlayer().getFirstname(), playerPage.getPlayer().getLastname()));
        cardData.setPosition(PlayerViewHelper.formatIdPath(playerPage.getPlayer().getPlayerid()));
        cardData.setRank(playerPage.getPlayer().getOverallrating());
        cardData.setSortIndex(playerPage.getPlayer().getPotential());
        cardData.setPlayerKey(PlayerViewHelper.positionName(playerPage.getPlayer().getPreferredposition1()));
        cardData.setName(PlayerViewHelper.formatIdOrDash(playerPage.getPlayer().getTeamid()));
        cardData.setAverageScore(playerPage.getPlayer().getValue().intValue());
        cardData.setBestScore(playerPage.getPlayer().getWage().intValue());
        cardData.setAge(playerPage.getPlayer().getNationid());

        setPlayerCardData(cardData);
    }

    /**
     * Sets each child view's visibility both ways from cardData and the two flags, so calling it
     * again after hideExtraViews or a data change rebuilds the card. For example, rank 85 with
     * sort index -1 shows the overall badge, using the background that ovalBackground(85) picks,
     * and hides the potential badge.
     */
    public void refreshCard() {
        imagePlayer.setVisibility(View.VISIBLE);
        if (imageClub != null) {
            imageClub.setVisibility(View.VISIBLE);
        }

        if (cardData != null) {
            setTextOrHide(textName, cardData.getLeague());
        } else {
            setTextOrHide(textName, null);
        }

        if (cardData != null) {
            setTextOrHide(textPosition, cardData.getClub());
        } else {
            setTextOrHide(textPosition, null);
        }

        // A non-null image path means a player is present: the add icon hides and the image loads
        // with a fixed fallback picture. Otherwise the drawable is cleared so a previous player's
        // picture does not linger.
        String position = cardData != null ? cardData.getPosition() : null;
        if (position != null) {
            imageAdd.setVisibility(View.GONE);
            imageLoader.loadImageWithFallback(position, "https://media.example/content/media/imgs/season21/players/notfound_0.png", imagePlayer);
        } else {
            imageAdd.setVisibility(View.VISIBLE);
            imagePlayer.setImageDrawable(null);
        }

        // The selected flag drives the captain badge and label together.
        if (cardData != null && cardData.isSelected()) {
            viewCaptain.setVisibility(View.VISIBLE);
            textCaptain.setVisibility(View.VISIBLE);
        } else {
            viewCaptain.setVisibility(View.GONE);
            textCaptain.setVisibility(View.GONE);
        }

        if (cardData != null) {
            // The club badge is loaded from the name field, formatted by formatTeamBadgeStr.
            imageLoader.loadImage(PlayerViewHelper.formatTeamBadgeStr(cardData.getName()), imageClub);
        }

        setTextOrHide(textPlayerPosition, cardData != null ? cardData.getPlayerKey() : null);

        if (cardData != null && cardData.getPlayerKey() != null) {
            if (viewPlayerPosition != null) {
                viewPlayerPosition.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewPlayerPosition != null) {
                viewPlayerPosition.setVisibility(View.GONE);
            }
        }

        // Potential shows only when the flag is on, data exists and the sort index is not -1. The
        // badge background is chosen from that same number.
        if (showPotential && cardData != null && cardData.getSortIndex() != -1) {
            setStatText(textPotential, cardData.getSortIndex());

            if (viewPotential != null) {
                viewPotential.setVisibility(View.VISIBLE);
            }

            if (viewPotential != null) {
                viewPotential.setBackground(App.getDrawableById(
                        PlayerViewHelper.ovalBackground(cardData.getSortIndex())));
            }
        } else {
            if (viewPotential != null) {
                viewPotential.setVisibility(View.GONE);
            }
            if (textPotential != null) {
                textPotential.setVisibility(View.GONE);
            }
        }

        // The overall rating follows the same rule as potential, using rank and showRating.
        if (showRating && cardData != null && cardData.getRank() != -1) {
            setStatText(textOvr, cardData.getRank());
            if (viewOvr != null) {
                viewOvr.setVisibility(View.VISIBLE);
            }
            if (viewOvr != null) {
                viewOvr.setBackground(App.getDrawableById(
                        PlayerViewHelper.ovalBackground(cardData.getRank())));
            }
        } else {
            if (viewPlayerPosition != null) {
                viewOvr.setVisibility(View.GONE);
            }
            if (viewPlayerPosition != null) {
                textOvr.setVisibility(View.GONE);
            }
        }

        // The nation image appears only on builder cards; plain cards hide it and its gradient.
        if (cardData != null && inBuilderMode()) {
            updateNation(cardData.getAge());
        } else {
            if (imageNation != null) {
                imageNation.setVisibility(View.GONE);
            }
            if (viewImageNationGradient != null) {
                viewImageNationGradient.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty builder slot tells the listener, then opens search with an empty query and this
     * view's hashCode. An occupied builder slot only tells the listener. A plain card opens player
     * details with the nation value and the team's query and sort key. An empty plain card, or a
     * card with no data, does nothing.
     */
    @OnClick(R.id.image_player)
    void onCardClick() {
        if (cardData == null) {
            return;
        }

        if (inBuilderMode()) {
            if (cardData.getNation() == null) {
                if (listener != null) {
                    listener.onEmptySlotSelected(getId());
                }

                navigator.openSearch("", hashCode());
            } else {
                if (listener != null) {
                    listener.onPlayerSelected(getId());
                }
            }
        } else {
            if (cardData.getNation() != null) {
                navigator.openPlayerDetailsWithVid(
                        cardData.getNation(), cardData.getTeam().getQuery(), cardData.getTeam().getSortKey());
            }
        }
    }

    /**
     * Clears the slot to the empty state while keeping its club, then hides the icons.
     * setPlayerCardData notifies the listener of the change.
     */
    @Optional
    @OnClick(R.id.image_delete)
    void onImageDelete() {
        PlayerItem newCard = createEmptyCardData(cardData.getClub());
        setPlayerCardData(newCard);

        setDeleteMode(false);
    }

    /**
     * Opens player details for the nation value, with the session id from the cached app settings;
     * empty slots do nothing.
     */
    @Optional
    @OnClick(R.id.image_player_page)
    void onImagePlayerPage() {
        if (cardData.getNation() != null) {
            navigator.openPlayerDetails(
                    cardData.getNation(), appSettings.getCache().getSessionId());
        }
    }

    /**
     * Gives the same empty state as onImageDelete, for callers preparing a blank slot with a given
     * club label.
     */
    public void setEmptyCard(String club) {
        PlayerItem emptyData = createEmptyCardData(club);
        setPlayerCardData(emptyData);

        setDeleteMode(false);
    }

    /**
     * 处理拖动经过或放下到该卡片上的事件。
     */
    private View.OnDragListener dragListener = new View.OnDragListener() {
        // Returning true for every action keeps this view receiving the rest of the drag's events.
        // Alpha 0.5 marks the card under the finger and is reset on exit and at the end.
        @Override
        public boolean onDrag(View view, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENTERED:
                    setAlpha(0.5F);
                    break;

                case DragEvent.ACTION_DRAG_EXITED:
                    setAlpha(1F);
                    break;

                case DragEvent.ACTION_DROP:
                    if (listener != null) {
                        // The id passed is the target card's; the source card's id travels in the
                        // drag's ClipData and local state.
                        listener.onDrop(getId());
                    }
                    break;

                case DragEvent.ACTION_DRAG_ENDED:
                    if (listener != null) {
                        listener.onDragEnded();
                    }
                    setAlpha(1F);
                    break;
            }

            return true;
        }
    };

    /**
     * Time of the last ACTION_DOWN, used below to delay drags.
     */
    private long lastDownTime = 0L;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning false on down and up leaves the event to the view's own handling, so a tap
            // still reaches onCardClick.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastDownTime = System.currentTimeMillis();
                return false;
            }

            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // Redrawing on release brings back the views that hideExtraViews removed.
                refreshCard();
                return false;
            }

            // 只允许当一段时间未操作后拖动，防止拖动过于灵敏。
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // For example, a down at 1000 ms and a move at 1060 gives 60, so the move is
                // passed on; a move at 1120 gives 120 and may start a drag.
                long moveTime = System.currentTimeMillis() - lastDownTime;
                if (moveTime < 100) {
                    return false;
                }

                // 有球员的地方，才允许拖动。
                if (cardData != null && cardData.getNation() != null) {
                    // The clip carries this image's view id as text and the image itself as local
                    // state.
                    view.startDrag(
                            ClipData.newPlainText("card.id.label", String.valueOf(view.getId())),
                            new View.DragShadowBuilder(view),
                            view,
                            0);

                    hideExtraViews();

                    if (listener != null) {
                        listener.onDragStarted(getId());
                    }
                }
                // Moves past the delay are consumed whether or not a drag started.
                return true;
            }

            return false;
        }
    };

    public PlayerItem getPlayerCardData() {
        return cardData;
    }

    /**
     * All data changes pass through here: the listener is told first, then the card redraws.
     */
    public void setPlayerCardData(PlayerItem data) {
        cardData = data;

        if (listener != null) {
            listener.onDataChanged();
        }

        refreshCard();
    }

    /**
     * Both visibility setters redraw at once so the new flag takes effect immediately.
     */
    public void setPotentialVisibility(boolean potentialVisibility) {
        this.showPotential = potentialVisibility;

        refreshCard();
    }

    public void setRatingVisibility(boolean ratingVisibility) {
        this.showRating = ratingVisibility;

        refreshCard();
    }

    public void setListener(OnCardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the field. The layout inflated in init stays, but inBuilderMode and everything
     * that depends on it use the new value from then on.
     */
    public void setType(int cardType) {
        this.cardType = cardType;
    }
}
