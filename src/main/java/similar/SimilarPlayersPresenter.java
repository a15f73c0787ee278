/*
 * Loads everything the player details screen shows and sends votes and comments. Every load and
 * post goes through request, which runs the call on an io thread and delivers the result to a
 * lambda on the main thread. request also counts running calls in pending for isLoading. Results
 * reach the screen only while a view is attached, since each callback checks view first. playerId,
 * year and vid remember the last loadPlayer for refresh, and commentsYear and sort remember the
 * last comment page for submitComment.
 */
package similar;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.comment.vote.SubmitCallback;
import app.comment.vote.VoteActions;
import app.fifa.AppInit;
import app.items2.CommentItem;
import app.list.ListItem;
import app.model.squad.DataResponse;
import app.model.squad.Player;
import app.model.squad.PlayerPage;
import app.network.CommentApi;
import app.network.VoteApi;
import app.prefs.PrefsStore;
import app.rx.LoadingObserver;
import app.util.CommentUtils;
import app.util.ResponseParser;
import base.BasePresenter;
import comments.ApiResponse;
import comments.Comment;
import comments.VoteResponse;
import details.PlayerView;
import dialogs.DialogManager;
import eventbus.EventListener;
import events.AdsLoadedEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * Presenter of the player details screen (the component knows it under this name). Every tab reads the player's screen info
 * (AppInit.getPlayerScreenInfoUrl of the year) through VoteApi in the reply model it needs; the
 * comments come through CommentApi in pages of 20. It is also the comments header's VoteActions.
 */
public class SimilarPlayersPresenter extends BasePresenter implements VoteActions, EventListener {

    /**
     * Set by the component's injection in the constructor.
     */
    Retrofit retrofit;
    DialogManager dialogs;
    /**
     * Answers whether the user is logged in and supplies the user's token for votes and comments.
     */
    PrefsStore prefs;

    private PlayerView view;
    private VoteApi voteApi;
    private CommentApi commentApi;
    /**
     * Requests started and not yet finished.
     */
    private int pending = 0;
    private String playerId;
    private String year;
    private String vid;
    /**
     * Year of the last loadComments, used by submitComment to build the post url; null until
     * comments are first loaded.
     */
    private String commentsYear;
    /**
     * Order of the last comment page; it stays "top" until loadComments sets another, and after a
     * post the view is told this sort again.
     */
    private String sort = "top";

    public SimilarPlayersPresenter() {
        App.getAppComponent().inject(this);
        // The injection above must run first, since retrofit is null until then.
        voteApi = retrofit.create(VoteApi.class);
        commentApi = retrofit.create(CommentApi.class);
    }

    public void attachView(PlayerView view) {
        this.view = view;
        // Registers this presenter for events, so onEvent sees AdsLoadedEvent.
        register(this);
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
        // Clearing the count makes isLoading false at once, and the floor at zero in request keeps
        // late completions from pushing it below 0. With two running calls, detach sets 0 and a
        // later completion gives max(0, -1) = 0.
        pending = 0;
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public void loadPlayer(String id, String year, String vid) {
        playerId = id;
        this.year = year;
        this.vid = vid;
        // On success the page is shown first and then the vote totals are fetched as a second
        // request. Because that request is counted before the first one completes, isLoading stays
        // true until both have finished.
        request(voteApi.getVoteStats(AppInit.getPlayerScreenInfoUrl(year), id, "player", vid), page -> {
            if (view != null) view.showPlayerPage(page);
            loadVotes(page);
        }, null);
    }

    /**
     * Reloads the player last asked for.
     */
    public void refresh() {
        // Nothing happens before the first loadPlayer, since playerId is still null.
        if (playerId != null) loadPlayer(playerId, year, vid);
    }

    public void loadSimilar(String id, String year) {
        request(voteApi.getVoteHistory(AppInit.getPlayerScreenInfoUrl(year), id, "player"), data -> {
            if (view != null) view.showSimilarPlayers(data);
        }, null);
    }

    public void loadChangelog(String id, String year) {
        // The map is applied before subscribeOn and observeOn in request, so the changelog is
        // parsed on the io thread; the same holds for the comments below.
        request(voteApi.getVoteBody(AppInit.getPlayerScreenInfoUrl(year), id, "player")
                .map(ResponseParser::parseChangeLogs), data -> {
            if (view != null) view.showChangelog(data);
        }, null);
    }

    public void loadIrlStats(String id, String year) {
        request(voteApi.getVoteSummary(AppInit.getPlayerScreenInfoUrl(year), id, "player"), data -> {
            if (view != null) view.showIrlStats(data);
        }, null);
    }

    /**
     * One page of 20 threads in the given order (top, new or cont); each becomes a comment row.
     */
    public void loadComments(String year, String sort, String playerId, int page) {
        // Stored before the call is made, so a post right after uses this year and sort even if
        // the page has not arrived yet.
        commentsYear = year;
        this.sort = sort;
        request(commentApi.getComments(AppInit.getCommentsUrl(year, playerId), page, sort)
                .map(CommentUtils::parseComments), comments -> {
            // An empty reply still reaches the view, as an empty list.
            List<ListItem> items = new ArrayList<>();
            for (Comment comment : comments) {
                items.add(new CommentItem(comment));
            }
            if (view != null) view.showComments(items);
        }, null);
    }

    /**
     * Opens the comment in the replies panel.
     */
    public void handleComment(Comment comment) {
        // Does nothing when the comment is null or no GlobalActivity instance exists.
        if (comment != null && GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openComments(comment);
        }
    }

    public void upvotePlayer(PlayerPage page) {
        votePlayer(page, "up");
    }

    public void downvotePlayer(PlayerPage page) {
        votePlayer(page, "down");
    }

    /**
     * Only a logged-in user votes. A recorded vote reloads the totals; any other answer is told to
     * the user. Either way the main row is redrawn, which ends its vote spinner.
     */
    private void votePlayer(PlayerPage page, String type) {
        if (page == null || page.getPlayer() == null) return;
        if (!prefs.isLoggedIn()) {
            showMessage(App.getStringById(R.string.login_to_vote_title));
            if (view != null) view.refreshPlayerItem();
            return;
        }
        // The id is the player's numeric id turned into text, and type is "up" or "down" as passed
        // by the two public callers.
        String id = String.valueOf(page.getPlayer().getPlayerid());
        request(voteApi.postVote(prefs.getUser().getToken(), type, id, "player"), (VoteResponse response) -> {
            // A recorded vote does not redraw here; loadVotes redraws once the new totals arrive.
            if (response.isVoteRecorded()) {
                loadVotes(page);
                return;
            }
            // isAlreadyVoted picks the more specific message; any other unrecorded answer shows
            // the common error.
            showMessage(App.getStringById(response.isAlreadyVoted() ? R.string.player_already_voted : R.string.common_error));
            if (view != null) view.refreshPlayerItem();
        }, () -> {
            if (view != null) view.refreshPlayerItem();
        });
    }

    /**
     * The totals go on the page's player (up as page number, down as page size), where the main
     * row reads them.
     */
    private void loadVotes(PlayerPage page) {
        if (page == null || page.getPlayer() == null) return;
        Player player = page.getPlayer();
        request(voteApi.getVotes(String.valueOf(player.getPlayerid()), "player"), (DataResponse response) -> {
            // With no data the old totals stay on the player, but the row is still redrawn.
            if (response.getData() != null) {
                player.setPageNumber(response.getData().getTotalUp());
                player.setPageSize(response.getData().getTotalDown());
            }
            if (view != null) view.refreshPlayerItem();
        }, null);
    }

    /**
     * Posts a top-level comment on the player. Returns true, sending nothing, when the user must
     * log in first. Text of 1 to 600 characters is sent; after the server takes it, comments page
     * 1 is loaded again so the new comment shows.
     */
    @Override
    public boolean submitComment(String text, String playerId, SubmitCallback onSubmitListener) {
        // true tells the caller that login is needed; false means the text was rejected here or
        // handed to the server.
        if (!prefs.isLoggedIn()) return true;
        // Whitespace-only text counts as empty, while the 600 limit applies to the untrimmed
        // length. For "   " the short-text error shows; for 601 characters the long-text error
        // shows.
        if (text == null || text.trim().length() == 0 || text.length() > 600) {
            showMessage(App.getStringById(text == null || text.length() <= 600
                    ? R.string.comments_short_comment_error : R.string.comments_long_comment_error));
            if (onSubmitListener != null) onSubmitListener.onError();
            return false;
        }
        // Scrolling is locked before the post is sent.
        if (view != null) view.lockScroll();
        // Falls back to AppInit.getFifaVersion() when no comment page has been loaded yet.
        String url = AppInit.submitCommentUrl(commentsYear != null ? commentsYear : AppInit.getFifaVersion());
        request(commentApi.postReply(url, prefs.getUser().getToken(), text, "1", playerId), (ApiResponse response) -> {
            // The server reports acceptance with the text "success" in its error field. Any other
            // text is shown as the message, and a missing one as the common error.
            if (!"success".equals(response.getError())) {
                showMessage(response.getError() != null ? response.getError() : App.getStringById(R.string.common_error));
                if (onSubmitListener != null) onSubmitListener.onError();
                return;
            }
            if (onSubmitListener != null) onSubmitListener.onSuccess();
            // The reload goes through the view's onSortChanged with the sort last used for
            // comments.
            if (view != null) view.onSortChanged(sort);
        }, () -> {
            if (onSubmitListener != null) onSubmitListener.onError();
        });
        return false;
    }

    @Override
    public void onSortChanged(String sort) {
        if (view != null) view.onSortChanged(sort);
    }

    @Override
    public void showProgress() {
        // Does nothing when there is no GlobalActivity instance; hideProgress below works the same
        // way.
        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().showProgress();
    }

    @Override
    public void hideProgress() {
        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().hideProgress();
    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    /**
     * Ad rows are drawn again once the ad SDK has started.
     */
    @Override
    public void onEvent(Object event) {
        if (event instanceof AdsLoadedEvent && view != null) {
            view.refreshLists();
        }
    }

    private void showMessage(String message) {
        if (GlobalActivity.getInstance() != null) {
            // Messages go to the global activity's drawer snackbar, so they are dropped when no
            // instance exists.
            GlobalActivity.getInstance().showSnackbarOnDrawer(message, 328);
        }
    }

    /**
     * Runs the call off the main thread and hands its result to onResult on the main thread. A
     * failure shows the server error message and then runs onFailure, if given.
     */
    private <T> void request(Observable<T> call, Consumer<T> onResult, Runnable onFailure) {
        // Counted before subscribing, so isLoading is true as soon as a call starts.
        pending++;
        addDisposable(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingObserver<T>(true, false) {
                    @Override
                    public void onNext(T result) {
                        try {
                            // Consumer.accept in RxJava 3 declares Throwable, so any error from
                            // the callback is wrapped to be thrown from onNext.
                            onResult.accept(result);
                        } catch (Throwable e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Decremented after the base handles completion. A failing call ends
                        // through onError instead, so each call decrements once.
                        pending = Math.max(0, pending - 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pending = Math.max(0, pending - 1);
                        // onFailure runs after the base error handling and the decrement, so it
                        // sees the updated count.
                        if (onFailure != null) onFailure.run();
                    }
                }));
    }
}
