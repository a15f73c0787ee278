/*
 * Reports whether a reply sent by VotePresenter.submitComment succeeded or failed.
 */
package app.comment.vote;

public interface SubmitCallback {

   void onError();

   void onSuccess();
}
