/*
 * List row holding a Comment plus expanded and selected flags, both false at construction. Only
 * expanded has a setter here. ReplyItem extends this class with a depth and its own layout.
 */
package app.items2;

import com.fcm.R;

import app.list.ListItem;

import comments.Comment;

public class CommentItem implements ListItem {
    private Comment comment;
    private boolean expanded = false;
    private boolean selected = false;

    public CommentItem(Comment comment) {
        this.comment = comment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_comment;
    }

    public Comment getComment() {
        return comment;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only the stored flag; the layout id stays item_comment.
     */
    public void setExpanded(boolean isExpanded) {
        this.expanded = isExpanded;
    }
}
