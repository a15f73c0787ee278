/*
 * Turns a comment response into a flat list of top-level Comment objects, then edits those objects
 * in place. parseComments leaves the JSON work to ResponseParser.parseCommentMap and hangs each
 * thread's sub-comments on its head comment. applyRating and addReply modify that list or its
 * entries afterwards.
 */
package app.util;

import comments.Comment;
import comments.CommentThread;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class CommentUtils {
    public static List<Comment> parseComments(ResponseBody responsebody) {
        List<CommentThread> map = ResponseParser.parseCommentMap(responsebody);
        List<Comment> comments = new ArrayList<>();
        for (CommentThread thread : map) {
            Comment comment = thread.getThread();
            // Only threads with at least one sub-comment get replies attached, start collapsed and
            // copy getReplyThreadCount into the reply parent count. Other threads are added
            // unchanged.
            if (thread.getSubComments() != null && thread.getSubComments().size() > 0) {
                comment.setReplies(thread.getSubComments());
                comment.setExpanded(false);
                comment.setReplyParentCount(comment.getReplyThreadCount());
            }
            comments.add(comment);
        }
        return comments;
    }

    public static void applyRating(List<Comment> comments, int rating) {
        if (comments == null) {
            return;
        }
        for (Comment comment : comments) {
            // The same value is set on every top-level comment and every reply beneath it; a null
            // list is ignored.
            comment.setIndex(rating);
            if (comment.getReplies() != null) {
                for (Comment reply : comment.getReplies()) {
                    reply.setIndex(rating);
                }
            }
        }
    }

    /**
     * The new reply is put first and the parent's replies opened, so it shows at once. The reply list is
     * created if absent, and the date comes from the device clock.
     */
    public static void addReply(Comment parent, String id, String text, String cid, String login) {
        Comment cd = new Comment();
        cd.setId(id);
        cd.setUsername(login);
        cd.setCommentText(text);
        cd.setPageId(cid);
        cd.setCreated(PlayerViewHelper.formatDate("yyyy-MM-dd HH:mm:ss", new Date()));
        if (parent.getReplies() == null) {
            parent.setReplies(new ArrayList<>());
        }
        parent.getReplies().add(0, cd);
        parent.setFlagged(true);
    }
}
