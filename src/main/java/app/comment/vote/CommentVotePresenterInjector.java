/*
 * Sets the presenter's package-private DialogManager field from outside the class, for dependency
 * injection.
 */
package app.comment.vote;

import dialogs.DialogManager;

public final class CommentVotePresenterInjector {

   public static void injectRepository(CommentVotePresenter presenter, DialogManager repository) {
	  presenter.repository = repository;
   }

}
