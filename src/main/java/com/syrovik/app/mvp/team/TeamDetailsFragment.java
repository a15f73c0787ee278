/*
 * A screen showing one team's details, with pickers for a year and for a version within that year.
 * onCreateView reads the team id, year and version from the arguments, prepares the tabbed pager,
 * attaches the presenter and asks it to load details. Results come back through the
 * TeamDetailsView callbacks: showYears builds the year labels, onVersionsLoaded builds the version
 * labels for the selected year, and onDetailsLoaded fills the header and pager. Picking a year or
 * version updates the selection, pushes it into the activity-scoped SearchViewModel and reloads
 * through the presenter. onDestroyView resets the shared model, pager and presenter so a later
 * view starts clean.
 */
package com.syrovik.app.mvp.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.LockableViewPager;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import teamdetails.TeamDetailsPresenter;
import teamdetails.TeamDetailsView;
import teamdetails.TeamPagerAdapter;

import app.model.squad.PlayerVersion;
import app.search.SearchViewModel;
import app.util.PlayerViewHelper;
import image.ImageLoader;
import teamdata.PlayerSquad;

import app.fifa.AppInit;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamDetailsFragment extends BaseFragment implements TeamDetailsView {

	@BindView(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@BindView(R.id.layout_versions)
	LinearLayout layoutVersions;

	@BindView(R.id.layout_years)
	LinearLayout layoutYears;

	@BindView(R.id.tabs)
	TabLayout tabs;

	@BindView(R.id.text_screen_title)
	TextView textScreenTitle;

	@BindView(R.id.text_year)
	TextView textYear;

	@BindView(R.id.text_version)
	TextView textVersion;

	@BindView(R.id.view_pager)
	LockableViewPager viewPager;

	@BindView(R.id.image_bg)
	ImageView imageBg;

	@BindView(R.id.image_header)
	ImageView imageHeader;

	/**
	 * Versions keyed by raw year value, set only by onVersionsLoaded; for the selected year, each
	 * list is index-aligned with versionLabels.
	 */
	HashMap<String, List<PlayerVersion>> versionsByYear;

	ImageLoader imageLoader;

	private SearchViewModel viewModel;

	/**
	 * Holds a raw year value, not its display label; starts from the argument each time the view
	 * is created.
	 */
	private String selectedYear = null;
	/**
	 * Holds a version id as formatted by formatIdOrDash, not its display label.
	 */
	private String selectedVersion = null;

	/**
	 * yearValues and yearLabels are parallel: yearLabels[i] is formatted from yearValues[i], and
	 * findYearValue depends on that order.
	 */
	private List<String> yearValues;
	private List<String> yearLabels;

	/**
	 * Rebuilt for the selected year in onVersionsLoaded, in the same order as
	 * versionsByYear.get(selectedYear).
	 */
	private List<String> versionLabels;

	/**
	 * Created once per fragment instance, so it outlives view recreation; attachView and
	 * detachView pair it with each view.
	 */
	private TeamDetailsPresenter presenter = new TeamDetailsPresenter();
	/**
	 * Null until the first details arrive, and reset to null when the view is destroyed.
	 */
	private TeamPagerAdapter pagerAdapter = null;

	public TeamDetailsFragment() {
		App.getAppComponent().inject(this);
	}

	private String getTeamId() {
		if (getArguments() != null && getArguments().containsKey("TeamDetailsFragment_team_id")) {
			return getArguments().getString("TeamDetailsFragment_team_id");
		}
		return null;
	}

	// Maps a version label of the selected year back to its version id.
	private String findVersionValue(String label) {
		// Label i was built from version i of the same year, so the label's index picks the
		// version; for labels [A, B], "B" gives index 1 and the formatted id of versions.get(1).
		// The first equal label wins, and an unknown label gives null.
		if (versionLabels == null || versionsByYear == null || !versionsByYear.containsKey(selectedYear))
			return null;

		List<PlayerVersion> versions = versionsByYear.get(selectedYear);
		if (versions == null)
			return null;

		for (int i = 0; i < versionLabels.size(); i++) {
			if (versionLabels.get(i).equals(label)) {
				// Guards against versionLabels having been built from a longer list than the
				// current one.
				if (versions.size() > i)
					return PlayerViewHelper.formatIdOrDash(versions.get(i).getVid());
			}
		}

		return null;
	}

	// Maps a displayed year label back to its raw year value.
	private String findYearValue(String label) {
		// yearValues is assigned together with yearLabels in showYears, so it is non-null here.
		if (yearLabels == null)
			return null;

		for (int i = 0; i < yearLabels.size(); i++) {
			if (yearLabels.get(i).equals(label)) {
				if (yearValues.size() > i)
					return yearValues.get(i);
			}
		}

		return null;
	}

	// Maps a version id to its label, falling back to the first label.
	private String findVersionLabel(String value) {
		// Finds the version whose formatted id equals value and returns its label; any miss,
		// including a null value or year, falls back to the first label, or "" when there are
		// none.
		if (value != null && versionsByYear != null && selectedYear != null && versionsByYear.containsKey(selectedYear)) {
			for (PlayerVersion version : versionsByYear.get(selectedYear))
				if (PlayerViewHelper.formatIdOrDash(version.getVid()).equals(value))
					return PlayerViewHelper.formatBirthDate(version);

			return versionLabels != null && versionLabels.size() > 0 ? versionLabels.get(0) : "";
		}

		return versionLabels != null && versionLabels.size() > 0 ? versionLabels.get(0) : "";
	}

	private String getVersionArgument() {
		if (getArguments() != null && getArguments().containsKey("TeamDetailsFragment_team_version")) {
			return getArguments().getString("TeamDetailsFragment_team_version");
		}
		return null;
	}

	private List<String> getVersionLabels(String year) {
		List<String> labels = new ArrayList<>();
		if (versionsByYear != null && versionsByYear.containsKey(year)) {
			// Returns an empty list, never null, for an unknown year or a missing map, so callers
			// can read its size directly.
			for (PlayerVersion version : versionsByYear.get(year))
				labels.add(PlayerViewHelper.formatBirthDate(version));
		}
		return labels;
	}

	private String getYearArgument() {
		if (getArguments() != null && getArguments().containsKey("TeamDetailsFragment_team_year")) {
			return getArguments().getString("TeamDetailsFragment_team_year");
		}
		return null;
	}

	@OnClick(R.id.image_history)
	void onClickImageHistory() {
		onClickVersion();
	}

	@OnClick(R.id.image_version)
	void onClickImageVersion() {
		onClickVersion();
	}

	@OnClick(R.id.image_year)
	void onClickImageYear() {
		onClickYear();
	}

	@OnClick(R.id.text_version)
	void onClickVersion() {
		// The picker needs the activity to choose a theme colour, so the click is ignored without
		// it.
		if(GlobalActivity.getInstance() == null)
			return;

		// A second tap on an open list only closes it.
		if (layoutVersions.getVisibility() == View.VISIBLE) {
			layoutVersions.setVisibility(View.GONE);
			return;
		}

		if (versionLabels == null || versionLabels.size() == 0)
			return;

		int textColor = GlobalActivity.getInstance().isDarkTheme() ? R.color.text_primary_lt : R.color.text_primary_dk;

		// The label already shown is left out of the choices: with labels A, B, C and B shown, the
		// list offers A and C.
		List<String> labels = new ArrayList<>();
		for (String label : versionLabels)
			if (!label.equals(textVersion.getText().toString()))
				labels.add(label);

		PlayerViewHelper.populateTextList(layoutVersions, labels, textColor, R.dimen.txt_14sp, new PlayerViewHelper.TextPickListener() {
			@Override
			public void onItemPicked(Object object) {
				String item = (String) object;

				textVersion.setText(item);
				layoutVersions.setVisibility(View.GONE);

				// The picked label is mapped back to its id, which is shared as the sort key and
				// used for the reload with the current year.
				selectedVersion = findVersionValue(item);
				viewModel.setSortKey(selectedVersion);

				presenter.loadDetails(getTeamId(), selectedYear, selectedVersion);
			}
		});

		layoutVersions.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.text_year)
	void onClickYear() {
		if(GlobalActivity.getInstance() == null)
			return;

		if (layoutYears.getVisibility() == View.VISIBLE) {
			layoutYears.setVisibility(View.GONE);
			return;
		}

		if (yearLabels == null || yearLabels.size() == 0)
			return;

		int textColor = GlobalActivity.getInstance().isDarkTheme() ? R.color.text_primary_lt : R.color.text_primary_dk;

		List<String> labels = new ArrayList<>();
		for (String label : yearLabels)
			if (!label.equals(textYear.getText().toString()))
				labels.add(label);

		PlayerViewHelper.populateTextList(layoutYears, labels, textColor, R.dimen.txt_14sp, new PlayerViewHelper.TextPickListener() {
			@Override
			public void onItemPicked(Object object) {
				String item = (String) object;

				textYear.setText(item);
				layoutYears.setVisibility(View.GONE);

				// The label is turned back into the raw year value before it is shared.
				selectedYear = findYearValue(item);
				viewModel.setQuery(selectedYear);

				AppInit.setFifaVersion(selectedYear);

				// This rebuilds the version labels for the new year and resets selectedVersion to
				// that year's first version; it must run before loadDetails so the reload uses a
				// version from the new year.
				onVersionsLoaded(versionsByYear);

				presenter.loadDetails(getTeamId(), selectedYear, selectedVersion);
			}
		});

		layoutYears.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() != null) {
			// Scoping to the activity means every fragment of the same activity gets the same
			// model instance.
			viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_team_details, container, false);
		ButterKnife.bind(this, view);

		// Fetched again here because onDestroyView sets viewModel to null, and a new view can be
		// created without another onCreate.
		if (getActivity() != null)
			viewModel = ViewModelProviders.of(getActivity()).get(SearchViewModel.class);

		setupAppBar(appBarLayout);

		// The background address comes from the tag set on the image view in the layout.
		imageLoader.loadBackground((String) imageBg.getTag(), imageBg);

		// Any earlier picks are dropped; each new view starts from the arguments.
		selectedYear = getYearArgument();
		selectedVersion = getVersionArgument();

		setupViewPager();

		// Attached before start and loadDetails, so any callbacks they trigger reach this
		// fragment.
		presenter.attachView(this);
		presenter.start();

		presenter.loadDetails(getTeamId(), getYearArgument(), getVersionArgument());

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Clears the year, version and squad this screen put into the activity-scoped model.
		if(viewModel != null) {
			viewModel.setQuery(null);
			viewModel.setSortKey(null);
			viewModel.setSelectedFilter(null);
			viewModel = null;
		}

		releaseAppBar();

		// The adapter is detached before it is cleared and dropped, so the next view builds a
		// fresh one in setupPagerAdapter instead of refreshing this one.
		viewPager.setAdapter(null);
		viewPager.clearOnPageChangeListeners();

		if (pagerAdapter != null)
			pagerAdapter.clear();
		pagerAdapter = null;

		presenter.detachView();
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Only page selection is used; the position is forwarded so the adapter knows the
			// current page.
			if (pagerAdapter != null)
				pagerAdapter.selectPage(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	@Override
	public void onDetailsLoaded(PlayerSquad details) {

		if (viewModel != null)
			viewModel.setSelectedFilter(details);

		// The title stays unchanged when the squad has no team.
		if (details.getTeam() != null)
			textScreenTitle.setText(details.getTeam().getName());

		imageLoader.loadImage(PlayerViewHelper.formatTeamBadgeStr(details.getLogo()), imageHeader);

		// The first load builds the adapter; later loads only refresh it.
		setupPagerAdapter(details);
	}

	@Override
	public void onVersionsLoaded(HashMap<String, List<PlayerVersion>> versionsByYear) {
		// A null map is ignored, and the previous versions and labels stay in place.
		if (versionsByYear == null)
			return;

		this.versionsByYear = versionsByYear;
		this.versionLabels = getVersionLabels(selectedYear);

		// With no versions for the selected year the version text is hidden and selectedVersion
		// keeps its old value.
		if(versionLabels.size() == 0) {
			textVersion.setVisibility(View.GONE);
			return;
		}

		// The selection always resets to the year's first version, so a version passed in the
		// arguments is replaced once versions arrive.
		selectedVersion = findVersionValue(versionLabels.get(0));
		textVersion.setVisibility(View.VISIBLE);
		// The shown label is recovered from the id; if the id matches nothing it falls back to the
		// first label.
		textVersion.setText(findVersionLabel(selectedVersion));

		if (viewModel != null)
			viewModel.setSortKey(selectedVersion);
	}

	@Override
	public void showYears(List<String> years) {
		if (years == null)
			return;

		if (viewModel != null)
			viewModel.setQuery(selectedYear);

		AppInit.setFifaVersion(selectedYear);

		this.yearValues = years;
		this.yearLabels = new ArrayList<>();
		for (String year : years)
			yearLabels.add(String.format(App.getStringById(R.string.fifa_year), PlayerViewHelper.parseIntSafe(year)));

		// The empty label list is still stored, so the year picker returns early instead of
		// opening.
		if (years.size() == 0) {
			textYear.setVisibility(View.GONE);
			return;
		}

		textYear.setVisibility(View.VISIBLE);
		// The header shows selectedYear, which may differ from the first year in the list.
		textYear.setText(String.format(App.getStringById(R.string.fifa_year), PlayerViewHelper.parseIntSafe(selectedYear)));
	}

	private void setupViewPager() {
		viewPager.setSwipeLocked(true);

		// Up to four pages on each side of the current one stay alive, and the pager does not save
		// or restore its state with its parent.
		viewPager.setOffscreenPageLimit(4);
		viewPager.addOnPageChangeListener(pageChangeListener);
		viewPager.setSaveFromParentEnabled(false);
		// Once an adapter is set, the tabs take their titles and page count from it.
		tabs.setupWithViewPager(viewPager);
	}

	private void setupPagerAdapter(PlayerSquad squad) {
		if (pagerAdapter != null) {
			pagerAdapter.refresh();
			return;
		}

		// The last constructor flag is true only when the squad has at least one entry; a null
		// entry list counts as none.
		if (squad.getEntries() != null && squad.getEntries().size() > 0)
			pagerAdapter = new TeamPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, true);
		else
			pagerAdapter = new TeamPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, false);

		viewPager.setAdapter(pagerAdapter);
		// ViewPager does not report the first page through onPageSelected, so the adapter is told
		// about page 0 here.
		pagerAdapter.selectPage(0);
	}
}
