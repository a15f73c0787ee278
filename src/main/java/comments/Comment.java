/*
 * Models one comment as Gson maps it from JSON: ids tying it to a thread, a parent and a page, its
 * text, reply counts, likes, creation times and author details. Beside the mapped fields it
 * carries view state that the JSON does not supply: replies, index, expanded, flagged, pinned and
 * textLimit. That state starts at its defaults and changes only through the setters. Replies hold
 * further Comment objects, so callers build a nested tree by calling setReplies.
 */
package comments;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    @Expose
    @SerializedName("ID")
    private String id;
    @Expose
    @SerializedName("thread_ID")
    private String threadId;
    @Expose
    @SerializedName("parent_ID")
    private String parentId;
    @Expose
    @SerializedName("page_ID")
    private String pageId;
    @Expose
    @SerializedName("comment_text_clean")
    private String commentText;
    /**
     * Both reply counts are ints, so a missing key leaves 0; only the parent count has a setter,
     * and the thread count keeps its mapped value.
     */
    @Expose
    @SerializedName("reply_thread_count")
    private int replyThreadCount;
    @Expose
    @SerializedName("reply_parent_count")
    private int replyParentCount;
    /**
     * Kept as the raw string received, with no parsing into a number here.
     */
    @Expose
    @SerializedName("likes")
    private String likes;
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("created_unix")
    private String createdUnix;
    @Expose
    @SerializedName("username")
    private String username;
    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives: a String, a Double for any
     * number, a Boolean, a List or a map.
     */
    @Expose
    @SerializedName("favorite_player_resource")
    private Object favoritePlayerResource;
    @Expose
    @SerializedName("favorite_player_year")
    private Object favoritePlayerYear;
    @Expose
    @SerializedName("avatar")
    private String avatar;
    @Expose
    @SerializedName("user_level")
    private String userLevel;

    /**
     * Has no SerializedName, so it is null until setReplies is called.
     */
    private List<Comment> replies;

    /**
     * Package-private and absent from the JSON mapping, so it stays 0 until setIndex runs.
     */
    int index;
    /**
     * Whether the comment shows as the sticky top comment, its image in place of the vote and reply
     * buttons; false until setExpanded changes it. Open replies are marked by flagged.
     */
    private boolean expanded = false;
    /**
     * Both flags are outside the JSON mapping and stay false until their setters change them.
     */
    boolean flagged = false;
    boolean pinned = false;
    /**
     * Starts at 628 for every comment and changes only through setTextLimit.
     */
    int textLimit = 628;

    public void setUsername(String username){
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCommentText() {
        return commentText;
    }

    public int getIndex() {
        return index;
    }

    public String getCreated() {
        return created;
    }

    public String getId() {
        return id;
    }

    public String getLikes() {
        return likes;
    }

    public String getPageId() {
        return pageId;
    }

    /**
     * Returns the stored list itself, so later changes to it show up in this comment; it is null
     * before setReplies.
     */
    public List<Comment> getReplies() {
        return replies;
    }

    public int getReplyParentCount() {
        return replyParentCount;
    }

    public int getReplyThreadCount() {
        return replyThreadCount;
    }

    public int getTextLimit() {
        return textLimit;
    }

    public String getUsername() {
        return username;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Replaces the text mapped from comment_text_clean, so later reads no longer see the server
     * value.
     */
    public void setCommentText(String text) {
        commentText = text;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setReplies(List<Comment> replies) {
        this.replies = replies;
    }

    public void setReplyParentCount(int count) {
        replyParentCount = count;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setTextLimit(int textLimit) {
        this.textLimit = textLimit;
    }

}
