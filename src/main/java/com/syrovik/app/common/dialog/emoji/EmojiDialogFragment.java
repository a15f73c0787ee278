/*
 * Shows a cancellable emoji picker dialog whose pager has a search tab at position 0, followed by
 * one tab per emoji group from DataRepository. onCreateView binds the views and attaches the
 * presenter. It also gives the presenter the number of colon pairs in the caller's text and builds
 * the tabs. Typing in the search field switches to the search tab, and from two characters on it
 * asks EmojiInputHelper for matches, which are pushed into the grid fragment at page 0. Clicking
 * the close icon or the main layout dismisses the dialog, and dismissal detaches the presenter and
 * drops the pager adapter.
 */
package com.syrovik.app.common.dialog.emoji;

import app.emojiinput.EmojiInputHelper;
import mvp.BaseViewHolder;
import mvp.EmojiPagerAdapter;
import app.emojiinput.EmojiPresenter;
import app.prefs.PrefsStore;
import app.util.DataRepository;
import app.util.PlayerViewHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.dialog.emoji.grid_fragment.EmojiGridFragment;
import com.google.android.material.tabs.TabLayout;

import app.emoji.EmojiEntry;
import app.emoji.EmojiGroup;

import java.util.ArrayList;
import java.util.List;

public class EmojiDialogFragment extends DialogFragment implements BaseViewHolder {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.text_clear)
    TextView textClear;

    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.card_main)
    CardView cardMain;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private EmojiPresenter presenter = new EmojiPresenter();
    private EmojiPagerAdapter pagerAdapter;
    /**
     * Emoji groups loaded in onCreateView; group i here is shown on tab i + 1 because tab 0 is
     * search.
     */
    private List<EmojiGroup> categories;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_emoji, container);
        // Keeps the soft keyboard hidden when the dialog opens, even though the layout contains
        // the search field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Binding must come before any step below that touches editSearch, tabs, pager or
        // cardMain.
        ButterKnife.bind(this, view);
        // Posted, so the card height is set from the stored keyboard height after the view is
        // attached rather than during inflation.
        view.post(() -> applyTheme());
        presenter.attachView(this);

        // Must be loaded before setupViewPager, which sizes its tab arrays from this list.
        categories = DataRepository.getEmojiGroups();
        bindSearchListener();
        applyInitialCount();
        setupViewPager();

        return view;
    }

    private void setupViewPager() {
        // Both arrays have one extra slot so that index 0 belongs to the search tab; for example,
        // three groups give four tabs, with group 0 at index 1.
        String[] tabNames = new String[categories.size() + 1];
        tabNames[0] = "Search";
        String[] tabEmojis = new String[categories.size() + 1];

        for (int i = 0; i < categories.size(); i++) {
            // A group with no emojis leaves its name and icon slots null, since the icon is taken
            // from the group's first emoji.
            if (categories.get(i).getEmojis().size() > 0) {
                tabNames[i + 1] = categories.get(i).getName();
                tabEmojis[i + 1] = ((EmojiEntry) categories.get(i).getEmojis().get(0)).getImagePath();
            }
        }
        pagerAdapter = new EmojiPagerAdapter(getChildFragmentManager(), tabNames);
        pager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(pager);

        // Each tab gets a custom view: the search icon for tab 0, otherwise the first emoji's
        // bitmap, set whenever EmojiInputHelper delivers it through the callback.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.emoji_tab, null);
            AppCompatImageView icon = view.findViewById(R.id.image_icon);
            if (i == 0) {
                icon.setImageDrawable(App.getDrawableById(R.drawable.ic_search_green));
            } else {
                EmojiInputHelper.getInstance().loadEmojiBitmap(tabEmojis[i], new EmojiInputHelper.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        icon.setImageBitmap(bitmap);
                    }
                });
            }
            tabs.getTabAt(i).setCustomView(view);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving to any tab other than search hides the keyboard; selecting the search tab
                // leaves the keyboard as it is.
                if (tab.getPosition() != 0) {
                    hideKeyboard();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The dialog opens on the first group's tab rather than on search.
        selectTab(1);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with attachView in onCreateView.
        presenter.detachView();
        pagerAdapter = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Untitled dialog in the app's popup style; setCancelable lets the back press dismiss it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonPopupDialog);
        setCancelable(true);
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // A null sequence is treated as empty, which hides the clear button and clears the
            // presenter's results.
            String query = charSequence == null ? "" : charSequence.toString();
            textClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            // One character only switches to the search tab, and a search starts from two
            // characters: "s" selects tab 0, and "sm" also queries EmojiInputHelper.
            if(query.length() > 0) {
                selectTab(0);
                if (query.length() > 1) {
                    search(query);
                }
            } else {
                presenter.clearResults();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    // Counts the completed ":...:" pairs already present in the current text.
    private void applyInitialCount() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String text = args.getString("KEY_CURRENT_TEXT");
        if (text == null) {
            return;
        }
        // start only flags that an opening colon was seen; for "hi :smile: and :x" the colons go
        // open, close, open, so count ends at 1.
        int count = 0;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.substring(i, i + 1).equals(":")) {
                if (start != 0) {
                    count++;
                    start = 0;
                } else {
                    start = 1;
                }
            }
        }
        presenter.setInitialCount(count);
    }

    private void selectTab(int index) {
        TabLayout.Tab tab = tabs.getTabAt(index);
        // getTabAt returns null for an index past the tab count, which makes this a no-op.
        if (tab != null) {
            tab.select();
        }
    }

    private void bindSearchListener() {
        editSearch.addTextChangedListener(searchWatcher);
    }

    private void applyTheme() {
        PlayerViewHelper.setHeightPx(cardMain, PrefsStore.getKeyboardHeight());
    }

    @OnClick(R.id.text_clear)
    public void onClear() {
        // Setting empty text runs searchWatcher, which hides the clear button and clears the
        // presenter's results.
        editSearch.setText("");
    }

    @OnClick(R.id.image_close)
    public void onImageClose() {
        close();
    }

    @OnClick(R.id.layout_main)
    public void onLayoutMain() {
        close();
    }



    public void search(String query) {
        // Results arrive through the callback and go straight to showSearchResults.
        EmojiInputHelper.getInstance().searchEmojis(query, emojiEntries -> {
            showSearchResults(emojiEntries);
        });
    }


    @Override
    public void showSearchResults(ArrayList emojiEntries) {
        // Results reach the page only when the adapter's item 0 is an EmojiGridFragment; any other
        // item drops them.
        Fragment searchFragment = pagerAdapter.getItem(0);
        if (searchFragment instanceof EmojiGridFragment) {
            ((EmojiGridFragment)searchFragment).showEmojis(emojiEntries);
        }
    }

    public void hideKeyboard() {
        // A NullPointerException from a missing context, service or window token is swallowed, so
        // this call stays silent in that case.
        try {
            Context context = editSearch.getContext();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
        } catch (NullPointerException ignored) {

        }
    }

    public void close() {
        dismiss();
    }
}
