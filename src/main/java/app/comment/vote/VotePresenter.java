/*
 * Sends comment votes, replies and reply-list requests to the comment API through Retrofit and
 * RxJava, then applies the results to the comment that the VoteListView supplies. Each request
 * runs on the IO scheduler and delivers on the main thread, and its Disposable is added to the
 * inherited disposables set. The view is set with setView and cleared by detach. Because
 * loadChildren and the response handlers read the view, setView must be called before any request.
 * User feedback goes through snackbars on the current GlobalActivity.
 */
package app.comment.vote;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.annotation.NonNull;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;
import comments.ApiResponse;
import comments.Comment;
import comments.VoteResponse;
import dialogs.DialogManager;
import io.reactivex.rxjava3.disposables.Disposable;
import app.fifa.AppInit;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import app.network.CommentApi;
import app.prefs.PrefsStore;
import base.BasePresenter;
import retrofit2.Retrofit;
import app.rx.LoadingObserver;
import app.util.CommentUtils;

public class VotePresenter extends BasePresenter {

   DialogManager repository;

   /**
    * Login state, plus the current user's token and username.
    */
   PrefsStore userSession;

   Retrofit retrofit;

   private VoteListView view;

   private CommentApi api;

   /**
    * The reply submitComment is sending, until cancelReply drops it.
    */
   private Disposable pendingReply;

   public VotePresenter() {
	  App.getAppComponent().inject(this);
	  // retrofit is null until the inject call above fills it, so the API can only be created
	  // after that call.
	  api = retrofit.create(CommentApi.class);
   }

   /**
    * Moves the shown item's like count by one after a recorded vote, then ends the progress
    * display. Likes text that isn't a number, including null, counts as 0, so "abc" with an up
    * vote becomes "1", and "12" with a down vote becomes "11". Any vote type other than up or down
    * rewrites the count unchanged. With no item it returns early and the progress stays visible.
    * It changes view.getItem(), not the comment passed to upvote or downvote.
    */
   private void updateVoteCount(String voteType) {
	  if (view.getItem() == null)
		 return;

	  int numVotes = 0;

	  try {
		 numVotes = Integer.parseInt(view.getItem().getLikes());
	  } catch (NumberFormatException e) {
		 // never mind
	  }

	  if (voteType.equals("up")) {
		 numVotes += 1;
	  } else if (voteType.equals("down")) {
		 numVotes -= 1;
	  }

	  view.getItem().setLikes(String.valueOf(numVotes));

	  view.hideProgress();
   }

   @Override
   public void detach() {
	  super.detach();
	  view = null;
   }

   /**
    * Posts comment as a reply to replyTo under teamKey for the logged-in user. A null reply
    * target, id or teamKey, or a logged-out session, returns with no request and no callback. The
    * API signals success with the text "success" in its error field. Any other value is shown as a
    * snackbar (a generic error if it is null) and onError is called. On success the reply is added
    * locally to the view's item before onSuccess runs. A transport failure shows the generic error
    * without calling the callback.
    */
   public void submitComment(Comment replyTo, @NonNull String comment, String teamKey, final SubmitCallback onSuccessListener) {
	  if (replyTo == null || replyTo.getId() == null || teamKey == null)
		 return;

	  if (!userSession.isLoggedIn())
		 return;

	  GlobalActivity.getInstance().hideKeyboard();

	  String commentLang = AppInit.submitCommentUrl(AppInit.getFifaVersion());
	  String userId = userSession.getUser().getToken();
	  String clientId = "1";
	  String parentId = replyTo.getId();

	  Observable<ApiResponse> call = api.postComment(commentLang, userId, comment, clientId, parentId, teamKey);

	  Disposable s = call.subscribeOn(Schedulers.io())
			  .observeOn(AndroidSchedulers.mainThread())
			  .subscribeWith(new LoadingObserver<ApiResponse>(false, true) {
				 @Override
				 public void onNext(ApiResponse commentResponse) {
					if (!"success".equals(commentResponse.getError())) {
					   if (commentResponse.getError() != null) {
						  GlobalActivity.getInstance().showSnackbarOnDrawer(commentResponse.getError(), 328);
					   } else {
						  GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.common_error), 328);
					   }
					   if (onSuccessListener != null)
						  onSuccessListener.onError();
					   return;
					}

					CommentUtils.addReply(view.getItem(), commentResponse.getData(), comment, teamKey, userSession.getUser().getUsername());

					if (onSuccessListener != null)
					   onSuccessListener.onSuccess();

				 }

				 @Override
				 public void onError(Throwable e) {
					super.onError(e);
					GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.common_error), 328);
				 }
			  });

	  disposables.add(s);
	  // Kept so cancelReply can dispose of this request alone; a newer submit replaces it.
	  pendingReply = s;
   }

   /**
    * Casts a down vote on comment. When the user is logged out, it prompts for login and clears
    * the progress instead of sending. A recorded vote lowers the shown count through
    * updateVoteCount, which also clears the progress. An already-voted reply or any other outcome
    * shows a message and clears the progress directly.
    */
   public void downvote(Comment comment) {
	  if (comment == null || comment.getId() == null)
		 return;

	  if (!userSession.isLoggedIn()) {
		 GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.login_to_vote_title), 328);
		 view.hideProgress();
		 return;
	  }

	  // Create the rating submit call
	  String userId = userSession.getUser().getToken();
	  String commentId = comment.getId();
	  String clientId = "1";
	  String lang = AppInit.commentVoteUrl(AppInit.getFifaVersion());

	  Observable<VoteResponse> call = api.voteComment(lang, userId, "down", commentId, clientId);

	  Disposable s = call.subscribeOn(Schedulers.io())
			  .observeOn(AndroidSchedulers.mainThread())
			  .subscribeWith(new LoadingObserver<VoteResponse>(false, false) {
				 @Override
				 public void onNext(VoteResponse voteResponse) {
					if (voteResponse.isVoteRecorded()) {
					   updateVoteCount("down");
					} else if (voteResponse.isAlreadyVoted()) {
					   GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.player_already_voted), 328);
					   view.hideProgress();
					} else {
					   GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.common_error), 328);
					   view.hideProgress();
					}
				 }

				 @Override
				 public void onError(Throwable e) {
					super.onError(e);
					GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.common_error), 328);
					view.hideProgress();
				 }
			  });

	  disposables.add(s);

   }

   /**
    * Same flow as downvote but with an "up" vote, which raises the shown count by one when
    * recorded.
    */
   public void upvote(Comment comment) {
	  if (comment == null || comment.getId() == null)
		 return;

	  if (!userSession.isLoggedIn()) {
		 GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.login_to_vote_title), 328);
		 view.hideProgress();
		 return;
	  }

	  // Create the rating submit call
	  String userId = userSession.getUser().getToken();
	  String commentId = comment.getId();
	  String clientId = "1";
	  String lang = AppInit.commentVoteUrl(AppInit.getFifaVersion());

	  Observable<VoteResponse> call = api.voteComment(lang, userId, "up", commentId, clientId);

	  Disposable s = call.subscribeOn(Schedulers.io())
			  .observeOn(AndroidSchedulers.mainThread())
			  .subscribeWith(new LoadingObserver<VoteResponse>(false, false) {
				 @Override
				 public void onNext(VoteResponse voteResponse) {
					if (voteResponse.isVoteRecorded()) {
					   updateVoteCount("up");
					} else if (voteResponse.isAlreadyVoted()) {
					   GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.player_already_voted), 328);
					   view.hideProgress();
					} else {
					   GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.common_error), 328);
					   view.hideProgress();
					}
				 }

				 @Override
				 public void onError(Throwable e) {
					super.onError(e);
					GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.common_error), 328);
					view.hideProgress();
				 }
			  });

	  disposables.add(s);
   }

   /**
    * Fetches the replies under the view's comment from the comments page keyed by teamKey,
    * beginning at start in sortMode order. The results are rated against the item's index and
    * stored as its replies, and the item is flagged before the view hears that loading finished.
    * On failure only the finish notice is sent, so the view can leave its loading state either
    * way.
    */
   public void loadChildren(String teamKey, int start, String sortMode) {
	  if (view.getItem() == null)
		 return;

	  String lang = AppInit.getCommentsUrl(AppInit.getFifaVersion(), teamKey);

	  Observable<List<Comment>> call = api.getCommentReplies(lang, start, sortMode, "sub");

	  Disposable s = call.subscribeOn(Schedulers.io())
			  .observeOn(AndroidSchedulers.mainThread())
			  .subscribeWith(new LoadingObserver<List<Comment>>() {
				 @Override
				 public void onNext(List<Comment> comments) {
					CommentUtils.applyRating(comments, view.getItem().getIndex());
					view.getItem().setReplies(comments);
					view.getItem().setFlagged(true);
					view.onLoadingFinished();
				 }

				 @Override
				 public void onError(Throwable e) {
					super.onError(e);
					view.onLoadingFinished();
				 }

			  });

	  disposables.add(s);
   }


   /**
    * Drops the reply being sent, if any; its callback then hears nothing.
    */
   public void cancelReply() {
	  if (pendingReply != null) {
		 pendingReply.dispose();
		 pendingReply = null;
	  }
   }

   /**
    * Only hides the keyboard; requests already sent keep running.
    */
   public void onClose() {
	  GlobalActivity.getInstance().hideKeyboard();
   }

   public void setView(VoteListView view) {
	  this.view = view;
   }
}
