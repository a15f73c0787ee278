/*
 * Arranges player cards over a background image, each at a slot taken either from a formation
 * string or from each player's own position index. setSquadAndFormation and setSquadData store the
 * players, load the background named by the view's tag when there is one, and then post
 * buildCards. buildCards adds a visible card per slot to this view, pinned at the centre. It also
 * adds a twin with the same id to a detached secondaryLayout that holds the target biases.
 * animateLayout then copies secondaryLayout's constraints onto this view inside a ChangeBounds
 * transition, so the visible cards slide into place. setFormation reuses the visible cards through
 * rebuildCards.
 */
package com.syrovik.app.common.squad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.player_card.CommonPlayerCard;
import com.syrovik.app.model.squad.SquadPlayer;
import com.syrovik.app.model.squad.SquadPosition;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import image.ImageLoader;
import app.model.squad.PlayerPage;
import app.player.PlayerItem;
import app.playerdata.PlayerConfig;
import app.di.ResourceIds;
import app.util.PlayerViewHelper;

public class CommonSquad extends ConstraintLayout {

    @Inject
    ImageLoader imageLoader;

    @BindView(R.id.image_bg)
    ImageView imageBg;

    private Context context;
    /**
     * Holds the target positions for the next animation. buildCards and rebuildCards create it
     * anew, animateLayout reads it, and clearCards drops it.
     */
    private ConstraintLayout secondaryLayout;
    private CommonSquad.AnimationListener animationListener = null;
    private CommonSquad.CardsResizingListener resizingListener = null;

    private List<PlayerItem> playerData;
    /**
     * Card type handed to each new CommonPlayerCard and used for sizing and slot placement.
     * setType changes it only for later builds.
     */
    private int cardType = 513;
    /**
     * Once true, notifyActivityStart stops showing progress. clearCards sets it, and setDestroying
     * can clear it.
     */
    private boolean destroying = false;

    private CommonPlayerCard.OnCardActionListener selectionListener = null;
    /**
     * These are read from XML attributes. A cardScale below 1 pulls side slots toward the centre
     * in adjustX, and offsetX and offsetY shift every slot that is not exactly centred.
     */
    private float cardScale = 1.0f, offsetX = 0.0f, offsetY = 0.0f;
    private String formationId = null;
    /**
     * Visible cards in slot order, as buildCards adds them; rebuildCards reuses them by index.
     */
    private ArrayList<CommonPlayerCard> cards = new ArrayList<>();

    public interface AnimationListener {
        void onAnimationEnd();
    }

    /**
     * Called by buildCards with the card width and height before any card is created.
     */
    public interface CardsResizingListener {
        void onResize(int w, int h);
    }

    public CommonSquad(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
        readAttributes(context, attrs);
    }

    private void init(Context context) {
        App.getAppComponent().inject(this);

        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_squad, this, true);

        ButterKnife.bind(this, this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        if (attrs == null) return;

        // The indices are positions inside ResourceIds.commonSquadAttrs: 2 feeds cardScale, 0
        // feeds offsetX and 1 feeds offsetY. An exception keeps the defaults (1, 0, 0) for every
        // field not yet read, and recycle still runs afterwards.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.commonSquadAttrs, 0, 0);

        try {
            cardScale = ta.getFloat(2, 1.0f);
            offsetX = ta.getFloat(0, 0.0f);
            offsetY = ta.getFloat(1, 0.0f);
        } catch (Exception exception) { }

        ta.recycle();
    }

    public void notifyActivityStart() {
        // Shows the activity's progress indicator unless the view is being torn down. The matching
        // hide comes from refreshGlobalActivity when the card transition ends.
        final GlobalActivity activity = GlobalActivity.getInstance();

        if (activity != null && !destroying)
            activity.showProgress();
    }

    public void setSquadAndFormation(final List<PlayerItem> players, final String formation) {
        playerData = players;

        // Without a tag there is no background to load, so cards are built on the next
        // message-queue pass. post is still needed because buildCards sizes cards from getWidth
        // and getHeight, which are 0 before layout. With a tag, the tag must be a String, and
        // cards are built only after the background loads; on error nothing is built.
        if (getTag() == null) {
            post(() -> buildCardsWithKey(players, formation));
            return;
        }

        imageLoader.loadBackgroundWithCallback((String) getTag(), imageBg, new ImageLoader.LoadCallback() {

            @Override
            public void onSuccess() {
                // The helper c forwards to buildCards with cardType as it stands when the posted
                // call runs.
                post(() -> c(players, formation));
            }

            private void c(final List<PlayerItem> players, final String formation) {
                buildCards(players, formation, cardType);
            }

            @Override
            public void onError() { }
        });
    }

    public void setSquadData(final List<PlayerItem> players) {
        playerData = players;

        // Same flow as setSquadAndFormation but with no formation, so buildSlots takes the slots
        // from each player's own position index.
        if (getTag() == null) {
            post(() -> buildCardsFromList(players));
            return;
        }

        imageLoader.loadBackgroundWithCallback((String) getTag(), imageBg, new ImageLoader.LoadCallback() {

            @Override
            public void onSuccess() {
                post(() -> c(players));
            }

            private void c(final List<PlayerItem> players) {
                buildCards(players, null, cardType);
            }

            @Override
            public void onError() { }
        });
    }

    private void buildCardsFromList(List<PlayerItem> playerData) {
        buildCards(playerData, null, cardType);
    }

    private void buildCardsWithKey(List<PlayerItem> playerData, String key) {
        buildCards(playerData, key, cardType);
    }

    private void buildCards(List<PlayerItem> playerData, String formation, int type) {
        notifyActivityStart();

        this.formationId = formation;
        // A fresh secondaryLayout is made for each build. It is not attached to the window; it
        // only supplies constraints to animateLayout.
        secondaryLayout = new ConstraintLayout(getContext());

        final int parentW = getWidth(), parentH = getHeight();

        // card type 889 uses smaller cards
        final int h, w;
        // Cards are square and sized from the shorter side. In a 1080x1600 portrait view the
        // default type gets w = h = round(1080 * 0.3) = 324, and type 889 gets round(226.8) = 227.
        // In a 1600x1080 landscape view the default type gets round(1080 * 0.2) = 216.
        if (parentH > parentW) {
            w = type == 889 ? Math.round(parentW * 0.21f) : Math.round(parentW * 0.3f);
            h = Math.round(w * 1.0f);
        } else {
            h = type == 889 ? Math.round(parentH * 0.21f) : Math.round(parentH * 0.2f);
            w = Math.round(h / 1.0f);
        }

        if (resizingListener != null) {
            resizingListener.onResize(w, h);
        }

        final List<SquadPosition> squadPositions;
        // A formation, when given, decides the slots; otherwise each player's stored position
        // does. A null slot list, from null players or a null formationSlots result, stops the
        // build here with no cards added.
        if (formation != null) {
            squadPositions = buildSlotsFromFormation(formation);
        } else {
            squadPositions = buildSlots(playerData);
        }

        if (squadPositions == null) return;

        for (int i = 0; i < squadPositions.size(); i++) {

            // Both twins get the same generated id. That shared id lets animateLayout clone
            // secondaryLayout and apply the result to this view, so each constraint set on a twin
            // lands on the visible card with that id.
            CommonPlayerCard commonPlayerCard = new CommonPlayerCard(context, type);
            CommonPlayerCard commonPlayerCardSecondary = new CommonPlayerCard(context, type);

            int id = View.generateViewId();

            commonPlayerCard.setId(id);
            commonPlayerCard.setListener(selectionListener);

            commonPlayerCardSecondary.setId(id);
            commonPlayerCardSecondary.setListener(selectionListener);

            addView(commonPlayerCard);
            cards.add(commonPlayerCard);
            secondaryLayout.addView(commonPlayerCardSecondary);

            commonPlayerCard.applySize(w, h);
            commonPlayerCardSecondary.applySize(w, h);

            // The visible card is only pinned to all four edges, which leaves it at the default
            // centre bias. Its slot bias exists only on the twin, so the posted animation moves it
            // out from the centre.
            attachCard(commonPlayerCard, this);
            positionCard(commonPlayerCardSecondary, secondaryLayout,
                    squadPositions.get(i).getHorizontalBias(), squadPositions.get(i).getVerticalBias());

            // Slots past the end of playerData keep empty cards. setClub stores the slot's
            // position on the player, and getSquadPositionsData later reads it back through
            // getClub. A null entry is still handed to both cards.
            if (playerData.size() > i) {
                PlayerItem playerCardData = playerData.get(i);

                if (playerCardData != null)
                    playerCardData.setClub(squadPositions.get(i).getPosition());

                commonPlayerCard.setPlayerCardData(playerCardData);
                commonPlayerCardSecondary.setPlayerCardData(playerCardData);
            }
        }

        // Posting starts the transition on a later message-queue pass than the one that added the
        // cards.
        post(this::animateNewLayout);
    }

    private void positionCard(CommonPlayerCard childCommons, ConstraintLayout constraintLayout, float paramHoriz, float paramVert) {

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        constraintSet.connect(childCommons.getId(), ConstraintSet.TOP, this.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(childCommons.getId(), ConstraintSet.BOTTOM, this.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(childCommons.getId(), ConstraintSet.LEFT, this.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(childCommons.getId(), ConstraintSet.RIGHT, this.getId(), ConstraintSet.RIGHT, 0);

        constraintSet.setHorizontalBias(childCommons.getId(), adjustX(paramHoriz, paramVert));
        constraintSet.setVerticalBias(childCommons.getId(), adjustY(paramVert));

        constraintSet.applyTo(constraintLayout);
    }

    private float adjustX(float value, float positionY) {

        // A slot at exactly 0.5 stays put. Otherwise it moves toward the centre by (1 - positionY)
        // * (1 - cardScale) times its distance from the centre, plus offsetX, and is clamped to
        // 0..1. With value 0.2, positionY 0.8, cardScale 0.8 and offsetX 0, that gives 0.2 + 0.2 *
        // 0.2 * 0.3 = 0.212, and the mirror value 0.8 gives 0.788. With cardScale 1, only offsetX
        // moves the slot.
        if (value == 0.5f) return value;

        float distanceFromCenter;

        if (value < 0.5) {
            distanceFromCenter = 0.5f - value;
            return Math.min(Math.max(value + (1.0f - positionY) * (1.0f - cardScale) *
                    distanceFromCenter + offsetX, 0.0f), 1.0f);
        } else {
            distanceFromCenter = value - 0.5f;
            return Math.min(Math.max(value - (1.0f - positionY) * (1.0f - cardScale) *
                    distanceFromCenter - offsetX, 0.0f), 1.0f);
        }
    }

    private float adjustY(float value) {
        // Only exactly 0.5 is left alone. Slots above the centre move down by offsetY and slots
        // below it move up, without clamping: with offsetY 0.05, 0.3 becomes 0.35 and 0.7 becomes
        // 0.65.
        if (value == 0.5f) return value;

        if (value < 0.5)
            return value + offsetY;
        else
            return value - offsetY;
    }

    private void attachCard(CommonPlayerCard childCommons, ConstraintLayout constraintLayout) {

        // Cloning keeps the other children's constraints, and this method adds only the edge
        // connections, with no bias.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        constraintSet.connect(childCommons.getId(), ConstraintSet.TOP, this.getId(), ConstraintSet.TOP, 0);
        constraintSet.connect(childCommons.getId(), ConstraintSet.BOTTOM, this.getId(), ConstraintSet.BOTTOM, 0);
        constraintSet.connect(childCommons.getId(), ConstraintSet.LEFT, this.getId(), ConstraintSet.LEFT, 0);
        constraintSet.connect(childCommons.getId(), ConstraintSet.RIGHT, this.getId(), ConstraintSet.RIGHT, 0);

        constraintSet.applyTo(constraintLayout);
    }

    private void animateNewLayout() {
        animateLayout(this, secondaryLayout);
    }

    /**
     * Keeps the existing visible cards by index and builds only new copies, so cards move to the
     * new slots instead of being recreated. Needs at least as many cards as slots. With no cards
     * yet it falls back to buildCards; only that path calls resizingListener.
     */
    private void rebuildCards(List<PlayerItem> playerData, String formation, int type) {
        if (cards == null || cards.isEmpty()) {
            buildCards(playerData, formation, type);
            return;
        }

        notifyActivityStart();

        // A new secondaryLayout is made, but the visible cards are not re-created or resized here.
        secondaryLayout = new ConstraintLayout(getContext());

        final int parentW = getWidth(), parentH = getHeight();

        // card type 889 uses smaller cards
        final int h, w;
        if (parentH > parentW) {
            w = type == 889 ? Math.round(parentW * 0.21f) : Math.round(parentW * 0.3f);
            h = Math.round(w * 1.0f);
        } else {
            h = type == 889 ? Math.round(parentH * 0.21f) : Math.round(parentH * 0.2f);
            w = Math.round(h / 1.0f);
        }

        // formationId is not set here. setFormation sets it before calling, and getPosX and
        // getPosY need it for type 889.
        final List<SquadPosition> squadPositions;
        if (formation != null) {
            squadPositions = buildSlotsFromFormation(formation);
        } else {
            squadPositions = buildSlots(playerData);
        }

        if (squadPositions == null) return;

        for (int i = 0; i < squadPositions.size(); i++) {

            CommonPlayerCard commonPlayerCard = cards.get(i);
            CommonPlayerCard commonPlayerCardSecondary = new CommonPlayerCard(context, type);

            // Giving the twin the id of an existing visible card is what makes animateLayout move
            // that card to the new slot.
            commonPlayerCardSecondary.setId(commonPlayerCard.getId());
            commonPlayerCardSecondary.setListener(selectionListener);

            secondaryLayout.addView(commonPlayerCardSecondary);

            commonPlayerCardSecondary.applySize(w, h);

            positionCard(commonPlayerCardSecondary, secondaryLayout,
                    squadPositions.get(i).getHorizontalBias(), squadPositions.get(i).getVerticalBias());

            if (playerData.size() > i) {
                PlayerItem playerCardData = playerData.get(i);

                if (playerCardData != null)
                    playerCardData.setClub(squadPositions.get(i).getPosition());

                // The data is set on the existing visible card as well, so its content follows the
                // new slot order.
                commonPlayerCard.setPlayerCardData(playerCardData);
                commonPlayerCardSecondary.setPlayerCardData(playerCardData);
            }
        }

        post(this::animateAfterRebuild);
    }

    private void animateLayout(ConstraintLayout primary, ConstraintLayout secondary) {
        // Returns early if clearCards has dropped secondaryLayout before the posted call runs.
        // Otherwise it applies secondaryLayout's constraints to primary under a 500 ms
        // ChangeBounds transition with a decelerate factor of 2. Each card moves from its current
        // bounds to those given to its same-id twin.
        if (secondary == null) return;

        notifyActivityStart();

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(secondary);

        Transition transition = new ChangeBounds();
        transition.setInterpolator(new DecelerateInterpolator(2));

        transition.addListener(new Transition.TransitionListener() {

            @Override
            public void onTransitionStart(@NonNull Transition transition) { }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                // Hides the progress shown when the build started, tells the animation listener,
                // and then detaches this listener from the transition.
                refreshGlobalActivity();

                if (animationListener != null)
                    animationListener.onAnimationEnd();

                transition.removeListener(this);
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) { }

            @Override
            public void onTransitionPause(@NonNull Transition transition) { }

            @Override
            public void onTransitionResume(@NonNull Transition transition) { }
        });

        transition.setDuration(500);

        TransitionManager.beginDelayedTransition(primary, transition);

        constraintSet.applyTo(primary);
    }

    private void refreshGlobalActivity() {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().hideProgress();
        }
    }

    private void animateAfterRebuild() {
        animateLayout(this, secondaryLayout);
    }

    public void resetCardById(int id) {
        // Searches only direct children, so the twins in secondaryLayout that share the id are
        // untouched. Every matching card is refreshed.
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                CommonPlayerCard card = (CommonPlayerCard) view;
                if (card.getId() == id) {
                    card.refreshCard();
                }
            }
        }
    }

    /**
     * Removes the visible cards and drops secondaryLayout, so a pending animateLayout call returns
     * early. Setting destroying also stops notifyActivityStart from showing progress until
     * setDestroying(false).
     */
    public void clearCards() {

        if (secondaryLayout != null) {
            secondaryLayout.removeAllViews();
            secondaryLayout = null;
        }

        for (CommonPlayerCard card : cards) {
            this.removeView(card);
        }

        cards.clear();

        animationListener = null;
        destroying = true;
    }

    /**
     * Returns the first direct-child card with the id, or null when none matches.
     */
    public CommonPlayerCard getCardById(int id) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                CommonPlayerCard card = (CommonPlayerCard) view;
                if (card.getId() == id) {
                    return card;
                }
            }
        }

        return null;
    }

    /**
     * Takes effect on the next build; existing cards keep their type.
     */
    public void setType(int type) {
        cardType = type;
    }

    public void setDestroying(boolean arenaDestroying) {
        destroying = arenaDestroying;
    }

    /**
     * Turns delete mode on for the card with the id and off for every other card, so an id that no
     * card has clears it everywhere.
     */
    public void setSelectedCard(int id) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                ((CommonPlayerCard) view).setDeleteMode(view.getId() == id);
            }
        }
    }

    /**
     * Returns null for null players, which makes buildCards stop. Each player's rating serves as
     * the index into both offset tables, its club value becomes the slot's position, and ids run
     * cardlid0, cardlid1, and so on.
     */
    private List<SquadPosition> buildSlots(List<PlayerItem> playerData) {

        if (playerData == null)
            return null;

        ArrayList<SquadPosition> buildPositions = new ArrayList<>();

        for (int i = 0; i < playerData.size(); i++) {
            buildPositions.add(new SquadPosition("cardlid" + i,
                    toWageScale(getPositionXOffset(playerData.get(i))),
                    toRatingScale(getPositionYOffset(playerData.get(i))),
                    playerData.get(i).getClub()));
        }

        return buildPositions;
    }

    /**
     * Ids here get a trailing 1, as in cardlid01 for the first slot, and the slot string itself
     * becomes the position.
     */
    private List<SquadPosition> buildSlotsFromFormation(String formation) {

        String[] slots = PlayerViewHelper.formationSlots(formation);
        if (slots == null) return null;

        ArrayList<SquadPosition> buildPositions = new ArrayList<>();

        for (int i = 0; i < slots.length; i++) {
            buildPositions.add(new SquadPosition("cardlid" + i + "1", getPosX(slots[i]),
                    getPosY(slots[i]), slots[i]));
        }

        return buildPositions;
    }

    private float getPosY(String slot) {
        // A throwaway PlayerItem carries the slot's index so the rating-based tables can be
        // reused. For type 889 the formation's own Y factor is returned instead, looked up by
        // formationId, which buildCards and setFormation set before slots are built.
        PlayerItem playerItem = new PlayerItem();
        playerItem.setRating(PlayerViewHelper.positionIndex(slot));

        // card type 889 takes its positions from the formation itself
        if (this.cardType == 889)
            return PlayerViewHelper.formationYFactor(formationId, slot);

        return toRatingScale(getPositionYOffset(playerItem));
    }

    private float getPosX(String slot) {
        // Mirrors getPosY for the horizontal axis.
        PlayerItem playerItem = new PlayerItem();
        playerItem.setRating(PlayerViewHelper.positionIndex(slot));

        // card type 889 takes its positions from the formation itself
        if (this.cardType == 889)
            return PlayerViewHelper.formationXFactor(formationId, slot);

        return toWageScale(getPositionXOffset(playerItem));
    }

    /**
     * Maps a vertical table value to a bias: 18 gives 0, 46.5 gives 28.5 * 1.75 / 100 = 0.49875,
     * and 75 gives 0.9975.
     */
    private float toRatingScale(float percent) {

        // multiplying by 0.01 is the same operation as dividing by 100.
        return (percent - 18.0f) * 1.75f * 0.01f;
    }

    /**
     * Inverts a horizontal table value, so larger percents land further left. 15 gives 1.0 - 0.05
     * = 0.95, 43 gives (100 - 48.16) / 100 - 0.05 = 0.4684, and 70 gives 0.004. The table default
     * of 0 gives 1.208, which adjustX clamps to 1.
     */
    private float toWageScale(float percent) {
        return (100.0f - (percent - 15.0f) * 1.72f) * 0.01f - 0.05f;
    }

    /**
     * Binds the page data to every direct-child card with the id.
     */
    public void applyCardStyle(int cardId, PlayerPage data) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                CommonPlayerCard card = (CommonPlayerCard) view;
                if (card.getId() == cardId) {
                    card.bindPlayer(data);
                }
            }
        }
    }

    /**
     * formationId is stored before rebuilding because getPosX and getPosY read it for type 889.
     * The players used are the list from the last setSquadData or setSquadAndFormation call.
     */
    public void setFormation(String selectedFormation) {
        this.formationId = selectedFormation;
        rebuildCards(this.playerData, selectedFormation, cardType);
    }

    public void syncPlayerData() {
        // Copies each visible card's data back into playerData by index, up to the shorter of the
        // two. Because playerData is the caller's own list, the caller sees the change. Whenever
        // cards exist, one of the setSquad calls must have run first.
        for (int i = 0; i < cards.size(); i++) {
            if (playerData.size() > i) {
                playerData.set(i, cards.get(i).getPlayerCardData());
            }
        }
    }

    public PlayerItem[] getSquadData() {
        ArrayList<PlayerItem> squadData = new ArrayList<>();

        // Produces one entry per direct-child card, in child order, which is the order the cards
        // were added.
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                CommonPlayerCard card = (CommonPlayerCard) view;
                squadData.add(card.getPlayerCardData());
            }
        }

        PlayerItem[] array = new PlayerItem[squadData.size()];
        for (int i = 0; i < squadData.size(); i++)
            array[i] = squadData.get(i);

        return array;
    }

    public ArrayList<SquadPlayer> getSquadPositionsData() {
        ArrayList<SquadPlayer> squadPlayers = new ArrayList<>();

        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                CommonPlayerCard card = (CommonPlayerCard) view;
                // Skips cards without data or without a nation. The slot number is the index that
                // indexOfSlot finds for the setClub position in the current formation, plus 1.
                if (card.getPlayerCardData() != null && card.getPlayerCardData().getNation() != null)
                    squadPlayers.add(new SquadPlayer(card.getPlayerCardData().getNation(),
                            PlayerViewHelper.indexOfSlot(formationId, card.getPlayerCardData().getClub()) + 1));
            }
        }

        return squadPlayers;
    }

    /**
     * Sums applyMultiplier over each card's average score. Cards without data add nothing, so an
     * empty squad gives 0.
     */
    public float getSquadValue() {
        float squadValue = 0;

        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                CommonPlayerCard card = (CommonPlayerCard) view;
                if (card.getPlayerCardData() != null)
                    squadValue += PlayerConfig.applyMultiplier(card.getPlayerCardData().getAverageScore());
            }
        }

        return squadValue;
    }

    /**
     * Works like getSquadValue, but over best scores.
     */
    public float getSquadWage() {
        float squadWage = 0;

        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                CommonPlayerCard card = (CommonPlayerCard) view;
                if (card.getPlayerCardData() != null)
                    squadWage += PlayerConfig.applyMultiplier(card.getPlayerCardData().getBestScore());
            }
        }

        return squadWage;
    }

    // Horizontal offset (percent) for each position index
    private float getPositionXOffset(PlayerItem player) {
        // The rating is read as a position index. Indices 3 to 7 all give 28, and anything outside
        // 0 to 27 gives 0.
        switch (player.getRating()) {
            case 0:
                return 15.0f;
            case 1:
                return 25.0f;
            case 2:
                return 38.0f;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return 28.0f;
            case 8:
                return 35.0f;
            case 9:
                return 43.0f;
            case 10:
                return 38.0f;
            case 11:
                return 43.0f;
            case 12:
                return 48.0f;
            case 13:
                return 47.0f;
            case 14:
                return 38.0f;
            case 15:
                return 47.0f;
            case 16:
                return 48.0f;
            case 17:
                return 60.0f;
            case 18:
                return 58.0f;
            case 19:
                return 60.0f;
            case 20:
                return 62.0f;
            case 21:
                return 59.0f;
            case 22:
                return 62.0f;
            case 23:
                return 64.0f;
            case 24:
                return 67.0f;
            case 25:
                return 70.0f;
            case 26:
                return 67.0f;
            case 27:
                return 64.0f;
            default:
                return 0.0f;
        }
    }

    // Vertical offset (percent) for each position index
    private float getPositionYOffset(PlayerItem player) {
        // Indices 0, 1, 5, 10, 14, 18, 21 and 25 all give 46.5, which toRatingScale maps to about
        // 0.5. Anything outside 0 to 27 gives 0.
        switch (player.getRating()) {
            case 0:
            case 1:
                return 46.5f;
            case 2:
                return 70.0f;
            case 3:
                return 75.0f;
            case 4:
                return 58.0f;
            case 5:
                return 46.5f;
            case 6:
                return 35.0f;
            case 7:
                return 18.0f;
            case 8:
                return 22.0f;
            case 9:
                return 55.0f;
            case 10:
                return 46.5f;
            case 11:
                return 38.0f;
            case 12:
                return 70.0f;
            case 13:
                return 55.0f;
            case 14:
                return 46.5f;
            case 15:
                return 38.0f;
            case 16:
                return 23.0f;
            case 17:
                return 66.0f;
            case 18:
                return 46.5f;
            case 19:
                return 28.0f;
            case 20:
                return 55.0f;
            case 21:
                return 46.5f;
            case 22:
                return 38.0f;
            case 23:
                return 66.0f;
            case 24:
                return 55.0f;
            case 25:
                return 46.5f;
            case 26:
                return 38.0f;
            case 27:
                return 27.0f;
            default:
                return 0.0f;
        }
    }

    public void setAllPotentialVisibility(boolean visible) {
        // Reaches only direct-child cards, not the twins in secondaryLayout.
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                CommonPlayerCard card = (CommonPlayerCard) view;
                card.setPotentialVisibility(visible);
            }
        }
    }

    public void setAllRatingVisibility(boolean visible) {
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            if (view instanceof CommonPlayerCard) {
                CommonPlayerCard card = (CommonPlayerCard) view;
                card.setRatingVisibility(visible);
            }
        }
    }

    //<editor-fold desc="Setters">

    public void setPlayerSelectionListener(CommonPlayerCard.OnCardActionListener selectionListener) {
        // Only cards built after this call receive the listener; existing cards keep the one they
        // were given.
        this.selectionListener = selectionListener;
    }

    /**
     * Called each time a card transition ends; clearCards resets it to null.
     */
    public void setAnimationListener(CommonSquad.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setCardsResizingListener(CommonSquad.CardsResizingListener resizingListener) {
        this.resizingListener = resizingListener;
    }
    //</editor-fold>
}
