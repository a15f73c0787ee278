/*
 * Popup with a search box that lists items from a FormationPresenter and hands the tapped row to
 * an ItemSelectionListener. The title and hint come from the constructor and are applied in
 * onCreate. onCreate also builds the adapter and attaches the presenter, whose results reach the
 * list through onPlayersLoaded. Typing calls presenter.search with the full text, and any
 * dismissal detaches the presenter.
 */
package com.syrovik.app.common.dialog.list;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;

import dialogs.ItemSelectionListener;

import java.util.ArrayList;
import java.util.List;

import app.callback.PlayersListener;

import app.list.ItemListAdapter;
import app.list.ListItem;
import app.list.ItemClickListener;

import app.formation.FormationPresenter;

public class FormationDialog extends Dialog implements PlayersListener {


    @BindView(R.id.layout_card)
    ViewGroup layoutCard;
    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_panel_clear)
    ImageView valueClearButton;

    private FormationPresenter presenter = new FormationPresenter();
    private Context context;
    private ItemListAdapter adapter;
    private ItemSelectionListener listener;
    /**
     * title and hint are held until onCreate, because the views they go into do not exist before
     * setContentView and binding.
     */
    private String title;
    private String hint;

    public FormationDialog(AppCompatActivity activity, String title, String hint, ItemSelectionListener listener) {
        super(activity, R.style.CommonPopupDialog);
        this.context = activity;
        this.listener = listener;
        this.title = title;
        this.hint = hint;
    }

    @Override
    public void onPlayersLoaded(List<? extends ListItem> players) {
        // A null list becomes an empty one before it reaches the adapter. The adapter exists only
        // after onCreate, so results must not arrive earlier.
        if(players == null){
            players = new ArrayList<>();
        }
        List<? extends ListItem> items = players;
        adapter.updateItems(items);
    }

    /**
     * Built at construction. onCreate adds it, and clearSearch(true) takes it off while the text
     * is cleared.
     */
    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, setText(null) included. It hides the clear button when the text
            // is empty and searches with the full current text.
            String query = (s == null) ? "" : s.toString();

            valueClearButton.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);

            presenter.search(query);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // With triggerListener set, the text is cleared without notifying the search watcher.
    public void clearSearch(boolean triggerListener) {
        // Set directly because the detached watcher cannot toggle it when triggerListener is true.
        valueClearButton.setVisibility(View.GONE);
        if (triggerListener) {
            editSearch.removeTextChangedListener(searchWatcher);
            editSearch.setText(null);
            editSearch.addTextChangedListener(searchWatcher);
        } else {
            editSearch.setText(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, as Android rejects feature requests after content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_selection_formation);
        // Runs after setContentView so the views can be found. It fills the @BindView fields and
        // wires both buttons.
        ButterKnife.bind(this, this);
        // Hides the keyboard on open and leaves the window size unchanged when the keyboard
        // appears.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // A null title shows as empty text.
        textTitle.setText(title);
        editSearch.setHint(hint);

        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // Unlike LeagueDialog, this dismisses before notifying the listener, so the
                // selection callback runs after dismiss has been requested.
                dismiss();
                if(listener != null){
                    listener.onSelected(item);
                }
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);

        // Done last, once the adapter and watcher exist, so presenter callbacks have a list to
        // update.
        presenter.attachView(this);
        // A later setOnDismissListener call would replace this single listener, and detachView
        // would then never run.
        setOnDismissListener(dialog -> onDismiss(dialog));
    }

    private void onDismiss(DialogInterface dialogInterface) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onLoadFailed() {
        // Closing through dismiss also fires the dismiss listener, which detaches the presenter.
        dismiss();
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        // Just calls presenter.cancel; this method does not close the dialog itself.
        presenter.cancel();
    }

    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        // Passes false, so the watcher runs search("") and the full list returns.
        clearSearch(false);
    }
}
