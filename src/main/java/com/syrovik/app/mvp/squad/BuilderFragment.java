/*
 * Runs a squad builder screen with a formation of starters in a CommonSquad, plus 7 substitute and
 * 9 reserve cards in two bottom-sheet panels, all edited by drag and drop. On creation it either
 * asks SquadPresenter for a squad (when a squad id argument is given; the result arrives in
 * showPlayer), restores a locally stored draft, or starts an empty 442 squad. Panel cards are only
 * sized and given listeners when CommonSquad reports its card size, so the data being loaded is
 * kept in loadedSquad or pendingSquad and applied again at that point. Drag callbacks record the
 * source card in selectedCardId (field) or focusedSlot (panel), and a drop runs swapCards. Data
 * changes run reloadSquad, which recomputes the value and wage totals and, without a squad id
 * argument, stores the draft. Saving checks content, login and name, then sends a SquadPayload in
 * which subs use slots 12-18 and reserves 19-27, after the starter slots 1-11 read from loaded
 * squads.
 */
package com.syrovik.app.mvp.squad;

import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.player_card.CommonPlayerCard;
import com.syrovik.app.common.squad.CommonSquad;
import com.syrovik.app.model.login.LoginData;
import com.syrovik.app.model.squad.SquadLineup;
import com.syrovik.app.model.squad.SquadPayload;
import com.syrovik.app.model.squad.SquadPlayer;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.squad.options.SquadOptionsMenuView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import base.BaseFragment;

import dialogs.DialogManager;
import dialogs.ItemSelectionListener;

import image.ImageLoader;

import app.player.PlayerItem;

import app.playerdata.PlayerConfig;

import app.model.squad.Player;
import app.model.squad.PlayerPage;

import app.prefs.PrefsStore;

import squad.SquadPresenter;
import squad.SquadView;

import squadinfo.SquadResponse;

import app.fifa.AppInit;

import app.util.DataRepository;
import app.util.PlayerViewHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Also serves as the SquadView for SquadPresenter, which reports through showPlayer,
 * onSquadCreated, onSquadUpdated, reloadSquad and showPlayerDetails.
 */
public class BuilderFragment extends BaseFragment implements SquadView {

    @BindView(R.id.scroll_res)
    HorizontalScrollView scrollSubs, scrollRes;
    @BindView(R.id.layout_top_panel)
    ViewGroup layoutMain, layoutBottomSubs, layoutBottomRes, layoutSubsPanelContainer, layoutResPanelContainer, layoutTopPanel;
    @BindView(R.id.view_res_drop_area)
    View subsLeftScrollArea, subsRightScrollArea,
            resLeftScrollArea, resRightScrollArea,
            viewSubsDragToHideArea, viewResDragToHideArea,
            subsDropArea, resDropArea;
    @BindView(R.id.image_bg)
    ImageView imageArrowSubs, imageArrowRes, imageField, imageBg;
    @BindView(R.id.squad)
    CommonSquad squad;
    @BindView(R.id.squad_options_menu)
    SquadOptionsMenuView squadOptionsMenuView;
    @BindView(R.id.text_wage)
    TextView textSubs, textRes, textFormation, textName, textValue, textWage;

    /**
     * Holds the local builder draft (read on creation, written by saveSquadLocally) and supplies
     * the user whose token onSave requires.
     */
    @Inject
    PrefsStore squadRepository;
    @Inject
    DialogManager dialogHelper;
    @Inject
    ImageLoader imageLoader;

    ////Card slot IDs - always exactly 7 sub slots and 9 reserve slots
    private int[] subCardIds = new int[]{
            R.id.card_sub_1,
            R.id.card_sub_2,
            R.id.card_sub_3,
            R.id.card_sub_4,
            R.id.card_sub_5,
            R.id.card_sub_6,
            R.id.card_sub_7
    };

    /**
     * The array order fixes the saved slot numbers. Index i here is slot 11 + 1 + 7 + i, so
     * card_res_1 is slot 19 and card_res_9 is slot 27.
     */
    private int[] resCardIds = new int[]{
            R.id.card_res_1,
            R.id.card_res_2,
            R.id.card_res_3,
            R.id.card_res_4,
            R.id.card_res_5,
            R.id.card_res_6,
            R.id.card_res_7,
            R.id.card_res_8,
            R.id.card_res_9
    };

    /**
     * Id of the empty slot the user picked, set by onEmptySlotSelected and used once by
     * showPlayerDetails to place the chosen player; -1 when no slot is waiting.
     */
    private int dragCardId = -1;
    /**
     * Id of the field card that started the current drag, set by the squad listener's
     * onDragStarted; -1 when no field card is being dragged.
     */
    private int selectedCardId = -1;
    /**
     * Id of the sub or reserve card that started the current drag, set by
     * cardListener.onDragStarted; swapCards prefers it over selectedCardId.
     */
    private int focusedSlot = -1;

    //////Current squad name, saved squad id and formation
    private String squadName = null;
    /**
     * Null until the squad has been saved or loaded with an id. While it is null, onSave offers
     * only the new-name dialog and the save creates a squad.
     */
    private String savedSquadId = null;
    /**
     * Formation key sent with saves and stored in drafts; every load path resets it to 442 unless
     * the source carries its own.
     */
    private String formation = "442";
    //////The squad that was loaded from server - reapplied once the cards are sized
    private SquadResponse loadedSquad = null;
    //////Locally saved squad that is being edited
    private SquadLineup pendingSquad = null;

    /**
     * Attached in onCreateView and detached in onDestroyView, so its callbacks only reach this
     * fragment while the view exists.
     */
    private SquadPresenter presenter = new SquadPresenter();

    /**
     * ***********************************************************
     * INIT
     * ***********************************************************
     */
    public BuilderFragment() {
        // Injection runs in the constructor, so squadRepository, dialogHelper and imageLoader are
        // set before onCreateView uses them.
        App.getAppComponent().inject(this);
    }

    //Optional click listener for top options menu.
    private SquadOptionsMenuView.OptionClickListener optionsListener = new SquadOptionsMenuView.OptionClickListener() {

        @Override
        public void onRatingToggled() {
            // Reads the menu's current toggle state rather than flipping, so the field always
            // matches the menu after each toggle.
            squad.setAllRatingVisibility(squadOptionsMenuView.isRatingEnabled());
        }

        @Override
        public void onPotentialToggled() {
            squad.setAllPotentialVisibility(squadOptionsMenuView.isPotentialEnabled());
        }

        @Override
        public void onFormationSelected() {
            // The chosen item is turned into a formation name for the squad and into a display key
            // for the header. For example, picking an entry stores whatever getFormationName
            // returns in formation, which later goes into saves and drafts.
            dialogHelper.showFormationDialog(new ItemSelectionListener() {
                @Override
                public void onSelected(Object item1) {
                    // Any selection that is not a String is ignored and leaves the formation
                    // unchanged.
                    if (!(item1 instanceof String)) {
                        return;
                    }
                    squad.notifyActivityStart();
                    formation = DataRepository.getFormationName((String) item1, App.getAppContext());
                    squad.setFormation(formation);
                    textFormation.setText(DataRepository.getFormationKey(formation, App.getAppContext()));
                }

            });
        }

    };

    /**
     * ***********************************************************
     * LISTENERS - this is where ui events are handled
     * ***********************************************************
     */
    //Listener for the sub and reserve cards
    private CommonPlayerCard.OnCardActionListener cardListener = new CommonPlayerCard.OnCardActionListener() {
        /**Called when drop is successful.*/
        @Override
        public void onDrop(int targetId) {
            // swapCards uses focusedSlot when a panel card started the drag and otherwise falls
            // back to selectedCardId. Only focusedSlot is reset here, so the next drag starts
            // clean.
            swapCards(selectedCardId, focusedSlot, targetId);
            focusedSlot = -1;
        }

        @Override
        public void onDragEnded() {
            // After a completed drop, onDrop has already cleared focusedSlot and nothing is
            // refreshed here; only a drag that ended without a drop redraws its source card.
            if (focusedSlot == -1) {
                return;
            }
            CommonPlayerCard card = findCardById(focusedSlot);
            if (card != null) {
                card.refreshCard();
            }
            focusedSlot = -1;
        }

        @Override
        public void onDataChanged() {
            // Any card data change recomputes the header totals and, in local mode, rewrites the
            // stored draft.
            reloadSquad();
        }

        @Override
        public void onDragStarted(int id) {
            //Remember DRAGGED card
            focusedSlot = id;
        }

        @Override
        public void onPlayerSelected(int id) {
            // Puts only the tapped panel card into delete mode and takes every other sub and
            // reserve card out of it.
            highlightCardById(id);
        }

        @Override
        public void onEmptySlotSelected(int id) {
            // The id waits here until the presenter delivers player details to showPlayerDetails.
            dragCardId = id;
        }
    };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_builder, container, false);

        ButterKnife.bind(this, view);
        AppInit.resetFifaVersion();

        // The view must be attached before presenter.searchPlayer below, since the presenter
        // answers through showPlayer.
        presenter.attachView(this);

        // Posted to the layout's queue so the field image loads after onCreateView has returned,
        // rather than while the view is still being built.
        layoutMain.post(this::loadImageField);
        // The view's tag carries the image source string passed to the loader.
        imageLoader.loadBackground((String) imageBg.getTag(), imageBg);

        // Must run before any squad is loaded, because the resize callback set here is what sizes
        // the panel cards and fills them from loadedSquad or pendingSquad.
        setupDragListeners();

        String squadId = getSquadIdArg();

        // No squad id argument means local builder mode. Only in this mode is a draft restored
        // here and written back by reloadSquad.
        if (squadId == null) {
            // A stored draft exists only if saveSquadLocally found at least one player with data;
            // otherwise it was stored as null and an empty squad starts directly.
            SquadLineup localSquad = squadRepository.getBuilderSquad();
            if (localSquad != null) {
                // onConfirm restores the stored draft. onNegative and onCancel both clear it and
                // start an empty squad.
                dialogHelper.showMessageDialogWithCallback(App.getStringById(R.string.unsaved_squad_message),
                        App.getStringById(R.string.word_continue),
                        App.getStringById(R.string.word_new), null, new DialogManager.MessageCallback() {
                            @Override
                            public void onNegative() {
                                pendingSquad = null;
                                squadRepository.saveBuilderSquad(null);
                                startNewSquad();
                            }

                            @Override
                            public void onCancel() {
                                pendingSquad = null;
                                squadRepository.saveBuilderSquad(null);
                                startNewSquad();
                            }

                            @Override
                            public void onNeutral() {
                            }

                            @Override
                            public void onConfirm() {
                                // Continuing keeps the stored draft in place; it is overwritten by
                                // the next reloadSquad, which loadSquadModel itself triggers.
                                loadSquadModel(localSquad);
                            }
                        });
            } else {
                startNewSquad();
            }
        } else {
            // Server mode: the squad arrives later through showPlayer, which calls
            // loadSquadResponse.
            presenter.searchPlayer(squadId);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are cleared before detaching, so no card or menu callback can touch the
        // destroyed views or the presenter afterwards.
        squadOptionsMenuView.setOnOptionClickListener(null);
        clearCardListeners();
        presenter.detachView();
    }

    @OnClick(R.id.layout_res_peek)
    void onTextRes() {
        toggleResPanel();
    }

    @OnClick(R.id.layout_subs_peek)
    void onTextSubs() {
        toggleSubsPanel();
    }

    @OnClick(R.id.layout_main)
    void onLayoutMain() {
        // A tap on the main layout closes both panels; each collapse call does nothing to a panel
        // that is already collapsed, apart from resetting its arrow.
        collapseSubsPanel();
        collapseResPanel();
    }

    private void loadImageField() {
        imageLoader.loadBackground((String) imageField.getTag(), imageField);
    }

    @OnClick(R.id.image_save)
    void onSave() {

        // Checks run in order: content first, then login, and only then the name dialog. An empty
        // squad therefore reports emptiness even when logged out.
        if (isSquadEmpty()) {
            dialogHelper.showOkDialog(App.getStringById(R.string.builder_cant_save_empty_squad));
            return;
        }

        if (!isLoggedIn()) {
            dialogHelper.showOkDialog(App.getStringById(R.string.builder_login_error));
            return;
        }

        // An existing id offers update or new, unless the type argument equals 225, in which case
        // only a new squad can be created. A missing argument reads as 651, which is not 225.
        if ((savedSquadId != null) && (getSquadTypeArg() != 225)) {
            showUpdateSquadDialog();
        } else {
            showNewSquadNameDialog();
        }
    }

    private void saveSquadLocally() {
        //If squad has player in it save it to local repository.
        //To be able to restore it in case user closes app
        //without saving.

        PlayerItem[] readySubs = new PlayerItem[subCardIds.length];
        // Both arrays have one entry per slot in card order, so index i of readySubs maps to slot
        // 12 + i when the draft is applied again.
        PlayerItem[] readyResSubs = new PlayerItem[resCardIds.length];
        for (int i = 0; i < subCardIds.length; i++) {
            CommonPlayerCard subCard = layoutMain.findViewById(subCardIds[i]);
            readySubs[i] = subCard.getPlayerCardData();
        }

        for (int i = 0; i < resCardIds.length; i++) {
            CommonPlayerCard resCard = layoutMain.findViewById(resCardIds[i]);
            readyResSubs[i] = resCard.getPlayerCardData();
        }

        // The draft keeps the current id and name, so a restored draft can still be saved as an
        // update of the same squad.
        SquadLineup squad1 = new SquadLineup(savedSquadId, squadName, formation, squad.getSquadData(), readySubs, readyResSubs);

        // A lineup with no card whose nation value is set is stored as null, so the next launch
        // does not ask to continue an empty draft.
        if (hasAnyPlayer(squad1)) {
            squadRepository.saveBuilderSquad(squad1);
        } else {
            squadRepository.saveBuilderSquad(null);
        }
    }

    /**
     * ***********************************************************
     * UTILITIES: UI CONTROLS
     * ***********************************************************
     */
    //Integration of drag and drop field scrollview
    private void setupScrollAreas() {

        // Each edge area scrolls its panel by one page in its direction whenever a drag enters it,
        // letting a dragged card reach slots that are off screen.
        subsLeftScrollArea.setOnDragListener(new View.OnDragListener() {

            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:

                        scrollSubs.pageScroll(View.FOCUS_LEFT);
                        break;
                }
                // Returning true for every event, including ACTION_DRAG_STARTED, keeps this area
                // subscribed to the drag, so it receives later enters.
                return true;
            }
        });

        subsRightScrollArea.setOnDragListener(new View.OnDragListener() {

            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        scrollSubs.pageScroll(View.FOCUS_RIGHT);
                        break;
                }
                return true;
            }
        });

        resLeftScrollArea.setOnDragListener(new View.OnDragListener() {

            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:

                        scrollRes.pageScroll(View.FOCUS_LEFT);
                        break;
                }
                return true;
            }
        });


        resRightScrollArea.setOnDragListener(new View.OnDragListener() {

            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        scrollRes.pageScroll(View.FOCUS_RIGHT);
                        break;
                }
                return true;
            }
        });
    }

    private void showNewSquadNameDialog() {
        final String title = App.getStringById(R.string.enter_squad_name_title);
        final String cancelCaption = App.getStringById(R.string.word_cancel);
        final String submitCaption = App.getStringById(R.string.word_save);

        // The name field is prefilled with the current name, or left empty when the squad has none
        // yet.
        dialogHelper.showMessageDialog(title, App.getStringById(R.string.enter_squad_name),
                squadName == null ? "" : squadName,
                submitCaption, cancelCaption,
                new DialogManager.ListCallback() {

                    @Override
                    public void onDismissed() {
                    }

                    @Override
                    public void onItemChosen(String value) {

                        // An empty name, or one with a character outside the listed class
                        // (letters, digits, space and the listed symbols), shows an error
                        // snackbar. The name is then not stored and nothing is sent.
                        if (value.length() <= 0 || !value.matches("[A-Za-z_0-9@./!#$%^&*()+-=?:,|<> ]*")) {
                            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.builder_squad_name_error),
                                    328);
                            return;
                        }

                        //Update UI in here
                        squadName = value;
                        // The header shows the new name before the server answers, and it stays
                        // even if the request later fails.
                        textName.setText(squadName);
                        textName.setVisibility(View.VISIBLE);

                        // savedSquadId is null on this path, and onSquadCreated stores the id the
                        // server returns so the next save offers an update.
                        presenter.createSquad(buildSquadSaveRequest());

                    }
                });
    }

    /**
     * NEED TO KNOW IF THIS IS EDITED EXISTING SQUAD OR AN NEW UNSAVED ONE
     */
    private void showUpdateSquadDialog() {

        final String title = App.getStringById(R.string.enter_squad_name_title);
        final String newCaption = App.getStringById(R.string.word_new);
        final String updateCaption = App.getStringById(R.string.word_update);
        final String cancelCaption = App.getStringById(R.string.word_cancel);

        dialogHelper.showMessageDialogWithCancel(title,
                App.getStringById(R.string.enter_squad_name), squadName, updateCaption, newCaption, cancelCaption, new DialogManager.TextCallback() {

                    // The "Update" button keeps savedSquadId, so the payload overwrites the
                    // existing squad.
                    @Override
                    public void onChanged(String dialogValue) {//"Update"
                        //Parse name from dialog and validate to be no emojis and symbols
                        if (dialogValue.length() <= 0 || !dialogValue.matches("[A-Za-z_0-9@./!#$%^&*()+-=?:,|<> ]*")) {
                            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.builder_squad_name_error),
                                    328);
                            return;
                        }

                        squadName = dialogValue;
                        textName.setText(squadName);
                        textName.setVisibility(View.VISIBLE);
                        presenter.updateSquad(buildSquadSaveRequest());
                    }

                    // The "New" button saves a copy: the id is cleared before the payload is
                    // built, and onSquadCreated then stores the new id.
                    @Override
                    public void onAccepted(String dialogValue) {//"New"
                        //Parse name from dialog and validate to be no emojis and symbols
                        if (dialogValue.length() <= 0 || !dialogValue.matches("[A-Za-z_0-9@./!#$%^&*()+-=?:,|<> ]*")) {
                            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.builder_squad_name_error),
                                    328);
                            return;
                        }

                        //Reset ID to make this new squad
                        savedSquadId = null;
                        squadName = dialogValue;
                        textName.setText(squadName);
                        textName.setVisibility(View.VISIBLE);

                        presenter.createSquad(buildSquadSaveRequest());

                    }

                    @Override
                    public void onRejected(String dialogValue) {
                    }
                });
    }

    private void setResPanelHideable(boolean hideable) {
        // Hideable is switched off so a drag on the sheet cannot push it fully out of view; it can
        // only collapse or expand.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutBottomRes);
        behavior.setHideable(hideable);
    }

    private void setSubsPanelHideable(boolean hideable) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutBottomSubs);
        behavior.setHideable(hideable);
    }

    /**
     * Runs on each card resize. It resets all 16 panel cards to sized empty cards labelled with
     * the builder_sub or builder_res string, so the caller must apply squad data again afterwards.
     */
    private void setupCardSlots(int cardWidth, int cardHeight) {

        for (int id : subCardIds) {
            CommonPlayerCard playerCard = layoutMain.findViewById(id);
            playerCard.applySize(cardWidth, cardHeight);
            playerCard.setEmptyCard(App.getStringById(R.string.builder_sub));
            // The shared cardListener is attached here, so panel cards report drags only once the
            // squad has been sized; clearCardListeners removes it in onDestroyView.
            playerCard.setListener(cardListener);
        }

        for (int id : resCardIds) {
            CommonPlayerCard playerCard = layoutMain.findViewById(id);
            playerCard.applySize(cardWidth, cardHeight);
            playerCard.setEmptyCard(App.getStringById(R.string.builder_res));
            playerCard.setListener(cardListener);
        }
        // The panels collapse before they are made visible, so they first appear in their
        // collapsed state.
        collapseSubsPanel();
        collapseResPanel();
        layoutBottomSubs.setVisibility(View.VISIBLE);
        layoutBottomRes.setVisibility(View.VISIBLE);
    }

    private void setupDragListeners() {
        setSubsPanelHideable(false);
        setResPanelHideable(false);
        squad.setCardsResizingListener(new CommonSquad.CardsResizingListener() {
            @Override
            public void onResize(int cardWidth, int cardHeight) {
                setupCardSlots(cardWidth, cardHeight);
                // A server squad takes priority over a draft. Both survive resizes because
                // setupCardSlots has just cleared every panel card.
                if (loadedSquad != null) {
                    applyLoadedSquad(loadedSquad);
                } else if (pendingSquad != null) {
                    applySquadCards(pendingSquad);
                }
            }
        });

        /////Subs drop listners to know when sub or reserve panel gets drag hover
        subsDropArea.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                // Once the subs panel is open its drop area ignores further events, so dragging
                // over it does not re-open the panel or collapse the reserves again.
                if (!isSubsPanelCollapsed()) {
                    return true;
                }
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Opening one panel collapses the other, so at most one panel is expanded
                        // during a drag.
                        openSubsPanel();
                        collapseResPanel();
                        break;
                }
                return true;
            }
        });

        resDropArea.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (!isResPanelCollapsed()) {
                    return true;
                }
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_ENTERED:
                        openResPanel();
                        collapseSubsPanel();
                        break;
                }
                return true;
            }
        });

        ////Close panels whenever user drags player outside of slot card
        final View.OnDragListener dragAwayListener = new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_STARTED:
                    case DragEvent.ACTION_DRAG_LOCATION:
                    case DragEvent.ACTION_DRAG_EXITED:
                        // True for start, location and exit keeps these views subscribed to the
                        // drag.
                        return true;
                    case DragEvent.ACTION_DRAG_ENTERED: {
                        collapseResPanel();
                        collapseSubsPanel();
                        return true;
                    }
                }
                // Other actions, such as ACTION_DROP, return false, so a drop on these views is
                // not accepted.
                return false;
            }
        };

        squad.setOnDragListener(dragAwayListener);
        viewSubsDragToHideArea.setOnDragListener(dragAwayListener);
        viewResDragToHideArea.setOnDragListener(dragAwayListener);

        setupScrollAreas();
    }

    /**
     * ***********************************************************
     * UTILITIES
     * ***********************************************************
     */
    //If user has no saved squad before this builder setup new empty squad.
    //Create 11 empty players, set starting formation
    private void startNewSquad() {
        squad.setType(889);
        List<PlayerItem> datas = new ArrayList<>();

        // Eleven empty cards, one per starter slot in the formation.
        for (int i = 0; i < 11; i++) {
            datas.add(new PlayerItem());
        }

        // The field listener tracks its drag in selectedCardId, while panel cards use focusedSlot.
        // Both are passed to swapCards, which picks focusedSlot first.
        squad.setPlayerSelectionListener(new CommonPlayerCard.OnCardActionListener() {
            @Override
            public void onDrop(int id) {
                // selectedCardId is reset after the swap so a later panel drag does not fall back
                // to this field card.
                swapCards(selectedCardId, focusedSlot, id);
                selectedCardId = -1;
            }

            @Override
            public void onDragEnded() {
                if (selectedCardId == -1) {
                    return;
                }
                // A drag that ended without a drop restores the source field card and clears the
                // selection.
                squad.resetCardById(selectedCardId);
                selectedCardId = -1;
            }

            @Override
            public void onDataChanged() {
                reloadSquad();
            }

            @Override
            public void onDragStarted(int id) {
                selectedCardId = id;
            }

            @Override
            public void onPlayerSelected(int id) {
                squad.setSelectedCard(id);
            }

            @Override
            public void onEmptySlotSelected(int id) {
                dragCardId = id;
            }
        });
        squadOptionsMenuView.setOnOptionClickListener(optionsListener);

        // The empty squad always starts in 442, but formation is not reassigned here; it keeps its
        // 442 initial value unless an earlier load changed it.
        squad.setSquadAndFormation(datas, "442");
        layoutTopPanel.setVisibility(View.VISIBLE);
        textFormation.setText(DataRepository.getFormationKey("442", App.getAppContext()));
        // This reload also clears the stored draft in local mode, because the new squad has no
        // filled card.
        reloadSquad();
    }

    private void loadSquadModel(SquadLineup squad1) {
        // Kept so the resize callback can refill the panel cards from the draft after they are
        // sized; only starters are applied directly below.
        pendingSquad = squad1;
        squad.setType(889);
        squad.setPlayerSelectionListener(new CommonPlayerCard.OnCardActionListener() {
            @Override
            public void onDrop(int id) {
                swapCards(selectedCardId, focusedSlot, id);
                selectedCardId = -1;
            }

            @Override
            public void onDragEnded() {
                if (selectedCardId == -1) {
                    return;
                }
                squad.resetCardById(selectedCardId);
                selectedCardId = -1;
            }

            @Override
            public void onDataChanged() {
                reloadSquad();
            }

            @Override
            public void onDragStarted(int id) {
                selectedCardId = id;
            }

            @Override
            public void onPlayerSelected(int id) {
                squad.setSelectedCard(id);
            }

            @Override
            public void onEmptySlotSelected(int id) {
                dragCardId = id;
            }
        });
        squadOptionsMenuView.setOnOptionClickListener(optionsListener);

        formation = "442";//BASIC DEFAULT
        if (squad1.getFormation() != null) {
            formation = squad1.getFormation();
        }

        ArrayList<PlayerItem> playerItems = new ArrayList<>();
        // Null starters in the draft become empty cards, so the field always gets one item per
        // stored starter position.
        for (PlayerItem obj : squad1.getStarters()) {
            if (obj != null) {
                playerItems.add(obj);
            } else {
                playerItems.add(new PlayerItem());
            }
        }

        //SETUP SQUADS FORMATION AND PUT IN SAME PLAYERS FROM SPECIFIED SQUAD
        squad.setSquadAndFormation(playerItems, formation);
        layoutTopPanel.setVisibility(View.VISIBLE);
        textFormation.setText(DataRepository.getFormationKey(formation, App.getAppContext()));

        // Restoring the draft's id means a draft of an already saved squad is offered as an update
        // on save.
        savedSquadId = squad1.getSquadId();
        if (squad1.getSquadName() != null) {
            squadName = squad1.getSquadName();
            textName.setText(squadName);
            textName.setVisibility(View.VISIBLE);
        }

        // In local mode this writes the restored draft back, keeping the stored copy in step with
        // the screen.
        reloadSquad();
    }

    private void loadSquadResponse(SquadResponse response) {
        squad.setType(889);

        // Starters come from slot positions "1" to "11" of the response; positions with no entry
        // become empty cards.
        List<PlayerItem> data = buildPlayersFromSquad(response);

        squad.setPlayerSelectionListener(new CommonPlayerCard.OnCardActionListener() {
            @Override
            public void onDrop(int id) {
                swapCards(selectedCardId, focusedSlot, id);
                selectedCardId = -1;
            }

            @Override
            public void onDragEnded() {
                if (selectedCardId == -1) {
                    return;
                }
                squad.resetCardById(selectedCardId);
                selectedCardId = -1;
            }

            @Override
            public void onDataChanged() {
                reloadSquad();
            }

            @Override
            public void onDragStarted(int id) {
                selectedCardId = id;
            }

            @Override
            public void onPlayerSelected(int id) {
                squad.setSelectedCard(id);
            }


            @Override
            public void onEmptySlotSelected(int id) {
                dragCardId = id;
            }
        });
        squadOptionsMenuView.setOnOptionClickListener(optionsListener);

        // The id comes from the fragment argument used for the request, not from the response.
        savedSquadId = getSquadIdArg();
        formation = "442";//BASIC DEFAULT
        if (response.getSquad().getFormation() != null) {
            formation = response.getSquad().getFormation();
        }

        //SETUP SQUADS FORMATION AND PUT IN SAME PLAYERS FROM SPECIFIED SQUAD
        squad.setSquadAndFormation(data, formation);
        layoutTopPanel.setVisibility(View.VISIBLE);
        textFormation.setText(DataRepository.getFormationKey(formation, App.getAppContext()));

        //Display player GIVEN SQUAD NAME or if none user has to pick name when saving this squad
        if (response.getSquad().getName() != null) {
            squadName = response.getSquad().getName();
            textName.setText(squadName);
            textName.setVisibility(View.VISIBLE);
        }

        // Sets loadedSquad and fills the panel cards now. If the cards are resized later, onResize
        // applies the same response again.
        applyLoadedSquad(response);
        // Server mode has a squad id argument, so this reload only updates the totals and does not
        // touch the local draft.
        reloadSquad();
    }

    private void peekPanels() {
        // Runs 500 ms after a collapse request. Both containers shrink to peek height only if both
        // sheets are still collapsed by then, so a panel reopened meanwhile keeps its wrap height.
        if (isSubsPanelCollapsed() && isResPanelCollapsed()) {
            PlayerViewHelper.setHeightPx(layoutSubsPanelContainer, PlayerViewHelper.dpToPx(
                    App.dimenToDp(R.dimen.builder_sub_panel_peek_height)));

            PlayerViewHelper.setHeightPx(layoutResPanelContainer, PlayerViewHelper.dpToPx(
                    App.dimenToDp(R.dimen.builder_sub_panel_peek_height)));
        }
    }

    private void hideResPanel() {
        PlayerViewHelper.setHeightWrap(layoutResPanelContainer);
    }

    /**
     * Any state other than STATE_COLLAPSED is treated as an expand request.
     */
    private void setPanelState(ViewGroup container, int state) {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(container);
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(state);
            // The peek height is applied later, so the collapse can take effect before peekPanels
            // checks both states.
            container.postDelayed(this::peekPanels, 500);
        } else {
            ////Let both panel containers wrap their content again
            PlayerViewHelper.setHeightWrap(layoutSubsPanelContainer);
            PlayerViewHelper.setHeightWrap(layoutResPanelContainer);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            container.bringToFront();
        }
    }

    private void hideSubsPanel() {
        PlayerViewHelper.setHeightWrap(layoutSubsPanelContainer);
    }

    private void clearCardListeners() {
        for (int id : subCardIds) {
            CommonPlayerCard playerCard = layoutMain.findViewById(id);
            playerCard.setListener(null);
        }

        for (int id : resCardIds) {
            CommonPlayerCard playerCard = layoutMain.findViewById(id);
            playerCard.setListener(null);
        }
    }

    /**
     * Only panel cards are scanned; field cards are not changed. An id with no match turns delete
     * mode off on all 16 cards.
     */
    private void highlightCardById(int cardId) {

        for (int id : subCardIds) {
            CommonPlayerCard playerCard = layoutMain.findViewById(id);
            if (playerCard.getId() == cardId) {
                playerCard.setDeleteMode(true);
            } else {
                playerCard.setDeleteMode(false);
            }
        }

        for (int id : resCardIds) {
            CommonPlayerCard playerCard = layoutMain.findViewById(id);
            if (playerCard.getId() == cardId) {
                playerCard.setDeleteMode(true);
            } else {
                playerCard.setDeleteMode(false);
            }
        }
    }

    /**
     * Binds the page to the first panel card with this id and stops there. A field slot id matches
     * no panel card, so nothing is bound.
     */
    private void setCardPlayer(int slotId, PlayerPage page) {

        for (int id : subCardIds) {
            CommonPlayerCard playerCard = layoutMain.findViewById(id);
            if (playerCard.getId() == slotId) {
                playerCard.bindPlayer(page);
                return;
            }
        }

        for (int id : resCardIds) {
            CommonPlayerCard playerCard = layoutMain.findViewById(id);
            if (playerCard.getId() == slotId) {
                playerCard.bindPlayer(page);
                return;
            }
        }
    }

    private void applyLoadedSquad(SquadResponse response1) {
        loadedSquad = response1;

        // Sub slot numbers are 11 + 1 + i, so i = 0 reads position "12" and i = 6 reads "18".
        // Cards whose slot has no entry keep their current data.
        for (int i = 0; i < subCardIds.length; i++) {
            //!NOTE Slot ids in the squad are numbers as strings: starters 1-11, then subs, then reserves
            Player entry = findSquadPlayerEntry(response1, String.valueOf(11 + 1 + i));
            if (entry != null) {
                CommonPlayerCard playerCard = layoutMain.findViewById(subCardIds[i]);
                playerCard.setPlayerCardData(toPlayerCardData(entry, App.getStringById(R.string.builder_sub)));
            }
        }

        // With 7 sub cards, i = 0 reads position "19" and i = 8 reads "27".
        for (int i = 0; i < resCardIds.length; i++) {
            //Reserve slot ids follow right after the sub slot ids
            Player entry = findSquadPlayerEntry(response1, String.valueOf(11 + 1 + subCardIds.length + i));
            if (entry != null) {
                CommonPlayerCard playerCard = layoutMain.findViewById(resCardIds[i]);
                playerCard.setPlayerCardData(toPlayerCardData(entry, App.getStringById(R.string.builder_res)));
            }
        }
    }

    private void applySquadCards(SquadLineup saved) {

        // Only indexes present in both the draft array and the card list are applied. A draft with
        // 5 substitutes updates cards 1-5 and leaves cards 6 and 7 as setupCardSlots left them.
        PlayerItem subs[] = saved.getSubstitutes();
        //sub players card IDs
        if (subs != null) {
            for (int i = 0; i < subCardIds.length; i++) {
                if (saved.getSubstitutes().length > i) {
                    CommonPlayerCard playerCard = layoutMain.findViewById(subCardIds[i]);
                    // A null draft entry becomes an empty PlayerItem rather than keeping the
                    // card's old data.
                    if (saved.getSubstitutes()[i] != null) {
                        playerCard.setPlayerCardData(saved.getSubstitutes()[i]);
                    } else {
                        playerCard.setPlayerCardData(new PlayerItem());
                    }
                }
            }
        }

        PlayerItem reserves[] = saved.getReserves();
        //reserve players card IDs
        if (reserves != null) {
            for (int i = 0; i < resCardIds.length; i++) {
                if (saved.getReserves().length > i) {
                    CommonPlayerCard playerCard = layoutMain.findViewById(resCardIds[i]);
                    if (saved.getReserves()[i] != null) {
                        playerCard.setPlayerCardData(saved.getReserves()[i]);
                    } else {
                        playerCard.setPlayerCardData(new PlayerItem());
                    }
                }
            }
        }
    }

    /**
     * A missing response, squad or player list yields null, which callers treat as an empty slot.
     */
    private Player findSquadPlayerEntry(SquadResponse response1, String id) {
        if ((response1 == null) || (response1.getSquad() == null) || (response1.getSquad().getPlayers() == null)) {
            return null;
        }
        for (Player entry : response1.getSquad().getPlayers()) {
            // Positions are compared as strings, so slot 12 must be stored exactly as "12". The
            // first matching entry wins if positions repeat.
            if ((entry.getCardPosition() != null) && entry.getCardPosition().equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Maps server fields onto PlayerItem setters with different names. The player id goes into
     * nation, value into averageScore and wage into bestScore. Those are the fields isSquadEmpty,
     * buildSquadSaveRequest and reloadSquad read as id, value and wage.
     */
    private PlayerItem toPlayerCardData(Player entry, String nameText) {
        if (entry == null) {
            return null;
        }
        PlayerItem data = new PlayerItem();

        data.setNation(PlayerViewHelper.formatIdOrDash(entry.getPlayerid()));
        data.setLeague(PlayerViewHelper.formatNameShort(entry.getFirstname(), entry.getLastname()));
        data.setPosition(PlayerViewHelper.formatIdPath(entry.getPlayerid()));
        // The overall rating goes into rank and the potential into sortIndex, through unboxInt.
        data.setRank(PlayerViewHelper.unboxInt(entry.getOverallrating()));
        data.setSortIndex(PlayerViewHelper.unboxInt(entry.getPotential()));

        // Only the first preferred position is used to derive the player key.
        int prefPos = PlayerViewHelper.unboxInt(entry.getPreferredposition1());
        data.setPlayerKey(PlayerViewHelper.positionName(prefPos));

        data.setName(PlayerViewHelper.formatIdOrDash(entry.getTeamid()));
        data.setAverageScore(PlayerViewHelper.unboxInt(entry.getValue()));
        data.setBestScore(PlayerViewHelper.unboxInt(entry.getWage()));
        data.setAge(entry.getNationid());
        // Starters pass null and keep PlayerItem's default club. Panel cards get the builder_sub
        // or builder_res label, which swapCards keeps with the slot.
        if (nameText != null) {
            data.setClub(nameText);
        }
        return data;
    }

    /**
     * Any position data from the field counts as non-empty. Otherwise a panel card counts only
     * when its data has a non-null nation value, which is where the player id is stored.
     */
    private boolean isSquadEmpty() {
        if (squad.getSquadPositionsData().size() > 0) {
            return false;
        }
        for (int i = 0; i < subCardIds.length; i++) {
            CommonPlayerCard playerCard = layoutMain.findViewById(subCardIds[i]);
            if (playerCard.getPlayerCardData() != null && playerCard.getPlayerCardData().getNation() != null) {
                return false;
            }
        }
        for (int i = 0; i < resCardIds.length; i++) {
            CommonPlayerCard playerCard = layoutMain.findViewById(resCardIds[i]);
            if (playerCard.getPlayerCardData() != null && playerCard.getPlayerCardData().getNation() != null) {
                return false;
            }
        }
        return true;
    }

    //Swaps the data of the dragged card and the drop target.
    //Dragging a card out of the sub or reserve panel refreshes that panel's height.
    private void swapCards(int dragId, int dragFocusId, int targetId) {
        // The panel card in focusedSlot takes precedence. If it is -1, selectedCardId is used, and
        // if both are -1 the id stays -1, findCardById returns null and nothing is swapped.
        int fiocusId = (dragFocusId == -1) ? ((dragId == -1) ? -1 : dragId) : dragFocusId;
        CommonPlayerCard dragged = findCardById(fiocusId);
        CommonPlayerCard target = findCardById(targetId);

        // Nothing happens unless both cards exist. A drop back on the source card finds the same
        // card twice and writes its own data back.
        if (dragged != null && target != null) {
            //Swap the data, keeping each slot's own label
            PlayerItem sourceData = dragged.getPlayerCardData();
            PlayerItem targetData = target.getPlayerCardData();
            // The club labels are exchanged before the data moves, so each slot keeps its label.
            // For example, data moving from a sub card to the field carries the field card's old
            // label, and the sub card's data gets the builder_sub label.
            String preservedName = sourceData.getClub();
            String targetPreservedName = targetData.getClub();
            targetData.setClub(preservedName);
            sourceData.setClub(targetPreservedName);
            target.setPlayerCardData(sourceData);

            //Card dragged out of the subs panel onto a card outside it
            if ((dragFocusId != -1) && isSubCardId(dragFocusId) && !isSubCardId(targetId)) {
                //Set panel height to peek to provide visual refresh
                PlayerViewHelper.setHeightPx(layoutSubsPanelContainer, PlayerViewHelper.dpToPx(
                        App.dimenToDp(R.dimen.builder_sub_panel_peek_height)));
                //THEN SWAP DATA IN SLOT
                dragged.setPlayerCardData(targetData);
                //Restore wrap height once the panel has settled
                if (!isSubsPanelCollapsed()) {
                    // The panel returns to wrap height one second later, and only if it is still
                    // open at the time of the swap.
                    layoutSubsPanelContainer.postDelayed(() -> hideSubsPanel(), 1000);
                }

            } else if ((dragFocusId != -1) && isResCardId(dragFocusId) && !isResCardId(targetId)) {
                //Set panel height to peek to provide visual refresh
                PlayerViewHelper.setHeightPx(layoutResPanelContainer, PlayerViewHelper.dpToPx(
                        App.dimenToDp(R.dimen.builder_sub_panel_peek_height)));
                //THEN SWAP DATA IN SLOT
                dragged.setPlayerCardData(targetData);
                //Restore wrap height once the panel has settled
                if (!isResPanelCollapsed()) {
                    // Same timing as for the subs panel: one second, and only if the reserves
                    // panel is not collapsed at the time of the swap.
                    layoutResPanelContainer.postDelayed(() -> hideResPanel(), 1000);
                }

            } else {
                // Moves within one panel, moves between field cards and moves from the field land
                // here: a plain data exchange with no height change.
                dragged.setPlayerCardData(targetData);
            }

            //Keep the drop areas above the panels while both are collapsed
            if (isResPanelCollapsed() && isSubsPanelCollapsed()) {
                // With both panels collapsed, the drop areas are raised above them again so a
                // later drag can reopen either panel.
                subsDropArea.bringToFront();
                resDropArea.bringToFront();
            }

            ///Sync squad data with the cards
            squad.syncPlayerData();
        }
    }

    //Looks in the squad first, then in the sub and reserve cards
    private CommonPlayerCard findCardById(int cardId) {

        // Field cards are checked first. Panel ids are searched only when the squad has no card
        // with this id.
        CommonPlayerCard playerCard = squad.getCardById(cardId);

        if (playerCard != null) {
            return playerCard;
        }

        for (int id : subCardIds) {
            CommonPlayerCard playerCard1 = layoutMain.findViewById(id);
            if (playerCard1.getId() == cardId) {
                return playerCard1;
            }
        }

        for (int id : resCardIds) {
            CommonPlayerCard playerCard1 = layoutMain.findViewById(id);
            if (playerCard1.getId() == cardId) {
                return playerCard1;
            }
        }

        // Returned for -1 or any unknown id; swapCards then skips the swap and onDragEnded skips
        // the refresh.
        return null;
    }

    /**
     * Builds the save request from the squad positions plus the filled sub and reserve slots.
     */
    private SquadPayload buildSquadSaveRequest() {

        // Starter entries come from the squad view; sub and reserve entries are appended to this
        // list below.
        ArrayList<SquadPlayer> list = squad.getSquadPositionsData();

        for (int i = 0; i < subCardIds.length; i++) {
            CommonPlayerCard playerCard = layoutMain.findViewById(subCardIds[i]);
            if (playerCard.getPlayerCardData() != null && playerCard.getPlayerCardData().getNation() != null) {
                // Only cards with a nation value (the player id) are sent, each with its fixed
                // slot: card_sub_3 with a player becomes slot 14 whatever the other cards hold.
                list.add(new SquadPlayer(playerCard.getPlayerCardData().getNation(), 11 + 1 + i));
            }
        }
        for (int i = 0; i < resCardIds.length; i++) {
            CommonPlayerCard playerCard = layoutMain.findViewById(resCardIds[i]);
            if (playerCard.getPlayerCardData() != null && playerCard.getPlayerCardData().getNation() != null) {
                list.add(new SquadPlayer(playerCard.getPlayerCardData().getNation(), 11 + 1 + (subCardIds.length + i)));
            }
        }
        // A null savedSquadId marks the payload as a new squad; the name is whatever the dialog
        // just stored.
        return new SquadPayload(savedSquadId, formation, squadName, list);
    }

    /**
     * Returns true at the first starter, substitute or reserve whose nation value is set, and
     * false for a null lineup or one with only empty cards.
     */
    private boolean hasAnyPlayer(SquadLineup squad) {
        if (squad == null) {
            return false;
        }
        for (PlayerItem obj : squad.getStarters()) {
            if ((obj != null) && (obj.getNation() != null)) {
                return true;
            }
        }
        for (PlayerItem obj : squad.getSubstitutes()) {
            if ((obj != null) && (obj.getNation() != null)) {
                return true;
            }
        }
        for (PlayerItem obj : squad.getReserves()) {
            if ((obj != null) && (obj.getNation() != null)) {
                return true;
            }
        }
        return false;
    }

    //Builds the 11 starters, empty ones where the squad has no player for the slot
    private List<PlayerItem> buildPlayersFromSquad(SquadResponse response) {
        List<PlayerItem> data = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            int id = i + 1;
            Player entry = findSquadPlayerEntry(response, String.valueOf(id));
            if (entry == null) {
                data.add(new PlayerItem());
            } else {
                // Filled starters keep PlayerItem's default club, since no label is passed.
                data.add(toPlayerCardData(entry, null));
            }
        }
        return data;
    }

    private String getSquadIdArg() {
        // Null means local builder mode. That mode decides whether a draft is offered on creation
        // and whether reloadSquad stores one.
        if (getArguments() != null && getArguments().containsKey("BuilderFragment_SQUAD_ID")) {
            return getArguments().getString("BuilderFragment_SQUAD_ID");
        } else {
            return null;
        }
    }

    private int getSquadTypeArg() {
        if (getArguments() != null && getArguments().containsKey("BuilderFragment_KEY_TYPE")) {
            return getArguments().getInt("BuilderFragment_KEY_TYPE");
        } else {
            // 651 is returned when no arguments or no type key exist; onSave only compares this
            // value with 225.
            return 651;
        }
    }

    private boolean isLoggedIn() {
        // A stored user without a token counts as logged out.
        LoginData user = squadRepository.getUser();
        return user != null && user.getToken() != null;
    }

    //Reads the bottom sheet state of the reserves panel
    private boolean isResPanelCollapsed() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutBottomRes);
        // Only STATE_COLLAPSED counts, so a sheet that is still settling or dragging reads as not
        // collapsed.
        return behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    //Reads the bottom sheet state of the subs panel
    private boolean isSubsPanelCollapsed() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(layoutBottomSubs);
        return behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    /**
     * Linear scan over the 9 reserve ids; used by swapCards to detect a drag out of the reserves
     * panel.
     */
    private boolean isResCardId(int id) {
        for (int resCardId : resCardIds) {
            if (resCardId == id) {
                return true;
            }
        }
        return false;
    }

    private boolean isSubCardId(int id) {
        for (int subCardId : subCardIds) {
            if (subCardId == id) {
                return true;
            }
        }
        return false;
    }

    public void collapseSubsPanel() {
        // setPanelState is skipped for an already collapsed panel, so peekPanels is not scheduled
        // again; the arrow is reset either way.
        if (!isSubsPanelCollapsed()) {
            setPanelState(layoutBottomSubs, BottomSheetBehavior.STATE_COLLAPSED);
        }
        // 180 degrees marks a collapsed panel and 0 degrees an open one.
        imageArrowSubs.setRotation(180.0f);
    }

    public void collapseResPanel() {
        if (!isResPanelCollapsed()) {
            setPanelState(layoutBottomRes, BottomSheetBehavior.STATE_COLLAPSED);
        }
        imageArrowRes.setRotation(180.0f);
    }

    public void openSubsPanel() {
        // The container is raised first and the two drop areas after it, so the drop areas stay on
        // top and keep getting drag enters.
        setPanelState(layoutBottomSubs, BottomSheetBehavior.STATE_EXPANDED);
        layoutSubsPanelContainer.bringToFront();
        subsDropArea.bringToFront();
        resDropArea.bringToFront();
        imageArrowSubs.setRotation(0.0f);
    }

    public void openResPanel() {
        setPanelState(layoutBottomRes, BottomSheetBehavior.STATE_EXPANDED);
        layoutResPanelContainer.bringToFront();
        subsDropArea.bringToFront();
        resDropArea.bringToFront();
        imageArrowRes.setRotation(0.0f);
    }

    public void toggleSubsPanel() {
        if (isSubsPanelCollapsed()) {
            openSubsPanel();
        } else {
            collapseSubsPanel();
        }
    }

    public void toggleResPanel() {
        if (isResPanelCollapsed()) {
            openResPanel();
        } else {
            collapseResPanel();
        }
    }

    /**
     * ***********************************************************
     * CALLBACKS
     * ***********************************************************
     */
    @Override
    public void onSquadCreated(String id) {
        // Storing the returned id means the next save on this screen offers the update dialog.
        savedSquadId = id;
        GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.builder_successfully_saved),
                963);
    }

    @Override
    public void onSquadUpdated(String id) {
        savedSquadId = id;
        GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.builder_successfully_updated),
                963);
    }

    @Override
    public void showPlayer(SquadResponse response) {
        // Presenter response to the searchPlayer request made in onCreateView for the squad id
        // argument.
        loadSquadResponse(response);
    }

    @Override
    public void reloadSquad() {
        /// Refresh top header counter and update local values of squad
        int totalValue = 0;
        int totalWage = 0;

        // Field totals come from the squad view; panel cards add their values on top.
        totalValue += squad.getSquadValue();
        totalWage += squad.getSquadWage();

        //Sub players
        for (int i = 0; i < subCardIds.length; i++) {
            CommonPlayerCard playerCard = layoutMain.findViewById(subCardIds[i]);
            if (playerCard.getPlayerCardData() != null) {
                // averageScore and bestScore hold the player's value and wage as set in
                // toPlayerCardData; both pass through PlayerConfig.applyMultiplier before being
                // summed.
                totalValue += PlayerConfig.applyMultiplier(playerCard.getPlayerCardData().getAverageScore());
                totalWage += PlayerConfig.applyMultiplier(playerCard.getPlayerCardData().getBestScore());
            }
        }
        for (int i = 0; i < resCardIds.length; i++) {
            CommonPlayerCard playerCard = layoutMain.findViewById(resCardIds[i]);
            if (playerCard.getPlayerCardData() != null) {
                totalValue += PlayerConfig.applyMultiplier(playerCard.getPlayerCardData().getAverageScore());
                totalWage += PlayerConfig.applyMultiplier(playerCard.getPlayerCardData().getBestScore());
            }
        }

        textValue.setText(PlayerViewHelper.formatCount(totalValue));
        textWage.setText(PlayerViewHelper.formatCount(totalWage));

        ///Set local builder saved squad only if this is local builder.
        if (getSquadIdArg() == null) {
            // An empty lineup stores null here, so clearing every card also removes the stored
            // draft.
            saveSquadLocally();
        }
    }

    @Override
    public void showPlayerDetails(PlayerPage entry) {
        // Details that arrive without a selected empty slot are ignored.
        if (dragCardId == -1) {
            return;
        }
        // The page is sent to the squad view and to the panel cards by the same id. The id is then
        // cleared so a later delivery cannot overwrite this slot.
        squad.applyCardStyle(dragCardId, entry);
        setCardPlayer(dragCardId, entry);
        dragCardId = -1;
    }
}
