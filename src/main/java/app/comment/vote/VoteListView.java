/*
 * Screen that supplies VotePresenter's current comment and hears when loading ends.
 */
package app.comment.vote;

import comments.Comment;

public interface VoteListView {

   void hideProgress();

   Comment getItem();

   void onLoadingFinished();
}
