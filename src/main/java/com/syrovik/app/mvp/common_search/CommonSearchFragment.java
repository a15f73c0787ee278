/*
 * Lets the user search for a player and pick one from a list. Typed text goes to SearchPresenter,
 * which answers through showItems and showEmptyState. The list adapter is given a
 * PlayerSelectPresenter built with type 850 and the sender hash from the arguments. onCreateView
 * binds views, attaches the presenter and builds the list; onViewCreated then adds the text and
 * keyboard listeners; onDestroyView detaches the presenter. The presenter is created with the
 * fragment, so it outlives any one view.
 */
package com.syrovik.app.mvp.common_search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import base.BaseFragment;

import search2.PlayerSelectPresenter;
import search2.SearchPresenter;
import search2.SearchView;

import app.items2.PlayerItem;
import app.list.ItemListAdapter;

import java.util.List;

public class CommonSearchFragment extends BaseFragment implements SearchView {
    @BindView(R.id.edit)
    EditText edit;

    @BindView(R.id.image_clear)
    ImageView imageClear;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.text_no_results)
    TextView textNoResults;

    private ItemListAdapter adapter;

    private SearchPresenter presenter = new SearchPresenter();

    /**
     * Returns the int stored under CommonSearchFragment_sender_hash, or -1 when there are no
     * arguments or the key is absent.
     */
    private int getSenderHash() {
        int result = -1;
        if (getArguments() != null && getArguments().containsKey("CommonSearchFragment_sender_hash")) {
            result = getArguments().getInt("CommonSearchFragment_sender_hash");
        }
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        int layout = R.layout.fragment_common_search;
        View view = inflater.inflate(layout, container, false);
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        setupRecycler();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public String getTitle() {
        return App.getStringById(R.string.compare_add_player);
    }

    private void setupSearch() {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null sequence is treated as empty, so the checks below never see null.
                String string = (s == null) ? "" : s.toString();

                if (string.isEmpty()) {
                    imageClear.setVisibility(View.GONE);
                } else {
                    imageClear.setVisibility(View.VISIBLE);
                }
                // Search starts from three typed characters
                if (string.length() > 2) {
                    // For example, "abc" triggers a search, but deleting back to "ab" sends
                    // nothing, so the previous results stay on screen until image_clear is tapped.
                    getPresenter().search(string);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().hideKeyboard();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the keyboard is hidden.
                return false;
            }
        });

        // Focus goes to the field before the soft keyboard is forced open, so typing lands in it.
        // The activity check skips the keyboard when the fragment has no activity.
        edit.requestFocus();
        if (getActivity() != null) {
            InputMethodManager imNetwork = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imNetwork.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

    }

    @OnClick(R.id.image_clear)
    public void onImageClear() {
        // Setting empty text runs onTextChanged, which hides the clear icon and searches nothing
        // since the length is 0. The presenter then drops its results.
        edit.setText("");
        presenter.clearResults();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSearch();
        edit.requestFocus();

    }

    private SearchPresenter getPresenter() {
        return presenter;
    }

    /**
     * A picked player goes to the screen that opened the search: PlayerSelectPresenter type 850
     * posts it with the sender's hash.
     */
    private void setupRecycler() {
        // getSenderHash is read here, during onCreateView, so the sender hash must be in the
        // arguments before the view is created.
        adapter = new ItemListAdapter(new PlayerSelectPresenter(850, getSenderHash()));
        recycler.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        recycler.setAdapter(adapter);
    }

    @Override
    public void showItems(List<PlayerItem> items) {
        // Relies on adapter, which exists only after setupRecycler has run in onCreateView.
        adapter.updateItems(items);
    }

    @Override
    public void showEmptyState(boolean emptyState) {
        textNoResults.setVisibility(emptyState ? View.VISIBLE : View.GONE);
    }

    /**
     * 850: the presenter leaves the global search bar alone, and picks are posted, not opened.
     */
    @Override
    public int getType() {
        return 850;
    }
}
