/*
 * Shows a two-column grid of league search results, narrowed by a chosen year and by text typed
 * into a search box. SearchPresenter drives it: after attachView, showRecent asks for the year ids
 * and the current selection, and the presenter calls back showRecent and showResults. Each year
 * change writes the selected id to three places: selectedYear, the SearchObserver that handles
 * item clicks, and AppInit's version setting. Year ids and their display labels are kept in two
 * parallel lists; the year dropdown picks a label and findYearId maps it back to an id.
 */
package com.syrovik.app.mvp.leagues;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import image.ImageLoader;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.util.PlayerViewHelper;

import app.fifa.AppInit;

import search.SearchObserver;
import search.SearchPresenter;
import search.SearchView;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

public class LeaguesFragment extends BaseFragment implements SearchView {
    @BindView(R.id.text_no_results) TextView textNoData;
    @BindView(R.id.text_screen_title) TextView textScreenTitle;
    @BindView(R.id.text_year) TextView textYear;

    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.image_bg) ImageView imageBg;
    @BindView(R.id.edit_search) EditText editSearch;
    @BindView(R.id.image_clear) ImageView imageClear;
    @BindView(R.id.layout_years) LinearLayout layoutYears;

    /**
     * Filled by the constructor's injection; onCreateView uses it to load the background.
     */
    ImageLoader imageLoader;

    private ItemListAdapter adapter;
    private SearchPresenter searchPresenter = new SearchPresenter();

    /**
     * Null until showRecent supplies a selection, and null again if a picked label has no matching
     * id.
     */
    private String selectedYear = null;
    /**
     * Parallel to yearLabels: label i is the formatted form of id i.
     */
    private List<String> yearIds;
    private List<String> yearLabels;

    private SearchObserver listener;

    public LeaguesFragment() {
        App.getAppComponent().inject(this);
    }

    /**
     * Linear search that returns the id at the index of the matching label, or null. For example,
     * labels [A, B] with ids [19, 20] give 20 for B.
     */
    private String findYearId(String label) {
        if (yearLabels == null) return null;

        for (int i = 0; i < yearLabels.size(); i++) {
            // The size check keeps the lookup inside yearIds even if the two lists differ in
            // length.
            if (yearLabels.get(i).equals(label) && yearIds.size() > i) {//Get corresponding year id
                return yearIds.get(i);
            }
        }

        return null;
    }

    private void setUpRecycler() {
        //Adapter for recycler
        listener = new SearchObserver(selectedYear);
        adapter = new ItemListAdapter(listener);

        //Layout manager for recycler
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    @Override public void showResults(List<ListItem> results) {
        adapter.updateItems(results);
        showNoData(adapter.getItemCount() == 0);
    }

    @Override
    public void showRecent(List<String> ids, String selected) {
        // Both the year list and a selection are required; otherwise the current state is left as
        // it is.
        if (ids == null || selected == null) return;

        // The new selection goes to the observer, the presenter and AppInit before the labels are
        // rebuilt.
        selectedYear = selected;
        if (listener != null) listener.setQuery(selectedYear);
        searchPresenter.search(selectedYear);
        AppInit.setFifaVersion(selectedYear);

        //Cache the year ids and labels
        yearIds = ids;
        yearLabels = new ArrayList<>();

        //Create labels from year integers
        for (String yearId : ids) {
            // Each label comes from the id parsed as an integer by parseIntSafe and formatted with
            // the fifa_year string. Labels keep the same order as the ids.
            yearLabels.add(String.format(App.getStringById(R.string.fifa_year), PlayerViewHelper.parseIntSafe(yearId)));
        }

        // With no years the year selector is hidden, although the search above has already run.
        if (ids.size() == 0) {
            textYear.setVisibility(View.GONE);
            return;
        }
        textYear.setVisibility(View.VISIBLE);
        // The shown text is built the same way as the labels, so it matches the selected id's
        // label, and onClickYear can filter it out by string comparison.
        textYear.setText(String.format(App.getStringById(R.string.fifa_year), PlayerViewHelper.parseIntSafe(selected)));
    }

    @OnClick(R.id.text_year) void onClickYear() {
        // The text colour depends on GlobalActivity's theme, so nothing opens without an instance.
        if (GlobalActivity.getInstance() == null) return;

        // A second tap closes an open dropdown.
        if (layoutYears.getVisibility() == View.VISIBLE) {
            layoutYears.setVisibility(View.GONE);
            return;
        }
        if (yearLabels == null || yearLabels.size() == 0) return;

        //Text color resource
        int textColorResId = GlobalActivity.getInstance().isDarkTheme()? R.color.text_primary_lt : R.color.text_primary_dk;

        // The dropdown lists every label except the one currently shown, compared as text.
        List<String> filtered = new ArrayList<>();//Filter out selected year
        for (String year : yearLabels) {
            if (!year.equals(textYear.getText().toString())) {
                filtered.add(year);
            }
        }

        PlayerViewHelper.populateTextList(
                layoutYears,
                filtered,
                textColorResId,
                R.dimen.txt_14sp,
                new PlayerViewHelper.TextPickListener() {
                    @Override public void onItemPicked(Object obj) {
                        // The items are the label strings passed in filtered, so this cast holds.
                        String text = (String) obj;

                        textYear.setText(text);

                        //Dismiss layout
                        layoutYears.setVisibility(View.GONE);

                        //Get id from the current string
                        selectedYear = findYearId(text);
                        if (listener != null) listener.setQuery(selectedYear);

                        AppInit.setFifaVersion(selectedYear);

                        //Clear search text
                        onImageClear();
                    }
                });
        layoutYears.setVisibility(View.VISIBLE);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        //Inflate
        View view = inflater.inflate(R.layout.fragment_leagues, container, false);
        ButterKnife.bind(this, view);

        textScreenTitle.setText(App.getStringById(R.string.leagues_title)); //Screen title

        setupAppBar(appBarLayout);

        //Background image
        imageLoader.loadBackground((String) imageBg.getTag(), imageBg);

        //Recycler
        setUpRecycler();

        //Search functionality
        setUpSearchWatcher();
        // The view is attached before showRecent so the presenter's callbacks can reach it.
        searchPresenter.attachView(this);
        searchPresenter.showRecent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        searchPresenter.detachView();
    }

    @OnClick(R.id.image_clear) public void onImageClear() {
        // If the box held text, the watcher also runs search(selectedYear) on this change.
        editSearch.setText("");

        searchPresenter.search(selectedYear);
    }

    private void setUpSearchWatcher() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText = s == null? "" : s.toString();

                imageClear.setVisibility(currentText.isEmpty()? View.GONE : View.VISIBLE);
                // Filtering starts at three characters; one or two characters only change the
                // clear icon.
                if (currentText.length() > 2) {
                    searchPresenter.filter(currentText);
                }
                else if (currentText.length() == 0 && before > 0) {
                    searchPresenter.search(selectedYear);
                }
            }

            @Override public void afterTextChanged(Editable editable) {}
        });
    }

    @OnClick(R.id.image_year) void onClickImageYear() {
        // Tapping the year icon does exactly what tapping the year text does.
        onClickYear();
    }

    public void showNoData(boolean show) {
        textNoData.setVisibility(show? View.VISIBLE : View.GONE);
    }
}
