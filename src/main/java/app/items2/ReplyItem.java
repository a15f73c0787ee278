/*
 * CommentItem for a reply that adds a depth and uses the reply layout. The comment and the
 * expanded and selected flags come from CommentItem.
 */
package app.items2;

import com.fcm.R;

import comments.Comment;

public class ReplyItem extends CommentItem {
    private int depth;

    public ReplyItem(Comment comment, int depth) {
        super(comment);
        this.depth = depth;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reply;
    }

    public int getDepth() {
        return depth;
    }
}
