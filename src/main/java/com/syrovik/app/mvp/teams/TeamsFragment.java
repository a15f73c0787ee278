/*
 * Shows a searchable list of teams and lets the user narrow it by year, gender, twelve min/max
 * ranges and a sort key and direction, in either table or cards layout. Filter, sort, search and
 * year changes end in a call on TeamsListPresenter that carries the current gender, ranges,
 * orderKey, descending and tableMode fields. The presenter answers through the TeamsListView
 * callbacks showSuggestions, showTeams, hideLoading and selectTab. onCreateView builds the adapter
 * before attaching the presenter, so those callbacks find it ready, and onDestroyView detaches the
 * presenter and drops the adapter. Filters and sort options live in a bottom sheet that the search
 * field, the top divider and list scrolling open or close.
 */
package com.syrovik.app.mvp.teams;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.CommonEditMinMax;
import com.syrovik.app.common.ui.LockableLinearLayoutManager;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import image.ImageLoader;
import app.fifa.AppInit;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.search.SearchPresenter;
import app.search.TeamsListPresenter;
import app.search.TeamsListView;
import app.util.PlayerViewHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TeamsFragment extends BaseFragment implements TeamsListView {
    /**
     * Filled by the injection in the constructor, so it is ready before onCreateView loads the
     * background.
     */
    @Inject ImageLoader imageLoader;
    @BindView(R.id.image_bg) ImageView imageBg;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.text_screen_pre_title) TextView textScreenPreTitle;
    @BindView(R.id.text_screen_title) TextView textScreenTitle;
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.text_no_results) TextView textNoData;
    @BindView(R.id.edit_search) EditText editSearch;
    @BindView(R.id.image_clear) ImageView imageClear;
    @BindView(R.id.text_year) TextView textYear;
    @BindView(R.id.layout_years) LinearLayout layoutYears;
    @BindView(R.id.switch_cards_table) SwitchCompat switchCardsTable;
    @BindView(R.id.text_all_gender) TextView textAllGender;
    @BindView(R.id.text_men) TextView textMen;
    @BindView(R.id.text_women) TextView textWomen;
    @BindView(R.id.layout_filters_panel) ViewGroup layoutFiltersPanel;
    @BindView(R.id.layout_filters) ViewGroup layoutFilters;
    @BindView(R.id.layout_values_left) ViewGroup layoutValuesLeft;
    @BindView(R.id.layout_values_right) ViewGroup layoutValuesRight;
    @BindView(R.id.layout_order_values) ViewGroup layoutOrderValues;
    @BindView(R.id.image_desc) AppCompatImageView imageDesc;
    @BindView(R.id.text_desc) TextView textDesc;
    @BindView(R.id.image_asc) AppCompatImageView imageAsc;
    @BindView(R.id.text_asc) TextView textAsc;
    @BindView(R.id.edit_worth) CommonEditMinMax editWorth;
    @BindView(R.id.edit_budget) CommonEditMinMax editBudget;
    @BindView(R.id.edit_foundation_year) CommonEditMinMax editFoundationYear;
    @BindView(R.id.edit_stadium_capacity) CommonEditMinMax editStadiumCapacity;
    @BindView(R.id.edit_ovr) CommonEditMinMax editOvr;
    @BindView(R.id.edit_attack) CommonEditMinMax editAttack;
    @BindView(R.id.edit_midfield) CommonEditMinMax editMidfield;
    @BindView(R.id.edit_defense) CommonEditMinMax editDefense;
    @BindView(R.id.edit_youth_development) CommonEditMinMax editYouthDevelopment;
    @BindView(R.id.edit_profitability) CommonEditMinMax editProfitability;
    @BindView(R.id.edit_intl_prestige) CommonEditMinMax editIntlPrestige;
    @BindView(R.id.edit_avg_age) CommonEditMinMax editAvgAge;
    @BindView(R.id.layout_bottom_filters) ViewGroup layoutBottomFilters;
    @BindView(R.id.scroll_filters) ScrollView scrollFilters;
    @BindView(R.id.divider_filters) View dividerFilters;
    @BindView(R.id.divider_order) View dividerOrder;

    /**
     * null means no gender filter; the handlers below set it to "man" or "woman", and
     * updateGenderColors highlights the all option for null or for any other value.
     */
    private String gender = null;
    /**
     * Created with the fragment, so it outlives each view: it is attached in onCreateView and
     * detached in onDestroyView.
     */
    private TeamsListPresenter presenter = new TeamsListPresenter();
    private ItemListAdapter adapter;
    /**
     * The sort-key labels built by populateOrderLabels, in label order; highlightOrderLabel
     * recolours them by matching their text.
     */
    private ArrayList<TextView> filterViews = new ArrayList<>();
    /**
     * Holds the displayed text of the chosen sort label itself, not a separate id; that text is
     * what sortBy and applyFilters receive.
     */
    private String orderKey;
    private boolean descending = true;
    /**
     * true for table layout; the switch sets it to the inverse of its checked state, and it is
     * passed to each presenter call so results come back in the matching layout.
     */
    private boolean tableMode = true;
    /**
     * The year value sent to the presenter, taken from yearValues, not the formatted label shown
     * in textYear.
     */
    private String year = null;
    /**
     * yearValues and yearLabels are index-aligned: label i is the formatted text of value i, which
     * findYearValue relies on to map a picked label back to its value.
     */
    private List<String> yearValues;
    private List<String> yearLabels;
    /**
     * Shared with the adapter; its query is kept equal to the selected year.
     */
    private SearchPresenter filterState;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Set while showTeams jumps the list to the top, so the scroll events this causes do not
     * collapse the bottom sheet.
     */
    private boolean awaitingScroll = false;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Ignores the programmatic scroll to the top that follows new results.
            if (awaitingScroll)
                return;

            // A user scroll of the list closes an expanded filter sheet; toggling from the
            // expanded state always collapses it.
            if (isBottomSheetExpanded())
                toggleBottomSheet();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    public TeamsFragment() {
        // Injection runs at construction, so imageLoader is set before any lifecycle call.
        App.getAppComponent().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_teams, container, false);
        // Binding must precede every setup call below, since each of them touches the bound views.
        ButterKnife.bind(this, view);

        // The loader is given the String tag of imageBg as the image to load into it.
        imageLoader.loadBackground((String) imageBg.getTag(), imageBg);
        textScreenPreTitle.setText(App.getStringById(R.string.career_mode));
        textScreenTitle.setText(App.getStringById(R.string.teams_title));

        setupAppBar(appBarLayout);

        // setupRecycler creates the adapter and filterState, which the presenter callbacks and
        // showSuggestions use, so it runs before the presenter is attached; setupSearch also sets
        // orderKey before any sort or filter call can read it.
        setupRecycler();
        setupSearch();
        setupCardsSwitch();
        updateGenderColors();

        // The view must be attached before showCachedPage, because the presenter answers through
        // this fragment's callbacks.
        presenter.attachView(this);
        presenter.showCachedPage();

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Teardown order: empty the adapter, stop presenter callbacks, then unhook the recycler so
        // it keeps no layout manager, adapter or scroll listener from this view.
        adapter.clear();
        presenter.detachView();
        releaseAppBar();
        recycler.setLayoutManager(null);
        recycler.setAdapter(null);
        recycler.removeOnScrollListener(scrollListener);

        // Because these are nulled, hideLoading checks adapter for null.
        adapter = null;
        layoutManager = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showTeams(List<ListItem> items, boolean isThereMore) {
        adapter.updateItems(items);

        // After fresh results the list jumps to row 0; the flag is cleared only by a posted
        // runnable, so scroll events raised by the jump before that runnable runs are ignored.
        if (adapter.getItemCount() > 0) {
            awaitingScroll = true;
            recycler.scrollToPosition(0);
            recycler.post(this::clearScrollFlag);
        }

        // The empty-state text depends on the items passed in, while the jump above depends on the
        // adapter's count after updateItems.
        textNoData.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // adapter is null between onDestroyView and the next onCreateView.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuggestions(List<String> years, String lastYear) {
        // Nothing changes unless both the year list and the latest year are given.
        if (years == null || lastYear == null)
            return;

        // A year passed in the fragment arguments wins over the latest year the presenter reports;
        // the chosen value then becomes the adapter query and the app-wide version.
        this.year = getYearId() != null ? getYearId() : lastYear;

        if (filterState != null)
            filterState.setQuery(year);

        // Teams are requested before the label lists are rebuilt; loadTeams receives the league id
        // from the arguments, or null when none was given.
        presenter.loadTeams(tableMode, year, getLeagueId());

        AppInit.setFifaVersion(year);

        this.yearValues = years;
        this.yearLabels = new ArrayList<>();

        // Each label is the fifa_year format string filled with the integer parsed from the
        // matching value, keeping label i paired with value i.
        for (String y : years)
            yearLabels.add(
                String.format(App.getStringById(R.string.fifa_year), PlayerViewHelper.parseIntSafe(y)));

        // An empty list hides the year selector; otherwise it shows the label for the chosen year,
        // formatted the same way as the list entries so onClickYear can match it by text.
        if (years.size() == 0) {
            textYear.setVisibility(View.GONE);
        } else {
            textYear.setVisibility(View.VISIBLE);
            textYear.setText(
                String.format(App.getStringById(R.string.fifa_year), PlayerViewHelper.parseIntSafe(year)));
        }
    }

    @Override
    public void selectTab(int pos) {
        // Redraws only the row at pos.
        adapter.notifyItemChanged(pos);
    }

    @OnClick(R.id.divider_top)
    public void onBottomPanel() {
        toggleBottomSheet();
    }

    @OnClick(R.id.edit_search)
    public void onEditSearch() {
        expandBottomSheet();
    }

    public void toggleBottomSheet() {
        // Only the collapsed and expanded states are switched; a sheet that is dragging, settling
        // or in any other state is left as it is.
        BottomSheetBehavior bsb = BottomSheetBehavior.from(layoutBottomFilters);
        int state = bsb.getState();

        if (state == BottomSheetBehavior.STATE_COLLAPSED)
            bsb.setState(BottomSheetBehavior.STATE_EXPANDED);
        else if (state == BottomSheetBehavior.STATE_EXPANDED)
            bsb.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void collapseBottomSheet() {
        BottomSheetBehavior bsb = BottomSheetBehavior.from(layoutBottomFilters);
        bsb.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public boolean isBottomSheetExpanded() {
        BottomSheetBehavior bsb = BottomSheetBehavior.from(layoutBottomFilters);
        return bsb.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void expandBottomSheet() {
        BottomSheetBehavior bsb = BottomSheetBehavior.from(layoutBottomFilters);

        // Expands only from collapsed, so repeated taps or focus changes on the search field do
        // nothing while the sheet is open; the window is first set to adjust nothing for the
        // keyboard.
        if (bsb.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            GlobalActivity.getInstance().setKeyboardAdjustNothing();
            bsb.setState(BottomSheetBehavior.STATE_EXPANDED);

            // When the filters panel is open, the soft input mode switches to pan one second
            // later.
            if (layoutFiltersPanel.getVisibility() == View.VISIBLE)
                layoutFiltersPanel.postDelayed(TeamsFragment::expandFilters, 1000);
        }
    }

    /**
     * Static, so the delayed runnable reaches the activity through GlobalActivity.getInstance()
     * and holds no reference to this fragment.
     */
    private static void expandFilters() {
        GlobalActivity.getInstance().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @OnClick(R.id.layout_filters_header)
    public void onFiltersHeader() {
        toggleFilters();
    }

    /**
     * Both headers call toggleFilters, so tapping either one swaps which of the two sections is
     * visible.
     */
    @OnClick(R.id.layout_order_header)
    public void onOrderHeader() {
        toggleFilters();
    }

    @OnClick(R.id.image_year)
    void onClickImageYear() {
        onClickYear();
    }

    @OnClick(R.id.image_clear)
    public void onImageClear() {
        // Emptying the field also hides the clear icon through the text watcher. The length check
        // there means no search is sent, so showAll restores the list.
        editSearch.setText("");
        // Reloads the unfiltered list in the current layout mode.
        presenter.showAll(tableMode);
    }

    @OnClick(R.id.reset_filter_button)
    public void onResetFilters() {
        // Every range is cleared and gender reset before onApplyFilters reads them, so the
        // presenter receives the cleared values together with the current sort key, direction and
        // layout mode.
        editWorth.clear();
        editBudget.clear();
        editFoundationYear.clear();
        editStadiumCapacity.clear();
        editOvr.clear();
        editAttack.clear();
        editMidfield.clear();
        editDefense.clear();
        editYouthDevelopment.clear();
        editProfitability.clear();
        editIntlPrestige.clear();
        editAvgAge.clear();
        gender = null;
        updateGenderColors();
        onApplyFilters();
    }

    @OnClick(R.id.apply_filter_button)
    public void onApplyFilters() {
        // Closes the sheet first, then sends the twelve ranges as min and max pairs, followed by
        // gender's matching sort key, direction and layout.
        collapseBottomSheet();

        presenter.applyFilters(gender, editWorth.getMin(), editWorth.getMax(), editBudget.getMin(),
            editBudget.getMax(), editFoundationYear.getMin(), editFoundationYear.getMax(),
            editStadiumCapacity.getMin(), editStadiumCapacity.getMax(), editOvr.getMin(),
            editOvr.getMax(), editAttack.getMin(), editAttack.getMax(), editMidfield.getMin(),
            editMidfield.getMax(), editDefense.getMin(), editDefense.getMax(),
            editYouthDevelopment.getMin(), editYouthDevelopment.getMax(),
            editProfitability.getMin(), editProfitability.getMax(), editIntlPrestige.getMin(),
            editIntlPrestige.getMax(), editAvgAge.getMin(), editAvgAge.getMax(), orderKey,
            descending, tableMode);
    }

    @OnClick(R.id.text_year)
    void onClickYear() {
        // The theme check below needs the activity.
        if (GlobalActivity.getInstance() == null)
            return;

        // A second tap on the year text closes an open dropdown.
        if (layoutYears.getVisibility() == View.VISIBLE) {
            layoutYears.setVisibility(View.GONE);

            return;
        }

        // Nothing to show until showSuggestions has built the labels.
        if (yearLabels == null || yearLabels.size() == 0)
            return;

        int consColor = GlobalActivity.getInstance().isDarkTheme() ? R.color.text_primary_lt :
                                                                     R.color.text_primary_dk;
        List<String> filteredYears = new ArrayList<>();

        // The dropdown lists every label except the one shown. Example: labels A, B, C with B
        // shown gives A and C; picking C sets textYear to C and, through findYearValue, year to
        // the value at index 2.
        for (String yr : yearLabels) {
            if (!yr.equals(textYear.getText().toString()))
                filteredYears.add(yr);
        }

        PlayerViewHelper.populateTextList(layoutYears, filteredYears, consColor, R.dimen.txt_14sp,
            new PlayerViewHelper.TextPickListener() {
                @Override
                public void onItemPicked(Object item) {
                    textYear.setText((String) item);
                    layoutYears.setVisibility(View.GONE);
                    // Maps the picked label back to its value; the adapter query and app version
                    // are updated before teams reload for that year.
                    year = findYearValue((String) item);

                    if (filterState != null)
                        filterState.setQuery(year);

                    AppInit.setFifaVersion(year);
                    presenter.loadTeams(tableMode, year, getLeagueId());
                }
            });

        layoutYears.setVisibility(View.VISIBLE);
    }

    private void setupSearch() {
        // Focusing the search field opens the filter sheet, the same as tapping it.
        editSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                expandBottomSheet();
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon follows whether the field has any text.
                String query = charSequence == null ? "" : charSequence.toString();
                imageClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);

                // Searches start at three characters; shorter text, including the emptied field,
                // sends no request. Example: "ab" only shows the clear icon, "abc" calls
                // searchByName.
                if (query.length() > 2)
                    presenter.searchByName(query, tableMode);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The sort key starts as the text of the default label, which populateOrderLabels also
        // uses as its first entry.
        orderKey = App.getStringById(R.string.teams_default);

        highlightOrderLabel(orderKey);
        populateOrderLabels();
        editWorth.setInputType(752);
    }

    private void setupRecycler() {
        // year is null on the first view and keeps its last value when the view is recreated,
        // since the field belongs to the fragment; showSuggestions and the year dropdown later
        // update the query.
        filterState = new SearchPresenter(year);
        adapter = new ItemListAdapter(filterState);
        layoutManager = new LockableLinearLayoutManager(
            App.getInstance().getApplicationContext());
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(scrollListener);

        // Touching the list hides the keyboard; returning false leaves the touch to the recycler
        // so scrolling still works.
        recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GlobalActivity.getInstance().hideKeyboard();

                return false;
            }
        });
    }

    // <editor-fold desc="Filters">
    private void updateOrderColors() {
        if (GlobalActivity.getInstance() == null)
            return;

        int selColor;
        int defColor;

        if (GlobalActivity.getInstance().isDarkTheme()) {
            selColor = App.getColorOrTransparent(R.color.filter_selection_lt);
            defColor = App.getColorOrTransparent(R.color.text_primary_lt);
        } else {
            selColor = App.getColorOrTransparent(R.color.filter_selection_dk);
            defColor = App.getColorOrTransparent(R.color.text_primary_dk);
        }

        // The selected direction gets the selection colour on both its text and its icon, the
        // other the default colour; both colours come from theme-dependent resources.
        if (descending) {
            textDesc.setTextColor(selColor);
            textAsc.setTextColor(defColor);

            PlayerViewHelper.setTint(imageDesc, selColor);
            PlayerViewHelper.setTint(imageAsc, defColor);
        } else {
            textDesc.setTextColor(defColor);
            textAsc.setTextColor(selColor);
            PlayerViewHelper.setTint(imageDesc, defColor);
            PlayerViewHelper.setTint(imageAsc, selColor);
        }
    }

    private void updateGenderColors() {
        int selColor;
        int defColor;

        if (GlobalActivity.getInstance().isDarkTheme()) {
            selColor = App.getColorOrTransparent(R.color.filter_selection_lt);
            defColor = App.getColorOrTransparent(R.color.text_secondary_lt);
        } else {
            selColor = App.getColorOrTransparent(R.color.filter_selection_dk);
            defColor = App.getColorOrTransparent(R.color.text_secondary_dk);
        }

        if (gender == null) {
            textAllGender.setTextColor(selColor);
            textMen.setTextColor(defColor);
            textWomen.setTextColor(defColor);
        } else if (gender.equals("man")) {
            textAllGender.setTextColor(defColor);
            textMen.setTextColor(selColor);
            textWomen.setTextColor(defColor);
        } else if (gender.equals("woman")) {
            textAllGender.setTextColor(defColor);
            textMen.setTextColor(defColor);
            textWomen.setTextColor(selColor);
        } else {
            textAllGender.setTextColor(selColor);
            textMen.setTextColor(defColor);
            textWomen.setTextColor(defColor);
        }
    }

    private void toggleFilters() {
        // The filters panel and the order values are shown alternately, each with its divider.
        if (layoutFiltersPanel.getVisibility() == View.GONE) {
            showFilters();
            hideOrderValues();
        } else {
            hideFilters();
            showOrderValues();
        }
    }

    private void showFilters() {
        dividerFilters.setVisibility(View.VISIBLE);
        layoutFiltersPanel.setVisibility(View.VISIBLE);
        // With the filters panel open the keyboard pans the window, and hideFilters sets adjust
        // nothing again; scrollFilters returns to its top on each opening.
        GlobalActivity.getInstance().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        scrollFilters.fullScroll(View.FOCUS_UP);
    }

    private void hideFilters() {
        dividerFilters.setVisibility(View.GONE);
        layoutFiltersPanel.setVisibility(View.GONE);
        GlobalActivity.getInstance().setKeyboardAdjustNothing();
    }

    private void showOrderValues() {
        dividerOrder.setVisibility(View.VISIBLE);
        layoutOrderValues.setVisibility(View.VISIBLE);
    }

    private void hideOrderValues() {
        dividerOrder.setVisibility(View.GONE);
        layoutOrderValues.setVisibility(View.GONE);
    }

    private void highlightOrderLabel(String label) {
        int selColor, defColor;

        if (GlobalActivity.getInstance().isDarkTheme()) {
            selColor = App.getColorOrTransparent(R.color.filter_selection_lt);
            defColor = App.getColorOrTransparent(R.color.text_primary_lt);
        } else {
            selColor = App.getColorOrTransparent(R.color.filter_selection_dk);
            defColor = App.getColorOrTransparent(R.color.text_primary_dk);
        }

        // Labels are matched by displayed text, so only labels equal to the given key get the
        // selection colour.
        for (TextView txt : filterViews) {
            if (txt.getText().toString().equals(label))
                txt.setTextColor(selColor);
            else
                txt.setTextColor(defColor);
        }
    }

    private void populateOrderLabels() {
        // Clearing first keeps filterViews in step with the views in the two columns if this runs
        // again.
        filterViews.clear();
        layoutValuesLeft.removeAllViews();
        layoutValuesRight.removeAllViews();

        String[] labelsArr = {
            App.getStringById(R.string.teams_default), App.getStringById(R.string.teams_name),
            App.getStringById(R.string.teams_worth), App.getStringById(R.string.teams_budget),
            App.getStringById(R.string.teams_foundation_year),
            App.getStringById(R.string.teams_stadium_capacity),
            App.getStringById(R.string.teams_ovr), App.getStringById(R.string.teams_attack),
            App.getStringById(R.string.teams_midfield), App.getStringById(R.string.teams_defense),
            App.getStringById(R.string.teams_youth_development),
            App.getStringById(R.string.teams_profitability),
            App.getStringById(R.string.teams_intl_prestige),
            App.getStringById(R.string.teams_avg_age)};

        int labelsCount = labelsArr.length;
        // With 14 labels, half is round(7.0) = 7, so seven go left and seven right; with 13 it
        // would be round(6.5) = 7, putting seven left and six right.
        int half = Math.round((float) labelsCount / 2);
        int currentColumn = 1;

        for (String label : labelsArr) {
            TextView txt = new TextView(layoutFilters.getContext());
            filterViews.add(txt);
            applyLabelStyle(txt);
            txt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
            txt.setText(label);
            PlayerViewHelper.setMarginsOrKeep(txt, null, PlayerViewHelper.dpToPx(4.0F), null,
                PlayerViewHelper.dpToPx(4.0F));
            txt.setGravity(Gravity.CENTER);
            txt.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a label makes its text the sort key and resorts at once in the
                        // current direction and layout.
                        orderKey = txt.getText().toString();

                        highlightOrderLabel(orderKey);
                        presenter.sortBy(orderKey, descending, tableMode);
                    }
                });

            // First half of the labels goes to the left column, the rest to the right one
            if (currentColumn <= half) {
                layoutValuesLeft.addView(txt);
                currentColumn++;
            } else {
                layoutValuesRight.addView(txt);
            }
        }
    }

    private void applyLabelStyle(TextView txt) {
        // Picks the dark or light filter-item style; Android M and later take the style alone,
        // while earlier versions need the context variant of setTextAppearance.
        if (GlobalActivity.getInstance().isDarkTheme())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                txt.setTextAppearance(R.style.TextFilterItemDark);
            else
                txt.setTextAppearance(txt.getContext(), R.style.TextFilterItemDark);
        else
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            txt.setTextAppearance(R.style.TextFilterItemLight);
        else
            txt.setTextAppearance(txt.getContext(), R.style.TextFilterItemLight);
    }
    // </editor-fold>

    @OnClick(R.id.text_all_gender)
    public void onTextAllGender() {
        // Each gender option sets the field, recolours the three options and reapplies all filters
        // at once, which also collapses the sheet.
        gender = null;
        updateGenderColors();
        onApplyFilters();
    }

    @OnClick(R.id.text_men)
    public void onTextMen() {
        gender = "man";
        updateGenderColors();
        onApplyFilters();
    }

    @OnClick(R.id.text_women)
    public void onTextWomen() {
        gender = "woman";
        updateGenderColors();
        onApplyFilters();
    }

    @OnClick(R.id.layout_desc)
    public void onLayoutDesc() {
        // Both direction handlers keep orderKey and resort with the new direction.
        descending = true;
        updateOrderColors();
        presenter.sortBy(orderKey, descending, tableMode);
    }

    @OnClick(R.id.layout_asc)
    public void onLayoutAsc() {
        descending = false;
        updateOrderColors();
        presenter.sortBy(orderKey, descending, tableMode);
    }

    private String findYearValue(String displayYear) {
        // Returns null when labels are not built, when no label matches, or when yearValues has no
        // entry at the matching index.
        if (yearLabels == null)
            return null;

        for (int i = 0; i < yearLabels.size(); i++)
            if (yearLabels.get(i).equals(displayYear))
                if (yearValues.size() > i)
                    return yearValues.get(i);

        return null;
    }

    private String getLeagueId() {
        // Returns the league id from the fragment arguments, or null when there are no arguments
        // or no such key; getYearId below works the same way.
        if (getArguments() != null &&
            getArguments().containsKey("TeamsFragment_league_id"))
            return getArguments().getString("TeamsFragment_league_id");

        return null;
    }

    private String getYearId() {
        if (getArguments() != null &&
            getArguments().containsKey("TeamsFragment_year_id"))
            return getArguments().getString("TeamsFragment_year_id");

        return null;
    }

    // <editor-fold desc="Cards/Table switch">
    private void setupCardsSwitch() {
        // A checked switch means cards and an unchecked one table; the full filter set is resent
        // so the current results come back in the new layout.
        switchCardsTable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tableMode = !isChecked;

                presenter.applyFilters(gender, editWorth.getMin(), editWorth.getMax(), editBudget.getMin(),
                    editBudget.getMax(), editFoundationYear.getMin(),
                    editFoundationYear.getMax(), editStadiumCapacity.getMin(),
                    editStadiumCapacity.getMax(), editOvr.getMin(), editOvr.getMax(),
                    editAttack.getMin(), editAttack.getMax(), editMidfield.getMin(),
                    editMidfield.getMax(), editDefense.getMin(), editDefense.getMax(),
                    editYouthDevelopment.getMin(), editYouthDevelopment.getMax(),
                    editProfitability.getMin(), editProfitability.getMax(),
                    editIntlPrestige.getMin(), editIntlPrestige.getMax(), editAvgAge.getMin(),
                    editAvgAge.getMax(), orderKey, descending, tableMode);
            }
        });
    }
    // </editor-fold>

    private void clearScrollFlag() {
        // Runs posted from showTeams, letting later user scrolls collapse the sheet again.
        awaitingScroll = false;
    }
}
