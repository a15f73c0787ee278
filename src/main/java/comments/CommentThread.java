package comments;

import java.util.List;

import json.Exported;
import json.JsonKey;

public class CommentThread {

    @Exported
    @JsonKey("thread")
    private Comment thread;
    /**
     * Null when the response has no "sub" key, so callers must check before iterating.
     */
    @Exported
    @JsonKey("sub")
    private List<Comment> subComments = null;

    public List<Comment> getSubComments() {
        return subComments;
    }

    public Comment getThread() {
        return thread;
    }

}
