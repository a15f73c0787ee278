package app.comment.vote;

/**
 * Actions for a comment input: progress, errors and submission reported through a callback.
 */
public interface VoteActions {
   void showProgress();

   void showError(String msg);

   boolean submitComment(String text, String comment_entity, SubmitCallback onSubmitListener);

   void hideProgress();

   /**
    * Comments are listed again from page 1 in this order: top, new or cont.
    */
   void onSortChanged(String sort);
}
