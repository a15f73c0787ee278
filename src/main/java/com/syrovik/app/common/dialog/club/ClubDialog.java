/*
 * Shows a searchable pick list of clubs, or of teams when teamMode is set, in a popup dialog. Each
 * edit of the search field is forwarded to a FilterClubListPresenter, which answers through the
 * PlayersListener callbacks, and onPlayersLoaded pushes those rows into the list adapter. A row
 * tap hands the item to the ItemSelectionListener and dismisses the dialog, and the dismiss
 * listener detaches the presenter. The views, adapter and presenter attachment are all set up in
 * onCreate, so the callbacks and clearSearch rely on it having run.
 */
package com.syrovik.app.common.dialog.club;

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

import com.fcm.R;
import com.syrovik.app.App;

import app.callback.PlayersListener;
import app.filter.club.FilterClubListPresenter;
import app.list.ItemClickListener;
import app.list.ItemListAdapter;
import app.list.ListItem;

import dialogs.ItemSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class ClubDialog extends Dialog implements PlayersListener
{
    public ClubDialog(AppCompatActivity context, boolean teamMode, ItemSelectionListener listener)
    {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.teamMode = teamMode;
        this.listener = listener;
    }

    /**
     * Leaves teamMode at its default false, so onCreate keeps the title and hint already in the
     * layout.
     */
    public ClubDialog(AppCompatActivity context, ItemSelectionListener listener)
    {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.listener = listener;
    }

    // region controls

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.search_panel_clear)
    ImageView valueClearButton;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.layout_main)
    ViewGroup layoutMain;

    @BindView(R.id.layout_card)
    ViewGroup layoutCard;

    @BindView(R.id.divider)
    View divider;

    // endregion

    // region --- privates & overrides -----------------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must come before setContentView, because Android rejects window features requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_selection_common);
        // Fills the annotated fields from the dialog's window, and every view access below depends
        // on it, so it has to follow setContentView.
        ButterKnife.bind(this, this);
        // Team mode only swaps the title and the search hint; the list, adapter and presenter are
        // the same in both modes.
        if (teamMode)
        {
            textTitle.setText(App.getStringById(R.string.dialog_team_title));
            editSearch.setHint(App.getStringById(R.string.dialog_team_search_hint));
        }

        // hide keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                                     | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A row tap reports the item first and dismisses second; with a null listener a tap just
        // closes the dialog.
        adapter = new ItemListAdapter(new ItemClickListener()
        {
            @Override
            public void onItemClick(Object item)
            {
                if (listener != null)
                {
                    listener.onSelected(item);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);

        // Attached only after the adapter and watcher exist, because onPlayersLoaded writes
        // straight into the adapter.
        presenter.attachView(this);

        // Every way of closing (row tap, load failure, back) ends in presenter.detachView.
        setOnDismissListener(this::onDialogDismissed);
    }

    private void onDialogDismissed(DialogInterface dialog)
    {
        if (presenter != null)
        {
            presenter.detachView();
        }
    }

    /**
     * clearResults makes the presenter call onLoadFailed, which dismisses the dialog.
     */
    @OnClick(R.id.button_close)
    public void onCancel()
    {
        presenter.clearResults();
    }

    // endregion

    // region --- fields -----------------------------------------------------------------------------------------------------------------

    boolean teamMode = false;
    private Context context;
    private ItemSelectionListener listener;
    private ItemListAdapter adapter;

    /**
     * Created once with the dialog and shared by the watcher, the close button and the dismiss
     * handler.
     */
    private FilterClubListPresenter presenter = new FilterClubListPresenter();

    private TextWatcher searchWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Typing "ab" shows the clear button and calls search("ab"); deleting back to nothing
            // hides it and calls search("").
            String searchText = s == null ? "" : s.toString();
            valueClearButton.setVisibility(searchText.isEmpty() ? View.GONE : View.VISIBLE);
            presenter.search(searchText);
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    };

    // endregion

    @Override
    public void onPlayersLoaded(List<? extends ListItem> items)
    {
        // A null result is shown as an empty list, which also clears any rows left from an earlier
        // search.
        if (items == null)
        {
            items = new ArrayList<>();
        }
        adapter.updateItems(items);
    }

    @Override
    public void onLoadFailed()
    {
        // Dismissing runs onDialogDismissed, so a failed load also detaches the presenter.
        dismiss();
    }

    // region --- search field -----------------------------------------------------------------------------------------------------------

    @OnClick(R.id.search_panel_clear)
    public void onClear()
    {
        clearSearch(true);
    }

    /**
     * With createEvent false the watcher is detached, so clearing sends no search; with true, the
     * watcher fires and searches for "".
     */
    public void clearSearch(boolean createEvent)
    {
        // Hidden here because with createEvent false the watcher will not run to hide it.
        valueClearButton.setVisibility(View.GONE);

        if (!createEvent)
        {
            // Removing and re-adding the watcher around setText hides this single change from it
            // while keeping it active for later typing.
            editSearch.removeTextChangedListener(searchWatcher);
            editSearch.setText(null);
            editSearch.addTextChangedListener(searchWatcher);
        }
        else
        {
            editSearch.setText(null);
        }
    }

    // endregion
}
