/*
 * Receiver for CommentVotePresenter's vote and comment-change notices.
 */
package app.comment.vote;

import comments.Comment;

public interface VoteView {

   void onPlayerDownvote();

   void onPlayerUpvote();

   void onComment(Comment comment);
}
