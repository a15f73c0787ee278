/*
 * Callback the comment presenter uses to ask its owner to reload.
 */
package app.comment.vote;

public interface Refreshable {
   void refresh();
}
