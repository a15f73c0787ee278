/*
 * Shows one player's details screen with tabs for main info plus paged comments, similar players,
 * changelog, real-life stats and a model image. A tab click goes through tabListener to loadTab,
 * which either redraws a cached response or asks SimilarPlayersPresenter to load it. The presenter
 * answers through the PlayerView callbacks (showPlayerPage, showSimilarPlayers, showChangelog,
 * showIrlStats, showComments), which cache the data and switch which container is visible. The
 * year and version pickers map shown labels to ids through parallel lists, clear the caches and
 * reload the main tab. Year, vid, selected tab and full name are kept across recreation through
 * onSaveInstanceState.
 */
package com.syrovik.app.mvp.player;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.LockableLinearLayoutManager;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import account.AccountManager;
import base.BaseFragment;
import comments.Comment;
import comments.RequestResult;
import similar.SimilarPlayersPresenter;
import details.PlayerView;
import similar.SimilarPlayerListener;
import app.emojiinput.EmojiInputHelper;
import image.ImageLoader;
import app.list.ItemClickListener;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.model.squad.AttributeChange;
import app.model.squad.MatchInfo;
import app.model.squad.Player;
import app.model.squad.PlayerPage;
import app.model.squad.PlayerResponse;
import app.model.squad.PlayerSeasonStats;
import app.model.squad.PlayerStatsBundle;
import app.model.squad.PlayerVersion;
import app.model.squad.PlayerYear;
import app.model.squad.SimilarPlayersResponse;
import app.navigation.ScreenNavigator;
import app.items2.AdsItem;
import app.items2.ChangelogInfoItem;
import app.items2.ChangelogStatItem;
import app.items2.ChangelogVersionItem;
import app.items2.CommentItem;
import app.items2.DividerItem;
import app.items2.IrlEuroStatsItem;
import app.items2.IrlSeasonalStatsItem;
import app.items2.IrlStandingItem;
import app.items2.IrlUpcomingItem;
import app.items2.PlayerCommentsHeaderItem;
import app.items2.PlayerMainInfoItem;
import app.items2.PlayerRppItem;
import app.items2.PlayerStatsItem;
import app.items2.SimilarPlayerItem;
import app.prefs.AppRepository;
import app.prefs.PrefsStore;
import scroll.ScrollDirectionListener;
import app.fifa.AppInit;
import app.util.LanguageManager;
import app.util.PlayerViewHelper;
import app.comment.vote.CommentVotePresenter;
import app.comment.vote.VoteView;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives loaded data from the presenter as a PlayerView and player vote clicks as a VoteView;
 * the injected fields are filled in the constructor, before any view exists.
 */
public class PlayerDetailsFragment
        extends BaseFragment
        implements PlayerView, VoteView, ItemClickListener {

    /**
     * Tab ids are compared only with each other in loadTab and kept in selectedTab, including
     * across saved state; they are not the TabLayout positions 0 to 5, which tabListener maps onto
     * them.
     */
    private static final int TAB_MAIN = 55;
    private static final int TAB_CHANGELOG = 147;
    private static final int TAB_MODEL = 366;
    private static final int TAB_STATS = 371;
    private static final int TAB_SIMILAR = 950;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.text_screen_pre_title)
    TextView textScreenPreTitle;
    @BindView(R.id.fab_scroll)
    FloatingActionButton fabScroll;
    @BindView(R.id.image_copy)
    ImageView imageCopy;
    @BindView(R.id.text_screen_title)
    TextView textScreenTitle;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.text_year)
    TextView textYear;
    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.image_model)
    ImageView imageModel;
    @BindView(R.id.layout_model)
    ViewGroup layoutModel;
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.layout_versions)
    LinearLayout layoutVersions;
    @BindView(R.id.layout_years)
    LinearLayout layoutYears;
    @BindView(R.id.image_header)
    ImageView imageHeader;
    @BindView(R.id.view_keyboard_up)
    View viewKeyboardUp;
    @BindView(R.id.view_shadow)
    View shadow;
    @BindView(R.id.view_shadow_rtl)
    View shadowRtl;
    @BindView(R.id.scroll_similar)
    ViewGroup scrollSimilar;
    @BindView(R.id.recycler_main)
    RecyclerView recyclerMain;
    @BindView(R.id.view_loan_header)
    View viewLoanHeader;
    @BindView(R.id.recycler_common)
    RecyclerView recyclerCommon;
    @BindView(R.id.recycler_similar)
    RecyclerView recyclerSimilar;
    @BindView(R.id.text_similar_header)
    TextView textSimilarHeader;
    @BindView(R.id.text_no_results)
    TextView textNoResults;
    @BindView(R.id.view_toolbar_space)
    View toolbarSpace;
    @BindView(R.id.layout_header)
    ConstraintLayout layoutHeader;

    /**
     * Filled by the inject call in the constructor.
     */
    @Inject
    AppRepository repository;
    @Inject
    ImageLoader imageLoader;
    @Inject
    ScreenNavigator navigator;

    /**
     * Main tab rows in order: main info, an optional ad, stats, an optional RPP row, the comments
     * header, then each appended comments page.
     */
    private ItemListAdapter mainAdapter;
    private CommentVotePresenter votePresenter;

    /**
     * commonAdapter is shared by the changelog and stats tabs; layoutManager belongs to
     * recyclerMain and can be locked through lockScroll and unlocked again by loadPage.
     */
    private ItemListAdapter commonAdapter;
    private LockableLinearLayoutManager layoutManager;

    private ItemListAdapter similarAdapter;

    /**
     * Created in setupRecyclers with the current year, updated by the year picker and cleared in
     * onDestroyView.
     */
    private SimilarPlayerListener similarListener;
    /**
     * Label and id lists are parallel: the label at index i is shown for the id at index i, and
     * each lookup also checks that the other list is long enough.
     */
    private List<String> yearLabels;
    private List<String> yearIds;
    private List<String> versionIds;
    private List<String> versionLabels;
    /**
     * Holds a TAB_ constant, or -1 until onCreateView picks TAB_MAIN for a fresh screen.
     */
    private int selectedTab = -1;
    /**
     * Index of the ad row in the list built last; for premium users no ad is added, so it points
     * at the row just before where the ad would be.
     */
    private int adIndex = 0;
    private boolean tabsAdded = false;

    /**
     * Last TabLayout position of a content tab; the compare position 1 is never stored, so
     * reselectTab can return to the tab shown before compare.
     */
    private int tabPosition = 0;
    /**
     * Comments paging: page starts at 1, hasMore is set when the last page came back full, and
     * loadingMore is true from loadPage until showComments so the scroll listener does not request
     * the same page twice.
     */
    private int page = 1;
    private boolean hasMore = false;
    private boolean loadingMore = false;
    /**
     * Sent with every comments request; onSortChanged replaces it and restarts at page 1.
     */
    private String sort = "top";
    private SimilarPlayersPresenter presenter = new SimilarPlayersPresenter();
    /**
     * Selected year and vid ids passed to every load; null when no argument or pick supplied one.
     */
    private String year = null;
    private String vid = null;
    private String fullName = null;
    private Player player;
    /**
     * Ids derived by the text watchers from the shown labels; showPlayerPage copies them onto the
     * player when it builds the main rows.
     */
    private String yearValue = null;
    private String versionValue = null;
    /**
     * Cached responses: a non-null value lets loadTab redraw its tab without a request, and
     * resetData clears all four.
     */
    private PlayerPage playerPage = null;
    private SimilarPlayersResponse similarResponse = null;
    private List<PlayerResponse> irlList = null;
    private PlayerStatsBundle statsBundle = null;
    private ClipboardManager clipboard = null;
    /**
     * Once true, further copy taps only show the snackbar; a newly built player page sets it back
     * to false.
     */
    private boolean nameCopied = false;
    private TabLayout.OnTabSelectedListener tabListener =
            new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions follow the order tabs are added in setupTabs; position 1 does not
                    // load a tab and does not update tabPosition.
                    switch (tab.getPosition()) {
                        case 0:
                            loadTab(TAB_MAIN);
                            tabPosition = tab.getPosition();
                            break;
                        case 1:
                            openCompareTab();
                            // compare opens another screen, so the previous tab is selected again
                            tabs.postDelayed(() -> reselectTab(), 1000L);
                            break;
                        case 2:
                            loadTab(TAB_SIMILAR);
                            tabPosition = tab.getPosition();
                            break;
                        case 3:
                            loadTab(TAB_CHANGELOG);
                            tabPosition = tab.getPosition();
                            break;
                        case 4:
                            loadTab(TAB_STATS);
                            tabPosition = tab.getPosition();
                            break;
                        case 5:
                            loadTab(TAB_MODEL);
                            tabPosition = tab.getPosition();
                            break;
                    }
                }

                private void reselectTab() {
                    // Runs one second after compare is opened, moving the selection back to the
                    // stored content tab position.
                    tabs.getTabAt(tabPosition).select();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
    private ScrollDirectionListener directionListener =
            new ScrollDirectionListener() {
                @Override
                public void onScrolledDown() {
                    // Scrolling down shows the header image and the loan header when it applies;
                    // scrolling up hides them again through resetHeader.
                    imageHeader.setVisibility(View.VISIBLE);
                    updateLoanHeader();
                }

                @Override
                public void onScrolledUp() {
                    resetHeader();
                }
            };
    private RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The scroll-to-top button is hidden only while the first row is visible.
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        fabScroll.hide();
                    } else {
                        fabScroll.show();
                    }

                    // Paging is checked only when no page is in flight and the last page was full.
                    if (!loadingMore) {
                        if (!hasMore) {
                            return;
                        }
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        // load the next comments page when close to the end of the list
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 2 &&
                                firstVisibleItemPosition >= 0 && totalItemCount >= 20) {
                            // page is raised before loadPage so the request asks for the next
                            // page; loadPage then sets loadingMore, blocking repeat calls until
                            // showComments answers.
                            ++page;
                            loadPage();
                        }
                    }
                }
            };

    public PlayerDetailsFragment() {
        // Injection here means repository, imageLoader and navigator are ready before onCreateView
        // runs.
        App.getAppComponent().inject(this);
    }

    /**
     * Gives the number of rows in a comments page beyond 20 that still count as a full page: each
     * expanded comment adds one, and so does an ad row. Example: a first page of 20 plain comments
     * for a non-premium user has an ad inserted by addAdsItem, so 21 rows and a count of 1 give 21
     * == 20 + 1 and hasMore becomes true.
     */
    private int countExpandedComments(List<ListItem> items) {
        int expanded = 0;
        for (ListItem item : items) {
            if (item instanceof CommentItem) {
                CommentItem commentItem = (CommentItem) item;
                if (commentItem.getComment() != null && commentItem.getComment().isExpanded()) {
                    expanded++;
                }
            }
            // The ad row added to pages 1 and 2 is not a comment either.
            if (item instanceof AdsItem) expanded++;
        }
        return expanded;
    }

    /**
     * Called from the text watchers on every text change, including programmatic setText calls. A
     * label with no matching id leaves the stored ids and the player unchanged; the year id goes
     * into the player's short name and the version id into its nickname, and row 0, the main info
     * row, is redrawn.
     */
    private void applyTextSelection(String yearText, String versionText) {
        if (yearText != null) {
            String id = yearIdFor(yearText);
            if (id != null) {
                yearValue = id;
                if (player != null) player.setShortName(id);
            }
        }
        if (versionText != null) {
            String id = versionIdFor(versionText);
            if (id != null) {
                versionValue = id;
                if (player != null) player.setNickname(id);
            }
        }
        if (mainAdapter != null && mainAdapter.getItemCount() > 0) {
            mainAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Shows the shadow view that matches the current layout direction and hides the other.
     */
    private void updateShadows() {
        if (LanguageManager.isRightToLeft()) {
            shadow.setVisibility(View.GONE);
            shadowRtl.setVisibility(View.VISIBLE);
        } else {
            shadow.setVisibility(View.VISIBLE);
            shadowRtl.setVisibility(View.GONE);
        }
    }

    /**
     * Mutates and returns the given list, adding one ad only for non-premium users on pages 1 and
     * 2. Example: a 20-row page gets the ad at index 10; a page of 2 rows or fewer gets it at the
     * end.
     */
    private List<ListItem> addAdsItem(List<ListItem> values) {
        if (AccountManager.getInstance().isPremium()) return values;
        if (page == 1 || page == 2) {
            if (values.size() > 2) values.add(values.size() / 2, new AdsItem(true));
            else values.add(new AdsItem(true));
        }
        return values;
    }

    /**
     * Returns the index of the first row after the comments header, or -1 when there is no header
     * or it is the last row. Example: header at 4 in 12 rows gives 5.
     */
    private int findCommentsHeaderIndex() {
        if (mainAdapter == null) return -1;
        for (int i = 0; i < mainAdapter.getItemCount(); i++) {
            if (mainAdapter.getItem(i) instanceof PlayerCommentsHeaderItem
                    && mainAdapter.getItemCount() > i + 1) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Each argument getter returns null when arguments are absent or lack its key.
     */
    private String getUserIdArg() {
        if (getArguments() != null && getArguments()
                .containsKey("PlayerDetailsFragment_user_id")) {
            return getArguments().getString("PlayerDetailsFragment_user_id");
        }
        return null;
    }

    /**
     * Returns the id of the first equal label, or null when labels are unset or nothing matches;
     * versionIds is not checked for null here, so it relies on setVersions setting both lists
     * together.
     */
    private String versionIdFor(String label) {
        if (versionLabels == null) return null;
        for (int i = 0; i < versionLabels.size(); i++) {
            if (versionLabels.get(i).equals(label) && versionIds.size() > i) {
                return versionIds.get(i);
            }
        }
        return null;
    }

    private String yearIdFor(String label) {
        if (yearLabels == null) return null;
        for (int i = 0; i < yearLabels.size(); i++) {
            if (yearLabels.get(i).equals(label) && yearIds.size() > i) {
                return yearIds.get(i);
            }
        }
        return null;
    }

    /**
     * Unlike yearLabelFor, this falls back to the first label when the id is unknown or the id
     * list is unset, so the version text is not left empty while labels exist.
     */
    private String versionLabelFor(String id) {
        if (versionIds == null) {
            return versionLabels != null && versionLabels.size() > 0 ? versionLabels.get(0) : null;
        }
        for (int i = 0; i < versionIds.size(); i++) {
            if (versionIds.get(i).equals(id) && versionLabels.size() > i) {
                return versionLabels.get(i);
            }
        }
        return versionLabels != null && versionLabels.size() > 0 ? versionLabels.get(0) : null;
    }

    private String getVidArg() {
        if (getArguments() != null && getArguments()
                .containsKey("PlayerDetailsFragment_vid")) {
            return getArguments().getString("PlayerDetailsFragment_vid");
        }
        return null;
    }

    /**
     * Returns null for an unknown id or unset lists, which leaves the year text empty.
     */
    private String yearLabelFor(String id) {
        if (yearIds == null) return null;
        for (int i = 0; i < yearIds.size(); i++) {
            if (yearIds.get(i).equals(id) && yearLabels.size() > i) {
                return yearLabels.get(i);
            }
        }
        return null;
    }

    private String getYearArg() {
        if (getArguments() != null && getArguments()
                .containsKey("PlayerDetailsFragment_year")) {
            return getArguments().getString("PlayerDetailsFragment_year");
        }
        return null;
    }

    /**
     * Pins the header at its current height while the image and loan header are hidden, then lets
     * it wrap its content again 300 ms later.
     */
    private void resetHeader() {
        PlayerViewHelper.keepHeight(layoutHeader);
        imageHeader.setVisibility(View.GONE);
        viewLoanHeader.setVisibility(View.GONE);
        imageHeader.postDelayed(() -> wrapHeader(), 300L);
    }

    /**
     * Needs the ButterKnife-bound views, so it runs after bind in onCreateView; each new view gets
     * new adapters, and the same vote presenter is passed to mainAdapter so comment votes reach
     * it.
     */
    private void setupRecyclers() {
        votePresenter = new CommentVotePresenter(this, null);
        mainAdapter = new ItemListAdapter(votePresenter);
        recyclerMain.setAdapter(mainAdapter);
        layoutManager = new LockableLinearLayoutManager(App.getAppContext());
        recyclerMain.setLayoutManager(layoutManager);
        recyclerMain.addOnScrollListener(directionListener);
        recyclerMain.addOnScrollListener(scrollListener);
        commonAdapter = new ItemListAdapter();
        recyclerCommon.setAdapter(commonAdapter);
        recyclerCommon.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        similarListener = new SimilarPlayerListener(year);
        similarAdapter = new ItemListAdapter(similarListener);
        recyclerSimilar.setAdapter(similarAdapter);
        recyclerSimilar.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
    }

    /**
     * This runs only once per view, because tabsAdded is cleared only in onDestroyView. The tab order here
     * must match the positions handled in tabListener: 0 main, 1 compare, 2 similar, 3 changelog,
     * 4 stats and 5 model.
     */
    private void setupTabs (PlayerPage pageData) {
        // The flag is cleared only in onDestroyView.
        if (tabsAdded) return;
        tabsAdded = true;
        tabs.addTab(tabs.newTab().setText(App.getStringById(R.string.player_main)));
        tabs.addTab(tabs.newTab().setText(App.getStringById(R.string.compare_title)));
        tabs.addTab(tabs.newTab().setText(App.getStringById(R.string.player_similar)));
        tabs.addTab(tabs.newTab().setText(App.getStringById(R.string.player_changelog)));
        tabs.addTab(tabs.newTab().setText(App.getStringById(R.string.player_irl)));
        // the model tab is only added when the model image exists
        PlayerViewHelper.checkUrlAsync(
                PlayerViewHelper.formatBannerPath(
                        PlayerViewHelper.formatIdOrDash(pageData.getPlayer().getPlayerid())),
                new PlayerViewHelper.UrlCheckListener() {
                    @Override
                    public void onAvailable() {
                        tabs.addTab(tabs.newTab().setText(App.getStringById(R.string.player_model)));
                    }

                    @Override
                    public void onUnavailable() {
                    }
                });
        tabs.addOnTabSelectedListener(tabListener);
    }

    /**
     * Both watchers react in onTextChanged, so setText in setYears, setVersions, onCreateView and
     * the pickers also updates the stored ids.
     */
    private void addTextWatchers() {
        textYear.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        applyTextSelection(s.toString(), null);
                    }
                });
        textVersion.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        applyTextSelection(null, s.toString());
                    }
                });
    }

    /**
     * Clears the range from the adapter's item list and then reports the same range as removed,
     * keeping positions in step.
     */
    private void removeItemRange(int start, int count) {
        mainAdapter.getItems().subList(start, start + count).clear();
        mainAdapter.notifyItemRangeRemoved(start, count);
    }

    /**
     * Resets the list to its first row, redraws the common list and expands the app bar.
     */
    private void scrollToTop() {
        layoutManager.scrollToPositionWithOffset(0, 0);
        commonAdapter.notifyDataSetChanged();
        appBarLayout.setExpanded(true);
    }

    /**
     * Does nothing until a player with an id is loaded; otherwise it marks a page in flight,
     * unlocks the main list and asks for the current page with the current year and sort.
     */
    private void loadPage() {
        if (player == null || player.getPlayerid() == null) return;
        loadingMore = true;
        focusCommonList();
        unlockList();
        presenter.loadComments(year, sort, String.valueOf(player.getPlayerid()), page);
    }

    /**
     * Clears every cached response and the comments paging, and empties the main list so the next
     * showPlayerPage builds the rows again instead of only scrolling to the top.
     */
    private void resetData() {
        playerPage = null;
        similarResponse = null;
        irlList = null;
        statsBundle = null;
        page = 1;
        hasMore = false;
        mainAdapter.clear();
    }

    /**
     * Returns with no change while there is no GlobalActivity. Each tab uses its cached response
     * when present and otherwise requests it with the user id argument and the current year; only
     * the main tab also passes vid, and the model tab never requests anything.
     */
    private void loadTab(int tab) {
        if (GlobalActivity.getInstance() == null) return;
        selectedTab = tab;
        textNoResults.setVisibility(View.GONE);
        layoutModel.setVisibility(View.GONE);
        switch (tab) {
            case TAB_MAIN:
                if (playerPage != null) {
                    showPlayerPage(playerPage);
                } else {
                    presenter.loadPlayer(getUserIdArg(), year, vid);
                }
                break;
            case TAB_SIMILAR:
                if (similarResponse != null) {
                    showSimilarPlayers(similarResponse);
                } else {
                    presenter.loadSimilar(getUserIdArg(), year);
                }
                break;
            case TAB_CHANGELOG:
                if (irlList != null) {
                    showChangelog(irlList);
                } else {
                    presenter.loadChangelog(getUserIdArg(), year);
                }
                break;
            case TAB_STATS:
                if (statsBundle != null) {
                    showIrlStats(statsBundle);
                } else {
                    presenter.loadIrlStats(getUserIdArg(), year);
                }
                break;
            case TAB_MODEL:
                showModel();
                break;
        }
    }

    /**
     * Hides every list and shows the model image, loaded from the same banner path whose
     * availability setupTabs checked; nothing is loaded before the player page is cached.
     */
    private void showModel() {
        textNoResults.setVisibility(View.GONE);
        scrollSimilar.setVisibility(View.GONE);
        recyclerMain.setVisibility(View.GONE);
        recyclerCommon.setVisibility(View.GONE);
        layoutModel.setVisibility(View.VISIBLE);
        if (playerPage != null && playerPage.getPlayer() != null) {
            imageLoader.loadImage(
                    PlayerViewHelper.formatBannerPath(
                            PlayerViewHelper.formatIdOrDash(
                                    playerPage.getPlayer().getPlayerid())), imageModel);
        }
    }

    /**
     * Stores both lists and shows the label for the current vid; with no labels the version text
     * is hidden. setText fires the version watcher, which updates versionValue.
     */
    public void setVersions(List<String> versions, List<String> ids) {
        versionLabels = versions;
        versionIds = ids;
        if (versions == null || versions.size() == 0) {
            textVersion.setVisibility(View.GONE);
            return;
        }
        textVersion.setVisibility(View.VISIBLE);
        textVersion.setText(versionLabelFor(vid));
    }

    /**
     * Builds the parallel label and id lists from the page; years with a null year are skipped for
     * both lists, so indexes stay aligned. A null list on the page clears the stored lists and
     * hides the matching text.
     */
    public void applyPageLists(PlayerPage pageData) {
        if (pageData.getPlayerYears() != null) {
            List<String> years = new ArrayList<>();
            List<String> yearIds = new ArrayList<>();
            for (PlayerYear year : pageData.getPlayerYears()) {
                if (year.getFifaYear() == null) continue;
                years.add(String.format(App.getStringById(R.string.fifa_year), year.getFifaYear()));
                yearIds.add(PlayerViewHelper.formatIdOrDash(year.getFifaYear()));
            }
            setYears(years, yearIds);
        } else {
            setYears(null, null);
        }
        if (pageData.getPlayerVersions() != null) {
            ArrayList<String> versions = new ArrayList<>();
            ArrayList<String> versionIds = new ArrayList<>();
            for (PlayerVersion version : pageData.getPlayerVersions()) {
                versions.add(PlayerViewHelper.formatBirthDate(version));
                versionIds.add(PlayerViewHelper.formatIdOrDash(version.getVid()));
            }
            setVersions(versions, versionIds);
        } else {
            setVersions(null, null);
        }
    }

    /**
     * Stores both lists and shows the label for the current year id, or hides the year text when
     * there are no labels.
     */
    public void setYears(List<String> years, List<String> ids) {
        yearLabels = years;
        yearIds = ids;
        if (years == null || years.size() == 0) {
            textYear.setVisibility(View.GONE);
            return;
        }
        textYear.setVisibility(View.VISIBLE);
        textYear.setText(yearLabelFor(year));
    }

    /**
     * Builds one row per similar player, with an ad after the second player for non-premium users;
     * with fewer than two players no ad is added and adIndex keeps its old value. Example: five
     * players give the ad at index 2 and adIndex 2.
     */
    @Override
    public void showSimilarPlayers(SimilarPlayersResponse data) {
        similarResponse = data;
        List<ListItem> items = new ArrayList<>();
        if (data != null && data.getSimilarPlayers() != null &&
                data.getSimilarPlayers().size() > 0) {
            textNoResults.setVisibility(View.GONE);
            for (int i = 0; i < data.getSimilarPlayers().size(); i++) {
                items.add(new SimilarPlayerItem(data.getSimilarPlayers().get(i)));
                if (i == 1) {
                    if (!AccountManager.getInstance().isPremium()) items.add(new AdsItem(true));
                    adIndex = items.size() - 1;
                }
            }
        } else {
            textNoResults.setVisibility(View.VISIBLE);
        }
        textSimilarHeader.setText(String.format(App.getStringById(R.string.player_similar_header), fullName));
        textSimilarHeader.setVisibility(View.VISIBLE);
        scrollSimilar.setVisibility(View.VISIBLE);
        similarAdapter.updateItems(items);
        recyclerMain.setVisibility(View.GONE);
        recyclerCommon.setVisibility(View.GONE);
        imageHeader.setVisibility(View.VISIBLE);
        updateLoanHeader();
    }

    /**
     * Caches the page and sets up tabs once a player exists. When the main list already has rows,
     * for example when returning to the main tab, it only scrolls to the top; otherwise it builds
     * the rows, saves the player as a favorite through the repository and starts the first
     * comments page.
     */
    @Override
    public void showPlayerPage(PlayerPage pageData) {
        playerPage = pageData;
        if (pageData != null && pageData.getPlayer() != null) setupTabs(pageData);
        if (imageHeader.getDrawable() == null && pageData != null && pageData.getPlayer() != null) {
            // The placeholder is loaded only while the header image is empty, so later pages for
            // another year or version keep the existing image.
            imageLoader.loadPlaceholder(PlayerViewHelper.formatIdPath(pageData.getPlayer().getPlayerid()), imageHeader);
        }
        resetHeader();
        scrollSimilar.setVisibility(View.GONE);
        textSimilarHeader.setVisibility(View.GONE);
        recyclerCommon.setVisibility(View.GONE);
        if (mainAdapter != null && mainAdapter.getItemCount() > 0) {
            recyclerMain.scrollToPosition(0);
            recyclerMain.setVisibility(View.VISIBLE);
        } else {
            List<ListItem> items = new ArrayList<>();
            if (pageData != null && pageData.getPlayer() != null) {
                fullName =  pageData.getPlayer().getFullname();
                repository.addFavorite(PlayerViewHelper.summaryToCard(pageData.getPlayer()));
                (player = pageData.getPlayer()).setShortName(yearValue);
                player.setNickname(versionValue);
                nameCopied = false;
                textScreenPreTitle.setText(
                        player.getFirstname());
                textScreenTitle.setText(
                        player.getLastname());
                // Layout transitions on the header are enabled in a posted call, after the title
                // changes above have been applied.
                textScreenTitle.post(() -> animateHeaderIn());
                imageCopy.setVisibility(View.VISIBLE);
                items.add(new PlayerMainInfoItem(pageData.getPlayer()));
                if (!AccountManager.getInstance().isPremium()) items.add(new AdsItem(true));
                // For a non-premium user the ad follows the main info row, so adIndex is 1.
                adIndex = items.size() - 1;
                items.add(
                        new PlayerStatsItem(
                                pageData.getPlayer(), PrefsStore.getPlayersSortingType(),
                                this));
                if (!pageData.getPlayer().isRppHidden() && pageData.getKitData() != null) {
                    items.add(new PlayerRppItem(pageData.getKitData(), pageData.getPlayer()));
                }
                items.add(new PlayerCommentsHeaderItem(new RequestResult(
                        String.valueOf(pageData.getPlayer().getPlayerid()), presenter)));
                // Fills the year and version lists before loadPage, and setText inside them
                // updates yearValue and versionValue for the next build.
                applyPageLists(pageData);
                recyclerMain.setVisibility(View.VISIBLE);
                mainAdapter.updateItems(items);
                loadPage();
            } else {
                // Without a player the common list only gets an empty list.
                commonAdapter.updateItems(items);
            }
        }
    }

    @Override
    public void refreshLists() {
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }
        if (similarAdapter != null) {
            similarAdapter.notifyDataSetChanged();
        }
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshAdItem() {
        if (commonAdapter != null && commonAdapter.getItemCount() > adIndex) {
            commonAdapter.notifyItemChanged(adIndex);
        }
    }

    @Override
    public void showComments(List<ListItem> data) {
        // Clears the in-flight flag set by loadPage so the scroll listener can request the next
        // page.
        loadingMore = false;

        int commentsIndex = findCommentsHeaderIndex();
        // On page 1 with comment rows already shown, the new rows are appended and the old ones,
        // counted before the append, are removed in a posted call. Example: header at 3 in 10 rows
        // gives commentsIndex 4 and count 6, so after the post rows 4 to 9 go and the new page
        // follows the header.
        if (commentsIndex != -1 && page == 1 && mainAdapter.getItemCount() > commentsIndex) {
            // a fresh first page replaces the comment rows that were shown before
            final int count = mainAdapter.getItemCount() - commentsIndex;
            mainAdapter.appendItems(addAdsItem(data));
            recyclerMain.post(() -> removeItemRange(commentsIndex, count));
        } else {
            mainAdapter.appendItems(addAdsItem(data));
        }

        // data has already been extended by addAdsItem, so the ad row is counted in both sides.
        // Example: 19 plain comments on page 2 for a non-premium user give 20 rows against 20 + 1,
        // so hasMore becomes false.
        if (data.size() == 20 + countExpandedComments(data)) {
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    /**
     * Builds, per changelog entry, a version row, its stat changes, its info rows and a divider;
     * for non-premium users the ad sits after the first entry's rows and before its divider.
     */
    @Override
    public void showChangelog(List<PlayerResponse> data) {
        irlList = data;
        List<ListItem> items = new ArrayList<>();
        if (data != null && data.size() > 0) {
            textNoResults.setVisibility(View.GONE);
            for (int i = 0; i < data.size(); i++) {
                items.add(
                        new ChangelogVersionItem(
                                data.get(i).getToken(),
                                data.get(i).getMain() == null
                                        ? null
                                        : PlayerViewHelper.formatIdOrDash(data.get(i).getMain().getFifaYear())));
                if (data.get(i).getStats() != null) {
                    for (AttributeChange change : data.get(i).getStats()) {
                        items.add(new ChangelogStatItem(change));
                    }
                }
                if (data.get(i).getInfo() != null) {
                    for (MatchInfo info : data.get(i).getInfo()) {
                        items.add(new ChangelogInfoItem(info));
                    }
                }
                if (i == 0) {
                    if (!AccountManager.getInstance().isPremium()) items.add(new AdsItem(true));
                    adIndex = items.size() - 1;
                }
                items.add(new DividerItem());
            }
        } else {
            textNoResults.setVisibility(View.VISIBLE);
        }
        textSimilarHeader.setVisibility(View.GONE);
        scrollSimilar.setVisibility(View.GONE);
        recyclerMain.setVisibility(View.GONE);
        recyclerCommon.setVisibility(View.VISIBLE);
        commonAdapter.updateItems(items);
        imageHeader.setVisibility(View.VISIBLE);
        updateLoanHeader();
    }

    /**
     * When real-life stats exist, a seasonal row is always added, using an all-zero season when
     * the domestic one is missing; the ad goes after the seasonal and euro rows and before the
     * upcoming row. Standings are added independently of the stats.
     */
    @Override
    public void showIrlStats(PlayerStatsBundle data) {
        statsBundle = data;
        textNoResults.setVisibility(View.GONE);
        List<ListItem> items = new ArrayList<>();
        if (data.getIrlStats() != null) {
            if (data.getIrlStats().getDomesticSeason() != null) {
                items.add(new IrlSeasonalStatsItem(data.getIrlStats().getDomesticSeason()));
            } else {
                items.add(new IrlSeasonalStatsItem(new PlayerSeasonStats(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "")));
            }
            if (data.getIrlStats().getEuSeason() != null) {
                items.add(new IrlEuroStatsItem(data.getIrlStats().getEuSeason()));
            }
            if (!AccountManager.getInstance().isPremium()) items.add(new AdsItem(true));
            adIndex = items.size() - 1;
            if (data.getIrlStats().getUpcoming() != null) {
                items.add(new IrlUpcomingItem(data.getIrlStats().getUpcoming()));
            }
        }
        if (data.getStandings() != null) {
            items.add(new IrlStandingItem(data.getStandings()));
        }
        textSimilarHeader.setVisibility(View.GONE);
        scrollSimilar.setVisibility(View.GONE);
        recyclerMain.setVisibility(View.GONE);
        commonAdapter.updateItems(items);
        recyclerCommon.setVisibility(View.VISIBLE);
        imageHeader.setVisibility(View.VISIBLE);
        updateLoanHeader();
    }

    /**
     * A tap hides the list when it is open; otherwise it lists every version except the one shown.
     * Picking one sets vid, clears all cached data and reloads the main tab.
     */
    @OnClick(R.id.text_version)
    void onClickVersion() {
        if (GlobalActivity.getInstance() == null) return;
        if (layoutVersions.getVisibility() == View.VISIBLE) {
            layoutVersions.setVisibility(View.GONE);
            return;
        }
        if (versionLabels == null || versionLabels.size() == 0) return;
        int textColor = GlobalActivity.getInstance().isDarkTheme() ? R.color.text_primary_lt : R.color.text_primary_dk;
        List<String> items = new ArrayList<>();
        for (String version : versionLabels) {
            if (version.equals(textVersion.getText().toString())) continue;
            items.add(version);
        }
        PlayerViewHelper.populateTextList(
                layoutVersions,
                items,
                textColor,
                R.dimen.txt_14sp,
                new PlayerViewHelper.TextPickListener() {
                    @Override
                    public void onItemPicked(Object item) {
                        vid = versionIdFor((String) item);
                        textVersion.setText((String) item);
                        layoutVersions.setVisibility(View.GONE);
                        resetData();
                        if (selectedTab == TAB_MAIN) {
                            presenter.loadPlayer(getUserIdArg(), year, vid);
                        } else {
                            loadTab(TAB_MAIN);
                        }
                    }
                });
        layoutVersions.setVisibility(View.VISIBLE);
    }

    /**
     * A tap hides the list when it is open; otherwise it lists every year except the one shown.
     * Picking one updates the global year and the similar-player listener, clears vid so the new
     * year starts without a chosen version, clears cached data and reloads the main tab.
     */
    @OnClick(R.id.text_year)
    void onClickYear() {
        if (GlobalActivity.getInstance() == null) return;
        if (layoutYears.getVisibility() == View.VISIBLE) {
            layoutYears.setVisibility(View.GONE);
            return;
        }
        if (yearLabels == null || yearLabels.size() == 0) return;
        int textColor = GlobalActivity.getInstance().isDarkTheme() ? R.color.text_primary_lt : R.color.text_primary_dk;
        List<String> items = new ArrayList<>();
        for (String year : yearLabels) {
            if (year.equals(textYear.getText().toString())) continue;
            items.add(year);
        }
        PlayerViewHelper.populateTextList(
                layoutYears,
                items,
                textColor,
                R.dimen.txt_14sp,
                new PlayerViewHelper.TextPickListener() {
                    @Override
                    public void onItemPicked(Object item) {
                        year = yearIdFor((String) item);
                        AppInit.setFifaVersion(year);
                        similarListener.setYear(year);
                        vid = null;
                        textYear.setText((String) item);
                        layoutYears.setVisibility(View.GONE);
                        resetData();
                        loadTab(TAB_MAIN);
                    }
                });
        layoutYears.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the first and last name joined by a space; with only a last name the text starts with
     * a space, and with neither nothing is copied. A clipboard failure returns without the
     * snackbar and leaves nameCopied false, so a later tap tries again.
     */
    @OnClick(R.id.image_copy)
    void onCopyPlayerName() {
        if (GlobalActivity.getInstance() == null) return;
        if (nameCopied) {
            GlobalActivity.getInstance()
                    .showSnackbarOnDrawer(
                            App.getStringById(R.string.player_name_copied),
                            963);
            return;
        }
        if (getActivity() != null && player != null) {
            String name = "";
            if (player.getFirstname() != null) name = name + player
                        .getFirstname();
            if (player.getLastname() != null) name = name + " " + player
                    .getLastname();
            if (name.length() == 0) return;
            if (clipboard == null) {
                clipboard =
                        (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            }
            ClipData clip = ClipData.newPlainText("Player Name", name);
            try {
                clipboard.setPrimaryClip(clip);
                nameCopied = true;
            } catch (Exception ignored) {
                return;
            }
            if (GlobalActivity.getInstance() != null) {
                GlobalActivity.getInstance()
                        .showSnackbarOnDrawer(
                                App.getStringById(R.string.player_name_copied),
                                963);
            }
        }
    }

    /**
     * On recreation the year, vid, tab and full name come from the saved bundle; on a fresh view
     * the arguments fill only fields still null, so picks made before the view was destroyed are
     * kept. The texts are set before setupRecyclers, and the presenter is attached before the
     * final loadTab so its answer can reach this view.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_player_details, container, false);
        ButterKnife.bind(this, view);
        setupAppBar(appBarLayout);
        addTextWatchers();
        imageLoader.loadBackground((String) imageBg.getTag(), imageBg);
        if (savedInstanceState != null) {
            year = savedInstanceState.getString("PlayerDetailsFragment_year");
            AppInit.setFifaVersion(year);
            vid = savedInstanceState.getString("PlayerDetailsFragment_vid");
            selectedTab = savedInstanceState.getInt("PlayerDetailsFragment_tab");
            fullName = savedInstanceState.getString("PlayerDetailsFragment_full_name");
            loadTab(selectedTab);
        } else {
            if (year == null) {
                year = getYearArg();
                AppInit.setFifaVersion(year);
            }
            if (vid == null) vid = getVidArg();
            if (selectedTab == -1) selectedTab = TAB_MAIN;
        }
        textYear.setText(yearLabelFor(year));
        textVersion.setText(versionLabelFor(vid));
        setupRecyclers();
        presenter.attachView(this);
        loadTab(selectedTab);
        // Only the main tab adds the tabs when it shows, so a view made again on another tab adds them here.
        if (selectedTab != TAB_MAIN && playerPage != null && playerPage.getPlayer() != null) {
            setupTabs(playerPage);
            TabLayout.Tab open = tabs.getTabAt(tabPosition);
            if (open != null) open.select();
        }
        // Shadow choice is made once per view, from the layout direction at that time.
        updateShadows();
        if (getActivity() != null) {
            clipboard =
                    (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance()
                .setSoftInputMode(32);
        bindEmojiViews();
        return view;
    }

    /**
     * Drops listeners, adapters and the clipboard, and clears tabsAdded and the comments paging so
     * the next view adds its tabs again and starts comments from page 1; the cached responses stay
     * for that view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        releaseAppBar();
        recyclerMain.removeOnScrollListener(directionListener);
        recyclerMain.removeOnScrollListener(scrollListener);
        recyclerMain.setLayoutManager(null);
        recyclerMain.setAdapter(null);
        unbindInputViews();
        recyclerCommon.setAdapter(null);
        recyclerCommon.setLayoutManager(null);
        similarListener = null;
        recyclerSimilar.setLayoutManager(null);
        recyclerSimilar.setAdapter(null);
        clipboard = null;
        votePresenter.detach();
        tabs.removeOnTabSelectedListener(tabListener);
        tabsAdded = false;
        page = 1;
        hasMore = false;
        GlobalActivity.getInstance().setKeyboardAdjustNothing();
        EmojiInputHelper.getInstance().detach();
    }

    /**
     * Saves the four values under the same keys onCreateView reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("PlayerDetailsFragment_year", year);
        outState.putString("PlayerDetailsFragment_vid", vid);
        outState.putInt("PlayerDetailsFragment_tab", selectedTab);
        outState.putString("PlayerDetailsFragment_full_name", fullName);
        super.onSaveInstanceState(outState);
    }

    /**
     * Does nothing before a player is loaded; otherwise it opens compare with the current year and
     * vid.
     */
    void openCompareTab() {
        if (player == null) return;
        navigator.openCompareForUser(
                String.valueOf(player.getPlayerid()), year, vid);
    }

    /**
     * Restarting at page 1 makes showComments replace the shown comment rows instead of appending.
     */
    @Override
    public void onSortChanged(String sort) {
        this.sort = sort;
        page = 1;
        loadPage();
    }

    @Override
    public void onItemClick(Object item) {
    }

    public void refreshPresenter() {
        presenter.refresh();
    }

    @Override
    public void lockScroll() {
        layoutManager.lock();
    }

    /**
     * Row 0 is the main info row when a player page has been built.
     */
    @Override
    public void refreshPlayerItem() {
        if (mainAdapter != null && mainAdapter.getItemCount() >= 1) {
            mainAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onComment(Comment comment) {
        presenter.handleComment(comment);
    }

    public boolean hasPendingRequest() {
        return presenter.isLoading();
    }

    @OnClick(R.id.image_year)
    void onClickImageYear() {
        onClickYear();
    }

    @OnClick(R.id.image_version)
    void onClickImageVersion() {
        onClickVersion();
    }

    @OnClick(R.id.image_history)
    void onClickImageHistory() {
        onClickVersion();
    }

    @OnClick(R.id.fab_scroll)
    public void onFabScroll() {
        scrollToTopAnimated();
    }

    /**
     * Redraws the stats row, which sits after the main info row and the ad row, if there is one.
     */
    public void refreshStats() {
        // Redraws every PlayerStatsItem row found in the main list.
        for (int i = 0; i < mainAdapter.getItemCount(); i++) if (mainAdapter.getItem(i) instanceof PlayerStatsItem) mainAdapter.notifyItemChanged(i);
    }

    private void unlockList() {
        layoutManager.unlock();
    }

    private void wrapHeader() {
        PlayerViewHelper.setHeightWrap(layoutHeader);
    }

    private void animateHeaderIn() {
        PlayerViewHelper.setLayoutTransitionEnabled(layoutHeader, true);
    }

    private void bindEmojiViews() {
        EmojiInputHelper.getInstance().bindViews(recyclerMain, viewKeyboardUp);
    }

    private void unbindInputViews() {
        EmojiInputHelper.getInstance().bindViews(null, null);
    }

    private void scrollToTopAnimated() {
        recyclerMain.post(() -> scrollToTop());
    }

    public void focusCommonList() {
        recyclerCommon.requestFocus();
    }

    /**
     * Shown only when the loaded player has a loan end date.
     */
    private void updateLoanHeader() {
        viewLoanHeader.setVisibility(
                player != null && player.getLoandateend() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Votes pass the cached page, which is null until the main tab has loaded.
     */
    @Override
    public void onPlayerUpvote() {
        presenter.upvotePlayer(playerPage);
    }

    @Override
    public void onPlayerDownvote() {
        presenter.downvotePlayer(playerPage);
    }

    /**
     * The panel is the replies panel that onComment opens over this screen.
     */
    public boolean isPanelExpanded() {
        // Returns false while there is no GlobalActivity.
        return GlobalActivity.getInstance() != null && GlobalActivity.getInstance().isPanelBusy();
    }

    public void collapsePanel() {
        GlobalActivity.getInstance().closeComments();
    }
}
