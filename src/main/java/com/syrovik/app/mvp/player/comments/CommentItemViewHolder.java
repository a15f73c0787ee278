/*
 * Binds one comment or reply into a card: HTML text with emoji spans and a "more" link, author,
 * date, avatar, vote count, an inline reply box and a nested, expandable list of replies. bind
 * stores the item, listener and comment, then calls bindComment, bindReplies, updateReplyBox,
 * updateSticky, bindVotes and bindListeners in that order. Loading replies, voting and submitting
 * go through a VotePresenter. Its view is set to this holder right before each request and
 * detached again in the callbacks hideProgress, onLoadingFinished and refresh. The fields comment,
 * item and loadingReplies are shared state between click handlers and those callbacks.
 */
package com.syrovik.app.mvp.player.comments;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.EditTextWithBackListener;
import com.syrovik.app.common.ui.TextViewWithEllipsis;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.model.login.LoginData;

import app.emojiinput.EmojiInputHelper;
import app.comment.vote.CommentVotePresenter;
import app.comment.vote.VoteListView;
import app.comment.vote.VotePresenter;
import app.comment.vote.SubmitCallback;
import app.prefs.PrefsStore;
import app.prefs.AppRepository;
import dialogs.DialogManager;
import app.util.PlayerViewHelper;
import app.items2.CommentItem;
import app.items2.ReplyItem;
import app.list.ItemClickListener;
import app.list.ItemListAdapter;
import app.list.ItemViewHolder;
import app.list.ListItem;
import comments.Comment;
import image.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * As a VoteListView, this holder receives the presenter's callbacks: hideProgress after a vote and
 * onLoadingFinished after child replies load.
 */
public class CommentItemViewHolder extends ItemViewHolder<CommentItem> implements VoteListView {

    @BindView(R.id.viewBottomMargin)
    @Nullable
    View viewBottomMargin;
    @BindView(R.id.cardView)
    @Nullable
    CardView card;
    @BindView(R.id.textComment)
    TextViewWithEllipsis textComment;
    @BindView(R.id.dividerReplies)
    View dividerReplies;
    /**
     * Created on the first expansion in bindReplies and kept for the holder's life; bind clears it
     * so a reused holder never shows the previous comment's replies.
     */
    protected ItemListAdapter repliesAdapter;
    @BindView(R.id.imageAvatar)
    CircleImageView imageAvatar;
    @BindView(R.id.textDate)
    TextView textDate;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textCommentVote)
    TextView textCommentVote;
    @BindView(R.id.imageVoteUp)
    ImageView imageVoteUp;
    @BindView(R.id.imageVoteDown)
    ImageView imageVoteDown;
    @BindView(R.id.progressVoteUp)
    ProgressBar progressVoteUp;
    @BindView(R.id.progressVoteDown)
    ProgressBar progressVoteDown;
    @BindView(R.id.textShowReplies)
    TextView textShowReplies;
    @BindView(R.id.imageRepliesToggle)
    ImageView imageRepliesToggle;
    @BindView(R.id.progressShowMoreReplies)
    ProgressBar progressShowMoreReplies;
    @BindView(R.id.progressReplies)
    ProgressBar progressReplies;
    @BindView(R.id.textReply)
    TextView textReply;
    @BindView(R.id.textMore)
    TextView textMore;
    @BindView(R.id.recyclerReplyList)
    RecyclerView recyclerReplies;
    @BindView(R.id.layoutMain)
    ViewGroup layoutMain;
    @BindView(R.id.editReply)
    EditTextWithBackListener editReply;
    @BindView(R.id.imageMenu)
    ImageView imageMenu;
    @BindView(R.id.viewVerticalLine)
    View viewVerticalLine;
    @BindView(R.id.textShowMoreReplies)
    TextView textShowMoreReplies;
    @BindView(R.id.layoutButtons)
    ViewGroup layoutButtons;
    @BindView(R.id.layoutMenuShare)
    ViewGroup layoutMenuShare;
    @BindView(R.id.layoutMenuLink)
    ViewGroup layoutMenuLink;
    @BindView(R.id.layoutMenuReport)
    ViewGroup layoutMenuReport;
    @BindView(R.id.layoutMenu)
    ViewGroup layoutMenu;
    @BindView(R.id.imageSticky)
    @Nullable
    ImageView imageSticky;
    @BindView(R.id.layoutReply)
    ViewGroup layoutReply;
    @BindView(R.id.imageSendReply)
    ImageView imageSendReply;
    @BindView(R.id.imageEmojiKeyboard)
    ImageView imageEmojiKeyboard;
    private CommentItem item;
    DialogManager tracker;
    /**
     * Blocks a second child-reply request while one is running; bind clears it and bindReplies
     * clears it when a load finishes.
     */
    private boolean loadingReplies = false;
    VotePresenter commentService = new VotePresenter();
    ImageLoader imageLoader;
    PrefsStore userManager;
    private int depth;
    private CommentVotePresenter listener;
    private Comment comment;
    /**
     * Read from PrefsStore on the first bind only, then cached for the rest of this holder's life.
     */
    private Boolean allowCollapse = null;
    AppRepository settings;
    private View rootView;
    /**
     * Line limit from the layout, restored on every bindComment because onMore may have raised it
     * to 30.
     */
    private int defaultMaxLines;

    public CommentItemViewHolder(View itemView) {
        super(itemView);
        // Injection runs before any bind so the injected collaborators (userManager, settings,
        // imageLoader) are set when handlers use them.
        App.getAppComponent().inject(this);
        ButterKnife.bind(this, itemView);
        rootView = itemView;
        // Read after ButterKnife.bind, which is what makes textComment non-null here.
        defaultMaxLines = textComment.getMaxLines();
    }

    /**
     * Does nothing without a bound comment or when its reply count is zero. For an expanded item
     * it only hands the comment to listener.notifyItemChanged. Otherwise, if replies are already
     * loaded, it flips the comment's flagged state, which bindReplies treats as open or closed. If
     * none are loaded, it requests page 1 and shows a spinner; onLoadingFinished later calls
     * bindReplies with the result.
     */
    private void toggleReplies() {
        if (comment == null || item == null) {
            return;
        }

        if (comment.getReplyParentCount() == 0) {
            return;
        }

        if (item.isExpanded()) {
            listener.notifyItemChanged(comment);
        } else {
            if(comment.getReplies() != null && comment.getReplies().size() > 0) {
                comment.setFlagged(!comment.isFlagged());

                bindReplies(comment);
            } else if(comment.getReplyParentCount() > 0) {
                // A repeated tap during a load returns here, so only one request is in flight.
                if(loadingReplies) return;
                loadingReplies = true;

                progressReplies.setVisibility(View.VISIBLE);
                imageRepliesToggle.setVisibility(View.GONE);

                commentService.setView(this);
                commentService.loadChildren(comment.getPageId(), 1, comment.getId());
            }
        }
    }


    /**
     * Strips every trailing newline left after HTML parsing, so "hi\n\n" becomes "hi"; null is
     * returned unchanged.
     */
    private String trimTrailingNewlines(String text) {
        if(text == null) return text;

        while(text.endsWith("\n")) {
            text = text.substring(0, text.length() - 1);
        }

        return text;
    }
    /**
     * With the feature setting off the avatar is hidden entirely; a comment with no avatar gets a
     * fixed placeholder image.
     */
    private void loadAvatar(Comment comment) {
        if (!settings.isFeatureEnabled()) {
            imageAvatar.setVisibility(View.GONE);
            return;
        }
        imageAvatar.setVisibility(View.VISIBLE);
        if (comment.getAvatar() != null) {
            PlayerViewHelper.loadImage(comment.getAvatar(), imageAvatar);
        } else {
            PlayerViewHelper.loadImage("https://cdn.example/content/media/imgs/fifa20/players/notfound_player.png", imageAvatar);
        }
    }
    /**
     * Handlers are set again on every bind and capture the comment passed in. The three menu rows
     * map to onItemRecycled, bindItem and unbindItem on the listener.
     */
    private void bindListeners(Comment comment) {
        imageRepliesToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleReplies();
            }
        });
        textShowReplies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleReplies();
            }
        });
        layoutMenuShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemRecycled(comment);
            }
        });
        layoutMenuLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.bindItem(comment);
            }
        });
        layoutMenuReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.unbindItem(comment);
            }
        });
        // Only expanded items make the whole body and text tappable; there toggleReplies reduces
        // to notifyItemChanged.
        if (item != null && item.isExpanded()) {
            layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleReplies();
                }
            });
            textComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleReplies();
                }
            });
        }
    }

    /**
     * The list is open only when the comment is flagged and has loaded replies. When open, it
     * appends just the replies not yet in the adapter and posts notifyRepliesShown. After 500 ms
     * it decides whether to show the "more replies" link. When closed, it hides the list, divider
     * and link. Both branches clear the spinner and loadingReplies, which is how a finished load
     * is ended.
     */
    private void bindReplies(Comment comment) {
        if(comment.isFlagged() && comment.getReplies() != null && comment.getReplies().size() > 0) {
            imageRepliesToggle.setImageDrawable(App.getDrawableById(R.drawable.ic_arrow_up_black));
            dividerReplies.setVisibility(View.VISIBLE);

            recyclerReplies.setFocusable(false);
            recyclerReplies.setVisibility(View.VISIBLE);

            if(repliesAdapter == null) {
                repliesAdapter = new ItemListAdapter(new CommentVotePresenter(null, null));

                recyclerReplies.setAdapter(repliesAdapter);
                recyclerReplies.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
                recyclerReplies.setNestedScrollingEnabled(false);
            }

            // This makes repeated calls append nothing twice: with ids 1 and 2 in the adapter and
            // replies 1, 2, 3, only 3 is added.
            List<Comment> replies = filterNewReplies(repliesAdapter.getItems(), comment.getReplies());
            repliesAdapter.appendItems(toReplyItems(replies));
            recyclerReplies.post(() -> notifyRepliesShown());

            recyclerReplies.postDelayed(() -> {
                // Compared by reference so that, if the holder was rebound to another comment
                // during the delay, the stale comment's link is not shown.
                if (CommentItemViewHolder.this.comment == comment) loadRepliesPage(comment);
            }, 500);

            // Label text comes from a format string filled with getReplyCount.
            String replies_num = String.format(App.getStringById(R.string.comments_hide_replies),
                    getReplyCount(comment));
            textShowReplies.setText(replies_num);
        } else {
            imageRepliesToggle.setImageDrawable(App.getDrawableById(R.drawable.ic_arrow_down_black));
            dividerReplies.setVisibility(View.GONE);

            recyclerReplies.setVisibility(View.GONE);
            textShowMoreReplies.setVisibility(View.GONE);

            String replies_num = String.format(App.getStringById(R.string.comments_show_replies),
                    getReplyCount(comment));
            textShowReplies.setText(replies_num);
        }

        progressReplies.setVisibility(View.GONE);
        loadingReplies = false;

        updateRepliesToggle();

        // Reply-field listeners are set here on every bindReplies, so they exist after bind,
        // refresh and onLoadingFinished alike.
        imageEmojiKeyboard.setOnClickListener((view) -> focusReplyField(view));
        editReply.setOnFocusChangeListener((view, hasFocus) -> onReplyFocusChanged(view, hasFocus));
        editReply.setOnClickListener((view) -> onReplyClicked(view));
    }

    /**
     * The toggle row appears when replies are loaded or the comment reports a non-zero count. The
     * arrow stays hidden for expanded items, matching bind, and the label chooses hide or show by
     * the same open test as bindReplies.
     */
    private void updateRepliesToggle() {
        if(comment == null || item == null) return;

        if(comment.getReplies() != null && comment.getReplies().size() != 0 || comment.getReplyParentCount() != 0) {
            if(!item.isExpanded()) imageRepliesToggle.setVisibility(View.VISIBLE);
            textShowReplies.setVisibility(View.VISIBLE);

            String show = String.format(App.getStringById(comment.isFlagged() && comment.getReplies() != null && comment.getReplies().size() > 0
                    ? R.string.comments_hide_replies : R.string.comments_show_replies), getReplyCount(comment));
            textShowReplies.setText(show);
        } else {
            imageRepliesToggle.setVisibility(View.GONE);
            textShowReplies.setVisibility(View.GONE);
        }
    }

    /**
     * The comment's pinned flag serves as the reply box's open state. Closing it relabels the
     * button and discards any typed text.
     */
    private void updateReplyBox() {
        if(comment == null) return;

        if(comment.isPinned()) {
            textReply.setText(App.getStringById(R.string.comments_close));
            layoutReply.setVisibility(View.VISIBLE);
        } else {
            textReply.setText(App.getStringById(R.string.comments_reply));
            layoutReply.setVisibility(View.GONE);

            editReply.setText("");
        }
    }
    /**
     * A comment whose own expanded flag is set shows the sticky image in place of the action
     * buttons. The image address is read from the view's tag.
     */
    private void updateSticky(Comment comment) {
        if(comment.isExpanded()) {
            imageLoader.loadBackground((String)imageSticky.getTag(), imageSticky);
            imageSticky.setVisibility(View.VISIBLE);

            layoutButtons.setVisibility(View.GONE);
        } else {
            imageSticky.setVisibility(View.GONE);

            layoutButtons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The text comes from the item, but the limit switch and the ellipsis listener use the comment
     * field. So onMore, passing a fresh CommentItem, still acts on the bound comment.
     */
    private void bindComment(CommentItem item) {
        if (item == null || item.getComment() == null) return;
        Spanned parsedText = Html.fromHtml(item.getComment().getCommentText());
        // 16: truncated with "more" shown, 322: expanded by the user, 628: text fits without truncation
        // A reused holder may still carry the 30 lines of an expanded comment.
        textComment.setMaxLines(defaultMaxLines);
        // Any other limit value leaves the "more" link as it was until the ellipsis listener
        // reports a result.
        switch (comment.getTextLimit()) {
            case 16:
                textMore.setVisibility(View.VISIBLE);
                break;
            case 322:
                textMore.setVisibility(View.GONE);
                textComment.setMaxLines(30);
                break;
            case 628:
                textMore.setVisibility(View.GONE);
                break;
        }
        textComment.setEllipsisChangedListener(new TextViewWithEllipsis.EllipsisChangedListener() {
            @Override
            public void onEllipsisChanged(boolean ellipsized) {
                // The update is posted rather than applied inside the callback. The limit is
                // recorded so that a later bind can set the link without waiting for measurement.
                textMore.post(new Runnable() {
                    @Override
                    public void run() {
                        textMore.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
                        // Ellipsized text records 16 even after a user expansion, for instance
                        // when 30 lines still overflow. Text that fits keeps 322 if expanded and
                        // otherwise becomes 628.
                        if(ellipsized) {
                            comment.setTextLimit(16);
                        } else if(comment.getTextLimit() != 322) {
                            comment.setTextLimit(628);
                        }
                    }
                });
            }
        });
        // The emoji helper delivers the spans through a callback; the text is set only when
        // onSpannableReady runs.
        EmojiInputHelper.getInstance().buildEmojiSpans(
                App.getAppContext(), trimTrailingNewlines(parsedText.toString()),
                App.getDimensionPixelSize(R.dimen.emoji_size),
                new EmojiInputHelper.SpanCallback() {
                    @Override
                    public void onSpannableReady(SpannableStringBuilder spannedText) {
                        textComment.setText(spannedText);
                    }
                }
        );
    }

    /**
     * A null or "0" like count shows an empty label rather than a zero.
     */
    private void bindVotes(Comment comment) {
        if (comment.getLikes() != null && !comment.getLikes().equals("0")) {
            textCommentVote.setText(comment.getLikes());
        } else {
            textCommentVote.setText("");
        }

        // Swaps any vote spinner back for both arrows, which is how hideProgress ends a vote in
        // progress.
        progressVoteUp.setVisibility(View.GONE);
        progressVoteDown.setVisibility(View.GONE);
        imageVoteUp.setVisibility(View.VISIBLE);
        imageVoteDown.setVisibility(View.VISIBLE);
    }

    /**
     * The link appears only when hasMoreReplies holds. A tap requests the page given by
     * countReplyPages; with 10 replies loaded that is 10 / 20 = 0, remainder 10, so page 1.
     */
    private void bindShowMoreReplies(Comment comment) {

        if(hasMoreReplies(comment)) {
            textShowMoreReplies.setVisibility(View.VISIBLE);
            textShowMoreReplies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the loadingReplies guard with toggleReplies, so the two kinds of load
                    // cannot overlap.
                    if(loadingReplies) {
                        return;
                    }

                    loadingReplies = true;
                    progressShowMoreReplies.setVisibility(View.VISIBLE);

                    commentService.setView(CommentItemViewHolder.this);
                    commentService.loadChildren(comment.getPageId(), countReplyPages(comment), comment.getId());
                }
            });
        } else {
            textShowMoreReplies.setVisibility(View.GONE);
        }

        progressShowMoreReplies.setVisibility(View.GONE);
    }


    /**
     * Each reply is wrapped with this holder's current depth; a null list yields an empty one.
     */
    private List<ReplyItem> toReplyItems(List<Comment> replies) {
        List<ReplyItem> items = new ArrayList<>();
        if(replies ==null) return items;
        for(Comment comment: replies) {
            items.add(new ReplyItem(comment, depth));
        }

        return items;
    }

    /**
     * Rejects empty text and anything over 600 characters, as counted by String.length, showing
     * the matching error through the listener.
     */
    private boolean validateComment(String content) {
        if (content == null || content.length() == 0) {
            listener.showError(R.string.comments_short_comment_error);
            return false;
        }

        if (content.length() > 600) {
            listener.showError(R.string.comments_long_comment_error);
            return false;
        }

        return true;
    }

    /**
     * Needs both a stored user and its token. Voting instead uses userManager.isLoggedIn.
     */
    private boolean isUserLoggedIn() {
        LoginData user = userManager.getUser();
        return user != null && user.getToken() != null;
    }

    /**
     * Pages hold 20 replies and are rounded up: 20 loaded gives 1, 21 gives 2, and none loaded
     * gives 1.
     */
    private int countReplyPages(Comment comment) {
        if(comment == null || comment.getReplies() == null || comment.getReplies().size() == 0) {
            return 1;
        }

        if (comment.getReplies().size() % 20 == 0) {
            return comment.getReplies().size() / 20;
        } else {
            return comment.getReplies().size() / 20 + 1;
        }
    }

    /**
     * Nested scan comparing ids with equals; adapter items that are not CommentItems are skipped.
     * A null adapter list or null replies yields an empty result, so nothing is appended.
     */
    private List<Comment> filterNewReplies(List<ListItem> currentItems, List<Comment> replies) {
        ArrayList<Comment> newReplies = new ArrayList<>();
        if(currentItems == null || replies == null) return newReplies;

        for(Comment newComment: replies) {
            boolean exists = false;
            for(ListItem currentItem: currentItems) {
                if(!(currentItem instanceof  CommentItem)) continue;

                Comment currentComment = ((CommentItem)currentItem).getComment();
                if(currentComment != null && currentComment.getId().equals(newComment.getId())) {
                    exists = true;
                    break;
                }
            }

            if(!exists) newReplies.add(newComment);
        }

        return newReplies;
    }

    /**
     * The reported count is preferred over the loaded list: a count of 0 with 3 loaded replies
     * gives 3.
     */
    private int getReplyCount(@NonNull Comment comment) {
        if (comment.getReplyParentCount() > 0) {
            return comment.getReplyParentCount();
        } else if (comment.getReplies() != null && comment.getReplies().size() > 0) {
            return comment.getReplies().size();
        }
        return 0;
    }

    /**
     * True only when more than 10 replies are reported and exactly 10 are loaded. A count of 15
     * with 10 loaded gives true; 15 with 12 loaded gives false.
     */
    private boolean hasMoreReplies(Comment comment) {
        if(comment == null || comment.getReplyParentCount() == 0) {
            return false;
        }

        if(comment.getReplies() == null) {
            return false;
        }

        if(comment.getReplyParentCount() <= 10) {
            return false;
        }

        return comment.getReplies().size() == 10;
    }

    /**
     * Bound to the emoji button: focuses the reply field and attaches the emoji input to it.
     */
    private void focusReplyField(View view) {
        editReply.requestFocus();
        EmojiInputHelper.getInstance().attachInput(editReply);
    }

    @Override
    public void bind(CommentItem item, int position, ItemClickListener listener) {
        // Item is stored before the toggle logic below, because toggleReplies and
        // updateRepliesToggle return early without it.
        this.item = item;
        if(item.isExpanded()) {
            imageRepliesToggle.setVisibility(View.GONE);
        }
        if (item instanceof ReplyItem) {
            depth = ((ReplyItem) item).getDepth();
        } else {
            // Top-level items start at depth 0; replies carry their own.
            depth = 0;
        }
        loadingReplies = false;
        // The listener passed in must be a CommentVotePresenter, or this cast throws.
        this.listener = (CommentVotePresenter) listener;
        comment = item.getComment();

        // With no comment, the views keep whatever the previous bind left in them.
        if (comment == null) {
            return;
        }

        if(allowCollapse == null) {
            allowCollapse = PrefsStore.isEnabled();
        }
        // With the preference on, replies are closed again on rebind unless the reply box is open
        // or the item is expanded.
        if(allowCollapse && !comment.isPinned() && !item.isExpanded()) {
            comment.setFlagged(false);
        }

        if(repliesAdapter != null) {
            repliesAdapter.clear();
        }

        bindComment(item);

        // Parses the stored "yyyy-MM-dd HH:mm:ss" timestamp and shows it as month, day and 12-hour
        // time.
        textDate.setText(PlayerViewHelper.formatDate(
                "MMM dd, hh:mm aa",
                PlayerViewHelper.parseDate("yyyy-MM-dd HH:mm:ss", comment.getCreated())));

        loadAvatar(comment);

        textName.setText(comment.getUsername());

        bindReplies(comment);
        updateReplyBox();
        updateSticky(comment);
        bindVotes(comment);
        bindListeners(comment);

        // Some layouts have no bottom margin view; only selected items show it.
        if(item.isSelected()) {
            if(viewBottomMargin != null) viewBottomMargin.setVisibility(View.VISIBLE);
        } else {
            if(viewBottomMargin != null) viewBottomMargin.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after a successful reply submit. By then onSendReply has unpinned the comment, so
     * updateReplyBox closes and clears the box.
     */
    public void refresh() {
        if(comment != null) {
            bindReplies(comment);
            updateReplyBox();
            EmojiInputHelper.getInstance().resetPanelOffset();
        }

        commentService.detachView();
    }

    /**
     * The vote request has finished; rebinding the votes restores the arrows and the count.
     */
    @Override
    public void hideProgress() {
        if(comment != null) {
            bindVotes(comment);
        }

        commentService.detachView();
    }

    /**
     * The child-reply request has finished. bindReplies shows the result and resets the spinner
     * and the loading flag.
     */
    @Override
    public void onLoadingFinished() {
        if(comment != null) {
            bindReplies(comment);
        }

        commentService.detachView();
    }

    @OnClick(R.id.textMore)
    public void onMore() {
        // Marks the text as user-expanded; the rebind then hides the link and allows 30 lines.
        comment.setTextLimit(322);
        bindComment(new CommentItem(comment));
    }

    @OnClick(R.id.imageMenu)
    public void onImageMenu() {
        layoutMenu.setVisibility(layoutMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Checks login before length, so a logged-out user gets the login error even for empty text.
     * The box state is cleared before sending so that refresh shows it closed.
     */
    @OnClick(R.id.imageSendReply)
    public void onSendReply() {
        EmojiInputHelper.getInstance().resetPanelOffset();

        String reply = editReply.getText().toString();
        if(!isUserLoggedIn()) {
            listener.showLoginError();
            return;
        }

        if (!validateComment(reply)) {
            return;
        }

        if(comment != null) {
            comment.setPinned(false);
        }

        commentService.setView(this);
        commentService.submitComment(comment, reply, comment.getPageId(), new SubmitCallback() {
            @Override
            public void onSuccess() {
                commentService.detachView();
                refresh();
            }

            @Override
            public void onError() {
                commentService.detachView();
            }
        });
    }

    @OnClick(R.id.textReply)
    public void onTextReply() {
        if(comment == null) return;

        // Closing an open box also tells the presenter to cancel the reply.
        if(comment.isPinned()) {
            commentService.cancelReply();
        }

        comment.setPinned(!comment.isPinned());
        updateReplyBox();
    }

    @OnClick(R.id.imageVoteDown)
    public void onVoteDown() {
        // Needs a login and a bound listener; the arrow is replaced by a spinner until
        // hideProgress rebinds the votes.
        if (userManager.isLoggedIn() && listener != null) {
            imageVoteDown.setVisibility(View.GONE);
            progressVoteDown.setVisibility(View.VISIBLE);

            commentService.setView(this);
            commentService.downvote(comment);
        } else {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.login_to_vote_title),
                    328);
        }
    }

    @OnClick(R.id.imageVoteUp)
    public void onVoteUp() {
        if (userManager.isLoggedIn() && listener != null) {
            imageVoteUp.setVisibility(View.GONE);
            progressVoteUp.setVisibility(View.VISIBLE);

            commentService.setView(this);
            commentService.upvote(comment);
        } else {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.login_to_vote_title),
                    328);
        }
    }

    /**
     * Posted from bindReplies, so it runs after the new replies have been appended to the adapter.
     */
    private void notifyRepliesShown() {
        if(listener != null) {
            listener.refresh();
        }
    }

    /**
     * Used only by the delayed check in bindReplies, which decides the "more replies" link.
     */
    private void loadRepliesPage(Comment comment) {
        bindShowMoreReplies(comment);
    }

    /**
     * The emoji input is attached only when the field gains focus, not when it loses it.
     */
    private void onReplyFocusChanged(View view, boolean hasFocus) {
        if(hasFocus) {
            EmojiInputHelper.getInstance().attachInputWithScroll(editReply);
        }
    }

    private void onReplyClicked(View view) {
        EmojiInputHelper.getInstance().attachInputWithScroll(editReply);
    }

    /**
     * Returns the bound Comment, not the CommentItem passed to bind; it is null before the first
     * bind.
     */
    @Override
    public Comment getItem() {
        return comment;
    }
}
