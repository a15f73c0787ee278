/*
 * Shows a searchable list of nations in a popup dialog and hands the tapped item back to the
 * caller. The constructor creates a NationFilterPresenter. onCreate binds the views, builds the
 * adapter and attaches this dialog as the presenter's view, and dismissing the dialog detaches it
 * again. Text typed into the search field goes to presenter.search, and results come back through
 * onPlayersLoaded into the adapter. Tapping an item reports it to the ItemSelectionListener and
 * closes the dialog, and a load failure also closes it.
 */
package com.syrovik.app.common.dialog.nation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback.PlayersListener;

import com.fcm.R;
import com.syrovik.app.App;

import dialogs.ItemSelectionListener;

import filter.nation.NationFilterPresenter;

import app.list.ItemClickListener;
import app.list.ItemListAdapter;
import app.list.ListItem;

import java.util.ArrayList;
import java.util.List;

public class NationDialog extends Dialog implements PlayersListener {
    private NationFilterPresenter presenter;
    /**
     * May be null; an item tap then only dismisses the dialog.
     */
    private ItemSelectionListener listener;
    /**
     * Null until onCreate runs, so results must not be delivered before the dialog has been
     * created.
     */
    private ItemListAdapter adapter;
    private Context context;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.search_panel_clear)
    ImageView valueClearButton;
    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.layout_card)
    ViewGroup layoutCard;
    @BindView(R.id.divider)
    View divider;

    public NationDialog(AppCompatActivity activity, ItemSelectionListener listener) {
        super(activity, R.style.CommonPopupDialog);
        this.presenter = new NationFilterPresenter();
        this.context = activity;
        this.listener = listener;
    }

    @Override
    public void onPlayersLoaded(List<? extends ListItem> data) {
        final List<? extends ListItem> items;
        // A null result is shown as an empty list, so the adapter never receives null.
        if(data == null) {
            items = new ArrayList<ListItem>();
        }else {
            items = data;
        }
        adapter.updateItems(items);
    }

    @Override
    public void onLoadFailed() {
        // Dismissing fires the dismiss listener set in onCreate, which detaches the presenter.
        dismiss();
    }

    public void clearSearch(boolean notify) {
        // Hidden directly here because the watcher, which normally toggles this button, does not
        // run when notify is true.
        valueClearButton.setVisibility(View.GONE);

        // With notify true the watcher is taken off while the text is cleared, so no search is
        // sent. With false the watcher stays attached, and clearing calls presenter.search with an
        // empty string.
        if(notify) {
            editSearch.removeTextChangedListener(textWatcher);
            editSearch.setText(null);
            editSearch.addTextChangedListener(textWatcher);
        }else {
            editSearch.setText(null);
        }
    }

    @OnClick(R.id.button_close)
    public void onCancel() {
        // Does not dismiss here; what the close button leads to is left to the presenter.
        presenter.showEmpty();
    }

    @OnClick(R.id.search_panel_clear)
    public void onClear() {
        clearSearch(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_selection_common);

        // Must follow setContentView so the bound ids can be found in the dialog's layout.
        ButterKnife.bind(this, this);

        if(getWindow() != null) {
            // Keeps the keyboard hidden when the dialog opens and stops the window resizing when
            // it does appear.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        textTitle.setText(App.getStringById(R.string.dialog_nation_title));
        editSearch.setHint(App.getStringById(R.string.dialog_nation_search_hint));

        // A selection is forwarded to the listener and then the dialog is dismissed, which also
        // detaches the presenter.
        adapter = new ItemListAdapter(new ItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                if (listener != null) {
                    listener.onSelected(item);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        editSearch.addTextChangedListener(textWatcher);
        editSearch.setFocusableInTouchMode(true);

        // Attached only after the adapter exists, since onPlayersLoaded writes straight into it.
        presenter.attachView(this);

        setOnDismissListener(dialogInterface -> notifyDismiss(dialogInterface));

    }

    private void notifyDismiss(DialogInterface dialogInterface) {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Set by the field initializer at construction, so it already exists when onCreate registers
     * it, even though it is declared below.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // A null sequence counts as empty. Empty text hides the clear button and anything else
            // shows it, and every change is passed to the presenter as a search.
            String value = charSequence == null ? "" : charSequence.toString();
            valueClearButton.setVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.search(value);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
