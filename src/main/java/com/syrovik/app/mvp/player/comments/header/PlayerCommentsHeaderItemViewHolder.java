/*
 * Drives the comments header row: three sort filters, an add-comment box with emoji input, and a
 * login prompt. bind pulls a RequestResult from the item and, when it carries a payload, takes
 * that VoteActions as commentPresenter, colors the filters and attaches input listeners.
 * selectedFilter, commentContext and commentPresenter are shared by all handlers. Until a bind
 * supplies a payload, filter clicks only recolor and send does nothing.
 */
package com.syrovik.app.mvp.player.comments.header;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.EditTextWithBackListener;
import com.syrovik.app.mvp.global.GlobalActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import comments.RequestResult;

import app.emojiinput.EmojiInputHelper;
import app.items2.PlayerCommentsHeaderItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import login.DataBindable;
import login.LoginChecker;
import app.prefs.PrefsStore;
import app.util.PlayerViewHelper;
import app.comment.vote.SubmitCallback;
import app.comment.vote.VoteActions;

/**
 * View holder for Player comments header
 */
public class PlayerCommentsHeaderItemViewHolder extends ItemViewHolder<PlayerCommentsHeaderItem> implements DataBindable {
    @BindView(R.id.image_avatar)                CircleImageView imageAvatar;
    @BindView(R.id.text_update_avatar)          TextView        textUpdateAvatar;
    @BindView(R.id.image_filter_top_rated)      AppCompatImageView        imageFilterTopRated;
    @BindView(R.id.image_filter_new)            AppCompatImageView        imageFilterNew;
    @BindView(R.id.image_filter_controversial)  AppCompatImageView        imageFilterControversial;
    @BindView(R.id.text_filter_top_rated)       TextView        textFilterTopRated;
    @BindView(R.id.text_filter_new)             TextView        textFilterNew;
    @BindView(R.id.text_filter_controversial)   TextView        textFilterControversial;
    @BindView(R.id.text_add_comment)            TextView        textAddComment;
    @BindView(R.id.layout_add_comment)          ViewGroup       layoutAddComment;
    @BindView(R.id.edit_comment)                EditTextWithBackListener editComment;
    @BindView(R.id.image_emoji_keyboard)        ImageView       imageEmojiKeyboard;
                                                /**
                                                 * Not a bound view, so unbind in the binding class
                                                 * leaves it untouched.
                                                 */
                                                PrefsStore       mediaPicker;

    // 608 = top rated, 510 = new, 631 = controversial
    private int                        selectedFilter   = 608;
    private RequestResult              commentContext;
    private VoteActions commentPresenter;
    private LoginChecker               loginChecker     = new LoginChecker();

    /**
     * Injection runs before view binding. ButterKnife.bind then finds
     * PlayerCommentsHeaderItemViewHolder_ViewBinding and fills the view fields from root.
     */
    public PlayerCommentsHeaderItemViewHolder(final View root) {
        super(root);
        App.getAppComponent().inject(this);
        ButterKnife.bind(this, root);
    }

    public void onDataBound() { }

    /**
     * Hides the soft keyboard using editComment's window token. A null InputMethodManager, or a
     * NullPointerException along the way, leaves the keyboard as it is.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(editComment.getWindowToken(), 0);
        } catch (NullPointerException e) {
            // Nothing
        }
    }

    /**
     * Runs on every bind that has a payload. Each setter replaces the previous listener, so
     * repeated binds do not stack handlers. These views get listeners here rather than from the
     * binding class.
     */
    private void setUpListeners() {
        imageEmojiKeyboard.setOnClickListener(this::showKeyboard);
        editComment.setOnFocusChangeListener(this::onCommentFocusChange);
        editComment.setOnClickListener(this::onCommentClick);

    }

    /**
     * The clicked view is ignored, and the helper is attached to editComment with the flag true.
     */
    private void showKeyboard(final View view) {
        EmojiInputHelper.getInstance().attachToInput(editComment, true);
    }

    /**
     * Only gaining focus attaches the helper; losing focus does nothing.
     */
    private void onCommentFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus)
            EmojiInputHelper.getInstance().attachInputWithScroll(editComment);
    }

    private void onCommentClick(final View view) {
        EmojiInputHelper.getInstance().attachInputWithScroll(editComment);
    }

    /**
     * Picks an active and a regular color for the theme, then gives the selected filter's text and
     * icon the active color and the other two the regular one. For example, a dark theme with
     * selectedFilter 510 colors the new filter with filter_selection_lt and the other two with
     * text_primary_lt, while a light theme uses the _dk resources. selectedFilter only ever holds
     * one of the three case values, so one branch always runs.
     */
    private void updateFilterColors() {

        boolean darkTheme = GlobalActivity.getInstance().isDarkTheme();

        int activeColor = darkTheme
                ? App.getColorOrTransparent(R.color.filter_selection_lt)
                : App.getColorOrTransparent(R.color.filter_selection_dk);

        int regularColor = darkTheme
                ? App.getColorOrTransparent(R.color.text_primary_lt)
                : App.getColorOrTransparent(R.color.text_primary_dk);

        switch (selectedFilter) {
            case 608:
                textFilterTopRated.setTextColor(activeColor);
                textFilterNew.setTextColor(regularColor);
                textFilterControversial.setTextColor(regularColor);
                PlayerViewHelper.setTint(imageFilterTopRated, activeColor);
                PlayerViewHelper.setTint(imageFilterNew, regularColor);
                PlayerViewHelper.setTint(imageFilterControversial, regularColor);
                break;

            case 510:
                textFilterTopRated.setTextColor(regularColor);
                textFilterNew.setTextColor(activeColor);
                textFilterControversial.setTextColor(regularColor);
                PlayerViewHelper.setTint(imageFilterTopRated, regularColor);
                PlayerViewHelper.setTint(imageFilterNew, activeColor);
                PlayerViewHelper.setTint(imageFilterControversial, regularColor);
                break;

            case 631:
                textFilterTopRated.setTextColor(regularColor);
                textFilterNew.setTextColor(regularColor);
                textFilterControversial.setTextColor(activeColor);
                PlayerViewHelper.setTint(imageFilterTopRated, regularColor);
                PlayerViewHelper.setTint(imageFilterNew, regularColor);
                PlayerViewHelper.setTint(imageFilterControversial, activeColor);
                break;

        }

    }

    /**
     * Without a bound presenter nothing is sent. Otherwise hideProgress runs first, then the
     * filter maps to a sort key: 608 gives "top", 510 gives "new" and 631 gives "cont".
     */
    private void changeFilter() {
        if (commentPresenter == null)
            return;

        commentPresenter.hideProgress();

        switch (selectedFilter) {
            case 608:
                commentPresenter.onSortChanged("top");
                break;

            case 510:
                commentPresenter.onSortChanged("new");
                break;

            case 631:
                commentPresenter.onSortChanged("cont");
                break;

        }
    }

    /**
     * Empties the box, restores the add label and hides the box. Unlike the close toggle, it
     * leaves the keyboard alone, so the send success path calls hideKeyboard itself.
     */
    public void clearInput() {
        editComment.setText("");
        textAddComment.setText(App.getStringById(R.string.comments_add));
        layoutAddComment.setVisibility(View.GONE);
    }

    @OnClick(R.id.image_avatar)
    public void onImageAvatar() {
    }

    /**
     * Passes this holder, as a DataBindable, to the login request.
     */
    @OnClick(R.id.text_update_avatar)
    public void onTextUpdateAvatar() {
        loginChecker.requestLogin(this);
    }

    /**
     * The three icon handlers forward to the matching text handlers, so both click targets share
     * one path.
     */
    @OnClick(R.id.image_filter_top_rated)
    public void onImageFilterTopRated() {
        onTextFilterTopRated();
    }

    @OnClick(R.id.image_filter_new)
    public void onImageFilterNew() {
        onTextFilterNew();
    }

    @OnClick(R.id.image_filter_controversial)
    public void onImageFilterControversial() {
        onTextFilterControversial();
    }

    /**
     * selectedFilter is set first because changeFilter and updateFilterColors both read it. The
     * colors update even when changeFilter returned early.
     */
    @OnClick(R.id.text_filter_top_rated)
    public void onTextFilterTopRated() {
        selectedFilter = 608;
        changeFilter();
        updateFilterColors();
    }

    @OnClick(R.id.text_filter_new)
    public void onTextFilterNew() {
        selectedFilter = 510;
        changeFilter();
        updateFilterColors();
    }

    @OnClick(R.id.text_filter_controversial)
    public void onTextFilterControversial() {
        selectedFilter = 631;
        changeFilter();
        updateFilterColors();
    }

    /**
     * Opens only from GONE. A box that is VISIBLE or INVISIBLE takes the closing branch, which
     * also clears the draft and hides the keyboard.
     */
    @OnClick(R.id.text_add_comment)
    public void onTextAddComment() {
        if (layoutAddComment.getVisibility() == View.GONE) {
            layoutAddComment.setVisibility(View.VISIBLE);
            textAddComment.setText(App.getStringById(R.string.comments_close));
        } else {
            layoutAddComment.setVisibility(View.GONE);
            textAddComment.setText(App.getStringById(R.string.comments_add));
            editComment.setText("");
            hideKeyboard();
        }
    }

    @OnClick(R.id.image_send_comment)
    public void onSendComment() {
        // Send is ignored unless a presenter, a context and the context's label are all present.
        if (commentPresenter != null && commentContext != null && commentContext.getLabel() != null) {
            // When submitComment returns true, loginChecker.requestLogin(this) runs. The callback
            // resets the send state either way, but only success clears the box and hides the
            // keyboard, so on error the typed text stays.
            if (commentPresenter.submitComment(editComment.getText().toString(), commentContext.getLabel(), new SubmitCallback() {
                @Override
                public void onSuccess() {
                    clearInput();
                    hideKeyboard();
                    loginChecker.resetSendState();
                }

                @Override
                public void onError() {
                    loginChecker.resetSendState();
                }
            }))
                loginChecker.requestLogin(this);
        }
    }

    @OnClick(R.id.text_dos_donts)
    public void onTextDosDonts() {
        if (commentPresenter != null)
            commentPresenter.showProgress();
    }

    /**
     * commentContext is replaced on every bind, even by null, but commentPresenter only when the
     * new header has a payload. A holder rebound to a header without a payload therefore keeps the
     * previous presenter and skips recoloring and listener setup.
     */
    @Override
    public void bind(PlayerCommentsHeaderItem item, int position, ItemClickListener itemListener) {
        commentContext = item.getHeader();

        if (commentContext != null && commentContext.getPayload() != null) {
            commentPresenter = commentContext.getPayload();

            onDataBound();
            updateFilterColors();
            setUpListeners();
        }
    }
}
