package app.comment.vote;

import androidx.annotation.NonNull;

import comments.Comment;
import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;
import dialogs.DialogManager;
import app.list.ItemClickListener;

/**
 * Presenter for one comment's vote state; view and refresher calls are skipped once detach()
 * clears them.
 */
public class CommentVotePresenter implements ItemClickListener<Comment> {

   DialogManager repository;

   private VoteView view;

   private Refreshable refresher;

   public CommentVotePresenter(VoteView view, Refreshable refresher) {
	  // Fills the injected repository field through the app component.
	  App.getAppComponent().inject(this);

	  this.view = view;
	  this.refresher = refresher;
   }


   /**
    * Call when the view goes away; later loading, change and refresh calls then do nothing.
    */
   public void detach() {
	  this.view = null;
	  this.refresher = null;
   }


   @Override
   public void onItemClick(Comment item) {

   }

   public void bindItem(@NonNull Comment item) {

   }

   public void refresh() {
	  if (refresher != null)
		 refresher.refresh();
   }

   public void unbindItem(Comment item) {

   }

   public void onItemRecycled(@NonNull Comment item) {

   }

   public void notifyItemChanged(Comment comment) {
	  if (this.view != null) {
		 this.view.onItemChanged(comment);
	  }
   }

   public void showLoading() {
	  if (view != null) {
		 view.showProgress();
	  }
   }

   public void hideLoading() {
	  if (view != null) {
		 view.hideProgress();
	  }
   }

   /**
    * Unlike the view calls, this does not depend on detach; it goes through the global activity.
    */
   public void showLoginError() {
	  GlobalActivity activity = GlobalActivity.getInstance();
	  activity.showSnackbarOnDrawer(App.getStringById(R.string.comments_login_error), 328);
   }

   public void showError(int message) {
	  GlobalActivity activity = GlobalActivity.getInstance();
	  activity.showSnackbarOnDrawer(App.getStringById(message), 328);
   }
}
