/*
 * Turns user actions on one comment into UI effects: copying its link to the clipboard, opening
 * the report dialog, sending its text through the system share sheet, and passing vote and change
 * notices on to a VoteView. Dialogs, snackbars and intents all go through the current
 * GlobalActivity instance. The view and refresher are held only until detach. After that, every
 * method that uses them does nothing.
 */
package app.comment.vote;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import androidx.annotation.NonNull;

import comments.Comment;
import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.syrovik.app.mvp.player.comments.CommentsReportDialog;
import dialogs.DialogManager;
import app.fifa.AppInit;
import app.list.ItemClickListener;

public class CommentVotePresenter implements ItemClickListener<Comment> {

   /**
    * Set through CommentVotePresenterInjector, which is why the field is package-private.
    */
   DialogManager repository;

   /**
    * Null after detach, so each caller checks it before use.
    */
   private VoteView view;

   private Refreshable refresher;

   public CommentVotePresenter(VoteView view, Refreshable refresher) {
	  App.getAppComponent().inject(this);

	  this.view = view;
	  this.refresher = refresher;
   }


   /**
    * Drops both references so the presenter no longer reaches the screen, and later refresh and
    * vote notices become no-ops.
    */
   public void detach() {
	  this.view = null;
	  this.refresher = null;
   }


   @Override
   public void onItemClick(Comment item) {

   }

   /**
    * Copies the comment's link.
    */
   public void bindItem(@NonNull Comment item) {
	  GlobalActivity activity = GlobalActivity.getInstance();
	  ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
	  clipboard.setPrimaryClip(ClipData.newPlainText("Comment link", linkOf(item)));
	  activity.showSnackbarOnDrawer(App.getStringById(R.string.comments_link_copied), 963);
   }

   public void refresh() {
	  if (refresher != null)
		 refresher.refresh();
   }

   /**
    * Reports the comment through the report dialog.
    */
   public void unbindItem(Comment item) {
	  new CommentsReportDialog(GlobalActivity.getInstance(), item, linkOf(item)) {
	  }.show();
   }

   /**
    * Shares the comment's text and link with another app.
    */
   public void onItemRecycled(@NonNull Comment item) {
	  // Shares plain text: Html.fromHtml strips the comment's markup, and the link follows on its
	  // own line.
	  Intent send = new Intent(Intent.ACTION_SEND);
	  send.setType("text/plain");
	  send.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(String.valueOf(item.getCommentText())) + "\n" + linkOf(item));
	  // A null title leaves the system's default title on the chooser.
	  GlobalActivity.getInstance().startActivity(Intent.createChooser(send, null));
   }

   /**
    * The comment on its page of the site's comments.
    */
   static String linkOf(Comment comment) {
	  // Builds the comments page URL for the current version and the comment's page id, then adds
	  // the comment id as a fragment. An id of 42 gives a link ending in #42.
	  return AppInit.getCommentsUrl(AppInit.getFifaVersion(), comment.getPageId()) + "#" + comment.getId();
   }

   public void notifyItemChanged(Comment comment) {
	  if (this.view != null) {
		 this.view.onComment(comment);
	  }
   }

   public void downvotePlayer() {
	  if (view != null) {
		 view.onPlayerDownvote();
	  }
   }

   public void upvotePlayer() {
	  if (view != null) {
		 view.onPlayerUpvote();
	  }
   }

   public void showLoginError() {
	  GlobalActivity activity = GlobalActivity.getInstance();
	  activity.showSnackbarOnDrawer(App.getStringById(R.string.comments_login_error), 328);
   }

   /**
    * message is a string resource id, which is resolved to text before display.
    */
   public void showError(int message) {
	  GlobalActivity activity = GlobalActivity.getInstance();
	  activity.showSnackbarOnDrawer(App.getStringById(message), 328);
   }
}
