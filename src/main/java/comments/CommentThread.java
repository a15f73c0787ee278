/*
 * Pairs the top-level comment under the JSON key thread with the comments under the key sub; the
 * list stays null when sub is absent.
 */
package comments;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentThread {

    @Expose
    @SerializedName("thread")
    private Comment thread;
    @Expose
    @SerializedName("sub")
    private List<Comment> subComments = null;

    public List<Comment> getSubComments() {
        return subComments;
    }

    public Comment getThread() {
        return thread;
    }

}
