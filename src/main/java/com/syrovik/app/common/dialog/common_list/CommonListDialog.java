/*
 * Shows a fixed list of strings, given to the constructor, in a popup dialog with a title, a
 * search hint and a search field that can be hidden. onCreate wraps each string in a NameItem and
 * loads the rows into an ItemListAdapter. A row tap dismisses the dialog and then passes the item
 * to the ItemSelectionListener. Each search edit only toggles the clear button and calls
 * onSearchTextChanged, which does nothing here, so the list is filtered only if a subclass
 * overrides that method. onPlayersLoaded can replace the rows later, and onLoadFailed closes the
 * dialog.
 */
package com.syrovik.app.common.dialog.common_list;

import android.app.Dialog;
import android.content.Context;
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

import app.callback.PlayersListener;
import app.items2.NameItem;
import app.list.ItemClickListener;
import app.list.ItemListAdapter;
import app.list.ListItem;

import dialogs.ItemSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class CommonListDialog extends Dialog implements PlayersListener
{
    /**
     * Title, hint and items are only stored here and applied in onCreate; a null items array gives
     * an empty list.
     */
    public CommonListDialog(AppCompatActivity context, String title, String hint, String[] items, boolean isSearchVisible, ItemSelectionListener listener)
    {
        super(context, R.style.CommonPopupDialog);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.hint = hint;
        this.items = items;
        this.searchVisible = isSearchVisible;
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

    // endregion

    // region --- privates & overrides -----------------------------------------------------------------------------------------------------

    private String title;
    private String hint;
    private String[] items;
    private boolean searchVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_list);
        // Binding must follow setContentView, so the title, search and list views exist before
        // they are filled below.
        ButterKnife.bind(this, this);

        // hide keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                                     | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        textTitle.setText(title);
        editSearch.setHint(hint);
        adapter = new ItemListAdapter(new ItemClickListener()
        {
            @Override
            public void onItemClick(Object item)
            {
                // The dialog is dismissed before the listener runs, so onSelected is called on a
                // dialog that is already closing; with a null listener a tap only closes it.
                dismiss();
                if (listener != null)
                {
                    listener.onSelected(item);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        editSearch.addTextChangedListener(searchWatcher);
        editSearch.setFocusableInTouchMode(true);

        // Hiding the field only changes its visibility, and the watcher stays attached.
        editSearch.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
        // The constructor strings are shown at once, so the list appears without any call to
        // onPlayersLoaded.
        adapter.updateItems(toItems(items));
    }

    /**
     * Makes one NameItem per string, keeping order and duplicates; {"A","B","A"} gives three rows,
     * and a null array gives none.
     */
    private List<NameItem> toItems(String[] values)
    {
        List<NameItem> items = new ArrayList<>();
        if (values == null)
        {
            return items;
        }

        for (String value : values)
        {
            items.add(new NameItem(value));
        }
        return items;
    }

    @OnClick(R.id.button_close)
    public void onCancel()
    {
        dismiss();
    }

    // endregion

    // region --- fields -----------------------------------------------------------------------------------------------------------------

    private Context context;
    private ItemSelectionListener listener;
    private ItemListAdapter adapter;
    private TextWatcher searchWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Typing "x" shows the clear button and passes "x" to onSearchTextChanged; clearing
            // the text hides the button and passes "".
            String searchText = s == null ? "" : s.toString();
            valueClearButton.setVisibility(searchText.isEmpty() ? View.GONE : View.VISIBLE);
            onSearchTextChanged(searchText);
        }

        @Override
        public void afterTextChanged(Editable s)
        {
        }
    };

    // Called on every change of the search text; does nothing by default.
    public void onSearchTextChanged(String searchText)
    {
    }

    // endregion

    @Override
    public void onPlayersLoaded(List<? extends ListItem> items)
    {
        // Replaces the rows loaded in onCreate, and a null result clears the list; the adapter
        // exists only after onCreate has run.
        if (items == null)
        {
            items = new ArrayList<>();
        }
        adapter.updateItems(items);
    }

    @Override
    public void onLoadFailed()
    {
        dismiss();
    }

    // region --- search field -----------------------------------------------------------------------------------------------------------

    @OnClick(R.id.search_panel_clear)
    public void onClear()
    {
        clearSearch(true);
    }

    public void clearSearch(boolean createEvent)
    {
        // The button is hidden directly because the watcher may be detached while the text is
        // cleared.
        valueClearButton.setVisibility(View.GONE);

        if (createEvent)
        {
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
