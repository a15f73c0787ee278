/*
 * Abstract base fragment for a filter chooser screen with a title, a back button, a search field
 * and a RecyclerView of rows, whose list content is driven by a presenter that subclasses supply.
 * onCreate reads a FilterSelectionListener from the FilterViewModel scoped to the host activity,
 * and getDataSource hands it to the presenter. onViewCreated binds the views, builds the adapter
 * around the subclass's click listener, attaches the presenter and asks it to refresh; the
 * presenter then pushes rows back through showItems. Search edits go to the presenter on every
 * keystroke, and onDestroyView removes the watcher and detaches the presenter.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import filtering.FilterSelectionListener;
import filtering.FilterViewModel;
import app.list.ItemClickListener;
import app.list.ItemListAdapter;
import app.list.ListItem;
import presenter.BasePresenter;
import presenter.MvpView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;

import java.util.ArrayList;
import java.util.List;

public abstract class FilterChooserBaseFragment extends BaseFragment implements MvpView {
    @BindView(R.id.filter_items_chooser_search_results)
    RecyclerView searchResultsRecyclerView;
    @BindView(R.id.filter_items_chooser_search_edit_text)
    EditText editSearch;
    @BindView(R.id.filter_items_chooser_search_clear)
    ImageView clearSearchButton;
    @BindView(R.id.filter_items_chooser_back_button)
    TextView backButton;
    @BindView(R.id.filter_items_chooser_title)
    TextView titleTextView;
    @BindView(R.id.filter_items_list)
    ViewGroup layoutMain;

    protected ItemListAdapter adapter;
    /**
     * Stays null when no activity is available in onCreate, so callers such as onImageBack check
     * it before use.
     */
    protected FilterSelectionListener selectionListener = null;

    protected boolean initialized = false;
    /**
     * Held in a field so onDestroyView can remove the same instance it added in onViewCreated.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A null sequence counts as empty, so the clear button hides and the presenter's
            // setError receives "" rather than null.
            String searchTerm = s == null ? "" : s.toString();
            clearSearchButton.setVisibility(searchTerm.isEmpty() ? View.GONE : View.VISIBLE);
            getPresenter().setError(searchTerm);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Runs on every onViewCreated, after binding, so each new view hierarchy gets a fresh adapter
     * wired to the click listener from createItemSource.
     */
    private void setupRecyclerView() {
        adapter = new ItemListAdapter(createItemSource());
        searchResultsRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        searchResultsRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Scrolls only when the row is outside the visible range: if rows 3 to 9 are visible, position
     * 12 scrolls and position 5 does nothing. Positions at or past the item count are ignored. The
     * cast relies on the LinearLayoutManager set in setupRecyclerView.
     */
    protected void scrollToPositionIfHidden(int position) {
        if (adapter != null && adapter.getItemCount() > position) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) searchResultsRecyclerView.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            if (position < firstVisiblePosition || position > lastVisiblePosition) {
                searchResultsRecyclerView.scrollToPosition(position);
            }
        }
    }

    /**
     * Called at attach, refresh, every search change and detach, so these calls only pair up if it
     * returns the same presenter each time.
     */
    protected abstract BasePresenter getPresenter();

    @Override
    public void showItems(List<? extends ListItem> items) {
        // A null list becomes empty, so the adapter clears its rows instead of receiving null.
        if (items == null) {
            items = new ArrayList<>();
        }
        // adapter exists only once onViewCreated has run setupRecyclerView.
        adapter.updateItems(items);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Scoped to the activity, so this fragment gets the activity's FilterViewModel
            // instance rather than one of its own.
            FilterViewModel filterViewModel = ViewModelProviders.of(activity).get(FilterViewModel.class);
            selectionListener = filterViewModel.getSelectionListener();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.component_filter_items_chooser, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        editSearch.removeTextChangedListener(searchWatcher);
        getPresenter().detach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because every step below uses the bound view fields.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        backButton.setText(getBackButtonText());
        titleTextView.setText(getTitle());
        editSearch.setHint(getSearchHint());
        editSearch.addTextChangedListener(searchWatcher);
        // Attach and refresh come last, once the adapter exists, so rows delivered through
        // showItems have an adapter to land in.
        getPresenter().attachView(this);
        getPresenter().refresh();
    }

    protected abstract String getBackButtonText();

    @Override
    public FilterSelectionListener getDataSource() {
        return selectionListener;
    }

    /**
     * Shares its id with onTextBack; the binding class calls this first and then onTextBack on the
     * same click.
     */
    @OnClick(R.id.filter_items_chooser_back_button)
    void onBackButtonClicked() {
        getPresenter().detach();
    }

    @OnClick(R.id.filter_items_chooser_back_button)
    void onTextBack() {
        onImageBack();
    }

    /**
     * Does nothing when no selection listener was obtained in onCreate.
     */
    @OnClick(R.id.image_left_icon)
    void onImageBack() {
        if (selectionListener != null) {
            selectionListener.closeFilters();
        }
    }

    @OnClick(R.id.filter_items_chooser_search_clear)
    void onSearchClear() {
        // Clearing the text fires the search watcher, which hides the clear button and sends an
        // empty term to the presenter.
        editSearch.setText(null);
    }

    protected void hideSearchBar() {
        editSearch.setVisibility(View.GONE);
    }

    @Override
    public abstract String getTitle();

    protected abstract String getSearchHint();

    /**
     * The returned listener is given to the adapter, which passes it to each row's bind.
     */
    protected abstract ItemClickListener createItemSource();

}
