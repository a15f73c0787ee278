/*
 * Connects a text input to emoji handling: ":code:" text is drawn as image spans, and deleting a
 * code's closing colon removes the whole code. Emoji bitmaps are loaded and keyword searches run
 * on worker threads, and results are posted back through a Handler. When bound views exist, the
 * suggestion list is scrolled and the panel is raised so the input sits above the stored keyboard
 * height. The input field, panel, list and the replacing flag are shared by the watcher and the
 * posted callbacks. Call bindViews before attaching, and call detach to clear the references.
 */
package app.emojiinput;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.EditTextWithBackListener;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;

import app.prefs.PrefsStore;
import app.util.DataRepository;
import app.util.PlayerViewHelper;

import app.emoji.EmojiCode;
import app.emoji.EmojiEntry;

import java.util.ArrayList;
import java.util.List;

public class EmojiInputHelper {

    /**
     * Created on the first getInstance call; the public constructor can still make separate
     * helpers, each with its own presenter.
     */
    private static EmojiInputHelper instance;
    private EmojiPresenter presenter;
    private View suggestionPanel;
    private RecyclerView suggestionList;
    private EditTextWithBackListener inputField;
    private List<EmojiEntry> suggestions;
    /**
     * Only stored and moved here; callers decide what the index selects.
     */
    private int suggestionIndex = 0;
    private AppBarLayout appBarLayout;
    /**
     * Snapshot taken in beforeTextChanged so onTextChanged can compare lengths and find which
     * character was removed.
     */
    private String lastText = "";
    /**
     * Set while a rebuilt text is pending, because setText inside the span callback fires this
     * watcher again and must not start a second removal.
     */
    private boolean replacing = false;

    public interface SpanCallback {
        void onSpannableReady(SpannableStringBuilder spannable);
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * Each helper owns one presenter, which detach releases.
     */
    public EmojiInputHelper() {
        presenter = new EmojiPresenter();
    }

    public static EmojiInputHelper getInstance() {
        if (instance == null) {
            instance = new EmojiInputHelper();
        }
        return instance;
    }

    /**
     * Must come before attachInputField for any scrolling or panel lift, because that method
     * returns early while suggestionList is null.
     */
    public void bindViews(RecyclerView suggestionList, View suggestionPanel) {
        this.suggestionList = suggestionList;
        this.suggestionPanel = suggestionPanel;
    }

    public RecyclerView getSuggestionList() {
        return suggestionList;
    }

    public View getSuggestionPanel() {
        return suggestionPanel;
    }

    public List<EmojiEntry> getSuggestions() {
        return suggestions;
    }

    public int getSuggestionIndex() {
        return suggestionIndex;
    }

    public void setSuggestionIndex(int index) {
        suggestionIndex = index;
    }

    public void incrementSuggestionIndex() {
        suggestionIndex++;
    }

    /**
     * Height 0 undoes the lift that the liftPanel methods apply to the panel.
     */
    public void resetPanelOffset() {
        if (suggestionPanel != null) {
            PlayerViewHelper.setHeightPx(suggestionPanel, 0);
        }
    }

    /**
     * The watcher is removed before inputField is cleared; bitmap and span callbacks that arrive
     * later see a null field and do nothing.
     */
    public void detach() {
        if (suggestionPanel != null) {
            PlayerViewHelper.setHeightPx(suggestionPanel, 0);
            suggestionPanel = null;
        }
        if (inputField != null) {
            inputField.removeTextChangedListener(textWatcher);
        }
        inputField = null;
        suggestionList = null;
        presenter.release();
    }

    /**
     * Unlike attachInput, this does not push the current text to the presenter.
     */
    public void attachInputWithScroll(EditTextWithBackListener editText) {
        attachInputField(editText, true);
    }

    public void attachInput(EditTextWithBackListener editText) {
        attachToInput(editText, true);
    }

    /**
     * The field is kept and the presenter query is updated even when attachInputField returns
     * early for a missing GlobalActivity.
     */
    public void attachToInput(EditTextWithBackListener editText, boolean panelOnTop) {
        inputField = editText;
        attachInputField(editText, panelOnTop);
        presenter.updateQuery(editText.getText().toString());
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s.toString();
        }

        // Deleting the closing ':' of an emoji code removes the whole code
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Ignores the change caused by our own setText during a rebuild.
            if (replacing) return;

            String text = s.toString();

            // Only a single-character deletion goes on: insertions, same-length edits and
            // deletions of several characters are skipped.
            if (text.length() >= lastText.length()) return;
            if (lastText.length() - text.length() > 1) return;

            // With exactly one character removed, start is its index in lastText.
            String deleted = lastText.substring(start, start + 1);
            if (!deleted.equals(":")) return;
            // A code must be open before start, so only a closing colon triggers removal and an
            // opening colon is deleted normally.
            if (!closesCode(lastText, start)) return;

            // Example: lastText "hi :smile: x", closing colon at 9 deleted, so text is "hi :smile
            // x"; the last ':' before 9 is at 3, newText becomes "hi " + " x", and the cursor goes
            // to 3.
            int colonIndex = text.substring(0, start).lastIndexOf(":");
            if (colonIndex == -1) return;

            String newText = text.substring(0, colonIndex) + text.substring(start);
            // setText replaces the whole content, so spans for the other codes are rebuilt from
            // plain text before the result is applied.
            replacing = true;
            buildEmojiSpans(App.getAppContext(), newText, App.getDimensionPixelSize(R.dimen.emoji_size), new SpanCallback() {
                @Override
                public void onSpannableReady(SpannableStringBuilder spannable) {
                    // The helper was detached while bitmaps loaded; only the flag is reset.
                    if (inputField == null) {
                        replacing = false;
                        return;
                    }
                    inputField.setText(spannable);
                    inputField.setSelection(colonIndex);
                    replacing = false;
                }
            });
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * With no GlobalActivity, nothing is attached: no watcher and no back listener.
     */
    public void attachInputField(EditTextWithBackListener editText, boolean panelOnTop) {
        if (GlobalActivity.getInstance() == null) return;

        inputField = editText;

        inputField.addTextChangedListener(textWatcher);

        inputField.setOnBackPressedListener(() -> onBackPressed());

        // Positioning needs a bound list and panelOnTop; otherwise only the listeners are
        // installed.
        if (suggestionList == null || !panelOnTop) return;

        DisplayMetrics metrics = new DisplayMetrics();
        GlobalActivity.getInstance().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;

        // Reused by the later posted steps, each of which refreshes it with getLocationOnScreen.
        int[] location = new int[2];

        // The app bar is collapsed without animation, and the measurement is posted so it reads
        // the layout after the collapse.
        if (appBarLayout != null) {
            appBarLayout.setExpanded(false, false);
            appBarLayout.post(() ->
                    scrollIntoViewAboveKeyboard(editText, location, screenHeight));
        } else {
            editText.getLocationOnScreen(location);
            // Bottom of the input plus a 12dp margin. Example: screen 2000, input top 1300, height
            // 100, margin 36 gives 1436; with keyboard 700, 564 < 700, so the list scrolls by 136.
            int inputBottom = location[1] + editText.getMeasuredHeight() + PlayerViewHelper.dpToPx(12.0F);
            int keyboardHeight = PrefsStore.getKeyboardHeight();
            if (screenHeight - inputBottom < keyboardHeight) {
                suggestionList.smoothScrollBy(0, keyboardHeight - screenHeight + inputBottom);
                // After 300 ms the input is measured again and the panel is raised by whatever
                // overlap remains.
                suggestionList.postDelayed(() ->
                        liftPanelAfterScroll(editText, location, screenHeight, keyboardHeight), 300);
            }
        }
    }

    private void onBackPressed() {
        resetPanelOffset();
    }

    // True when a code is open before end, pairing colons the same way as buildEmojiSpans.
    private static boolean closesCode(String text, int end) {
        // Parity toggle: after an odd number of counted colons a code is open; a ':' followed by
        // '/' never counts.
        boolean open = false;
        for (int i = 0; i < end; i++) {
            if (text.charAt(i) == ':' && (i == text.length() - 1 || text.charAt(i + 1) != '/')) {
                open = !open;
            }
        }
        return open;
    }

    /**
     * Same overlap check as the branch without an app bar, run after the collapse has been laid
     * out.
     */
    private void scrollIntoViewAboveKeyboard(EditTextWithBackListener editText, int[] location, int screenHeight) {
        editText.getLocationOnScreen(location);
        int inputBottom = location[1] + editText.getMeasuredHeight() + PlayerViewHelper.dpToPx(12.0F);
        int keyboardHeight = PrefsStore.getKeyboardHeight();

        if (screenHeight - inputBottom < keyboardHeight) {
            suggestionList.smoothScrollBy(0, keyboardHeight - screenHeight + inputBottom);
            suggestionList.postDelayed(() ->
                    liftPanelBeforeScroll(editText, location, screenHeight, keyboardHeight), 300);
        }
    }

    /**
     * Sets the panel height to the remaining overlap so the list has room to scroll further, then
     * scrolls once that height is laid out.
     */
    private void liftPanelBeforeScroll(EditTextWithBackListener editText, int[] location, int screenHeight, int keyboardHeight) {
        editText.getLocationOnScreen(location);
        int inputBottom = location[1] + editText.getMeasuredHeight() + PlayerViewHelper.dpToPx(12.0F);
        if (screenHeight - inputBottom >= keyboardHeight || suggestionPanel == null) return;
        PlayerViewHelper.setHeightPx(suggestionPanel, keyboardHeight - screenHeight + inputBottom);
        suggestionPanel.post(() ->
                scrollListBy(keyboardHeight, screenHeight, inputBottom));
    }

    private void scrollListBy(int keyboardHeight, int screenHeight, int inputBottom) {
        suggestionList.smoothScrollBy(0, keyboardHeight - screenHeight + inputBottom);
    }

    /**
     * Same steps as liftPanelBeforeScroll, used on the path without an app bar.
     */
    private void liftPanelAfterScroll(EditTextWithBackListener editText, int[] location, int screenHeight, int keyboardHeight) {
        editText.getLocationOnScreen(location);
        int inputBottom = location[1] + editText.getMeasuredHeight() + PlayerViewHelper.dpToPx(12.0F);
        if (screenHeight - inputBottom >= keyboardHeight || suggestionPanel == null) return;
        PlayerViewHelper.setHeightPx(suggestionPanel, keyboardHeight - screenHeight + inputBottom);
        suggestionPanel.post(() ->
                scrollListByOffset(keyboardHeight, screenHeight, inputBottom));
    }

    private void scrollListByOffset(int keyboardHeight, int screenHeight, int inputBottom) {
        suggestionList.smoothScrollBy(0, keyboardHeight - screenHeight + inputBottom);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a looper
     * thread, and the callback runs on that thread.
     */
    public void searchEmojis(String query, SuggestionCallback callback) {
        Handler handler = new Handler();
        new Thread(() -> filterEmojis(query, handler, callback)).start();
    }

    /**
     * Case-sensitive substring match on each keyword; an entry is added at most once and keeps
     * repository order; entries with no keywords are skipped; an empty query matches every entry
     * that has a keyword.
     */
    private static void filterEmojis(String query, Handler handler, SuggestionCallback callback) {
        ArrayList<EmojiEntry> results = new ArrayList<EmojiEntry>();

        for (EmojiEntry entry : DataRepository.getEmojis()) {
            if (entry.getKeywords() == null || entry.getKeywords().length == 0) continue;

            for (String keyword : entry.getKeywords()) {
                if (!keyword.contains(query)) continue;

                results.add(entry);
                break;
            }
        }

        handler.post(() -> deliverResults(callback, results));
    }

    public interface SuggestionCallback {
        void onSuggestionsReady(ArrayList<EmojiEntry> results);
    }

    private static void deliverResults(SuggestionCallback callback, ArrayList<EmojiEntry> results) {
        callback.onSuggestionsReady(results);
    }

    /**
     * A null callback means nothing is loaded; the bitmap passed back may be null.
     */
    public void loadEmojiBitmap(String alias, BitmapCallback callback) {

        if (callback == null) return;

        Handler handler = new Handler();
        new Thread(() ->
                loadBitmapAsync(alias, handler, callback)).start();
    }

    /**
     * Resolves the alias to its emoji character, then the character to a bitmap, both on the
     * worker thread.
     */
    private static void loadBitmapAsync(String alias, Handler handler, BitmapCallback callback) {
        String emojiChar = DataRepository.getEmojiChar(alias);
        Bitmap bitmap = DataRepository.getEmojiBitmap(emojiChar);
        handler.post(() -> deliverBitmap(callback, bitmap));
    }

    private static void deliverBitmap(BitmapCallback callback, Bitmap bitmap) {
        callback.onBitmapLoaded(bitmap);
    }

    /**
     * insert and setText both lengthen the text, so the deletion watcher returns early for them.
     */
    public void insertEmoji(String code) {
        loadEmojiBitmap(code, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // With no bitmap, or once the input is detached, nothing is inserted.
                if (bitmap == null || inputField == null) return;
                int size = App.getDimensionPixelSize(R.dimen.emoji_size);
                // The cursor is read when the bitmap arrives, not when insertEmoji was called.
                int cursor = inputField.getSelectionStart();
                inputField.getText().insert(cursor, code);
                Resources resources = App.getAppContext().getResources();
                Drawable drawable = new BitmapDrawable(resources, bitmap);
                drawable.setBounds(0, 0, size, size);
                // The builder copies the editable's text with its spans, and the new image span
                // covers exactly the inserted code.
                SpannableStringBuilder spannable = new SpannableStringBuilder(inputField.getText());
                spannable.setSpan(new ImageSpan(drawable), cursor, cursor + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                inputField.setText(spannable);
                inputField.setSelection(cursor + code.length());
            }
        });
    }

    // Collects ":code:" pairs, skipping a ':' followed by '/'
    public void buildEmojiSpans(Context context, String text, int textSize, SpanCallback callback) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        ArrayList<EmojiCode> emojiCodes = new ArrayList<EmojiCode>();
        boolean open = false;
        int openPos = 0;

        for (int i = 0; i < text.length(); i++) {
            String ch = text.substring(i, i + 1);

            // The end-of-text check keeps the lookahead substring inside the string; a final ':'
            // that opens but never closes adds no code.
            if (ch.equals(":") && (i == text.length() - 1 || !text.substring(i + 1, i + 2).equals("/"))) {
                if (open) {
                    // The code includes both colons, and its start is the opening colon, so the
                    // span hides the whole ":code:". Example: "a :x: :y" yields only ":x:" at 2.
                    emojiCodes.add(new EmojiCode(text.substring(openPos, i + 1), openPos));
                    open = false;
                } else {
                    open = true;
                    openPos = i;
                }
            }
        }

        // The callback always runs later, even when no codes were found.
        applyEmojiSpans(context, spannable, textSize, emojiCodes, callback);
    }

    /**
     * Works through the list head-first, one bitmap at a time, calling itself from each bitmap
     * callback, so the list passed in is consumed and loads run in order; codes with no bitmap
     * stay as text.
     */
    public void applyEmojiSpans(Context context, SpannableStringBuilder spannable, int textSize, ArrayList<EmojiCode> emojiCodes, SpanCallback callback) {
        if (emojiCodes.size() == 0) {
            // The empty case is posted to the main looper too, so the callback never runs inside
            // this call.
            Handler handler = new Handler(context.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSpannableReady(spannable);
                }
            });
            return;
        }

        loadEmojiBitmap(emojiCodes.get(0).getCode(), new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap == null) {
                    emojiCodes.remove(0);
                    applyEmojiSpans(context, spannable, textSize, emojiCodes, callback);
                } else {
                    Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                    // Spans are textSize pixels square whatever the bitmap's own size.
                    drawable.setBounds(0, 0, textSize, textSize);
                    spannable.setSpan(
                            new ImageSpan(drawable),
                            emojiCodes.get(0).getStart(),
                            emojiCodes.get(0).getStart() + emojiCodes.get(0).getCode().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    emojiCodes.remove(0);
                    applyEmojiSpans(context, spannable, textSize, emojiCodes, callback);
                }
            }
        });
    }

}
