/*
 * Shows one page of the emoji pager as a grid. onCreateView binds views, attaches
 * EmojiGridPresenter, reads the category from the arguments and builds an ItemListAdapter with a
 * click handler on the main layout. A posted task then sizes the grid and asks the presenter to
 * load that category. getCategory and showItems are the EmojiGridView side the presenter works
 * with. Search results from the dialog enter through showEmojis.
 */
package com.syrovik.app.common.dialog.emoji.grid_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import java.util.List;

import emojigrid.EmojiGridPresenter;
import emojigrid.EmojiGridView;
import emojigrid.EmojiItemBinder;
import emojigrid.EmojiItemClickHandler;
import app.list.ItemListAdapter;
import app.list.ListItem;
import app.emoji.EmojiEntry;

public class EmojiGridFragment extends Fragment implements EmojiGridView {

    @BindView(R.id.recycler_grid)
    protected RecyclerView recyclerGrid;

    @BindView(R.id.layout_main)
    protected ViewGroup layoutMain;

    private View rootView;
    private ItemListAdapter adapter;
    private EmojiGridPresenter presenter = new EmojiGridPresenter();
    private Integer selectedPosition = 0;
    /**
     * Stays null when no arguments are given, and loadCategory then receives null.
     */
    private String category;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.screen_emoji_list, container, false);
        ButterKnife.bind(this, rootView);
        presenter.attachView(this);
        readCategory();
        adapter = new ItemListAdapter(new EmojiItemClickHandler(layoutMain), new EmojiItemBinder());
        // Posted so rootView has a measured width by the time setupGrid computes the column count.
        rootView.post(() -> loadGrid());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView.
        presenter.detachView();
    }

    private void loadGrid() {
        setupGrid();
        loadEmojis();
    }

    private void readCategory() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        category = args.getString("KEY_EMOJI_CATEGORY");
    }

    private void loadEmojis() {
        presenter.loadCategory(category);
    }

    @Override
    public void showItems(List<? extends ListItem> items) {
        adapter.updateItems(items);
    }

    @Override
    public String getCategory() {
        return category;
    }

    public void showEmojis(List<EmojiEntry> emojis) {
        presenter.applySearchResults(emojis);
    }

    private void setupGrid() {
        float size = App.getDimensionPixelSize(R.dimen.emoji_size);
        // Each column takes one and a half emoji widths: a 1080 px wide root with 48 px emojis
        // gives floor(1080 / 72) = 15 columns.
        int numColumns = (int)Math.floor(rootView.getMeasuredWidth() / (size * 1.5f));
        recyclerGrid.setLayoutManager(new GridLayoutManager(getContext(), numColumns));
        recyclerGrid.setAdapter(adapter);
    }
}
