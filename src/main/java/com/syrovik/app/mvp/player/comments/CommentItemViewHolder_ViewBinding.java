/*
 * Connects a CommentItemViewHolder to its inflated row view. The constructor looks up each view by
 * id under source, stores it in the matching holder field, and routes clicks on six views (more,
 * reply, vote up, vote down, send reply, menu) to holder methods through
 * DebounceClickListener.onDebouncedClick. Those six views are also kept in this object's own
 * fields, so unbind can detach their listeners after the holder fields are nulled. Build it on the
 * UI thread and call unbind at most once, because a second call throws.
 */
package com.syrovik.app.mvp.player.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.EditTextWithBackListener;
import com.syrovik.app.common.ui.TextViewWithEllipsis;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private CommentItemViewHolder target;

  /**
   * Each view with a click listener is kept here, apart from the holder field, so unbind can still
   * reach it after nulling the holder's references.
   */
  private View moreView;

  private View replyView;

  private View voteUpView;

  private View voteDownView;

  private View sendReplyView;

  private View menuView;

  /**
   * The target parameter is final because the anonymous listeners below capture it and call
   * straight into the holder.
   */
  @UiThread
  public CommentItemViewHolder_ViewBinding(final CommentItemViewHolder target, View source) {
    this.target = target;

    // Required lookups throw IllegalStateException, quoting the description string, when the id is
    // absent under source or the view has another type. A layout change therefore shows up here at
    // bind time rather than later.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'layoutMain'", ViewGroup.class);
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", TextViewWithEllipsis.class);
    View view;
    // For clickable views, lookup and cast are separate steps: the untyped view is found once,
    // cast into the holder field, then reused for the listener.
    view = Utils.findRequiredView(source, R.id.text_more, "field 'textMore' and method 'onMore'");
    target.textMore = Utils.castView(view, R.id.text_more, "field 'textMore'", TextView.class);
    moreView = view;
    // Every click on text_more runs target.onMore() through onDebouncedClick. The other five
    // listeners follow this pattern, each with its own holder method.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onMore();
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    target.recyclerReplies = Utils.findRequiredViewAsType(source, R.id.recycler_replies, "field 'recyclerReplies'", RecyclerView.class);
    target.textShowReplies = Utils.findRequiredViewAsType(source, R.id.text_show_replies, "field 'textShowReplies'", TextView.class);
    // dividerReplies and viewVerticalLine stay plain Views, and no cast is made.
    target.dividerReplies = Utils.findRequiredView(source, R.id.divider_replies, "field 'dividerReplies'");
    target.layoutReply = Utils.findRequiredViewAsType(source, R.id.layout_reply, "field 'layoutReply'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.text_reply, "field 'textReply' and method 'onTextReply'");
    target.textReply = Utils.castView(view, R.id.text_reply, "field 'textReply'", TextView.class);
    replyView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onTextReply();
      }
    });
    target.editReply = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'editReply'", EditTextWithBackListener.class);
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'layoutMenu'", ViewGroup.class);
    target.layoutMenuShare = Utils.findRequiredViewAsType(source, R.id.layout_menu_share, "field 'layoutMenuShare'", ViewGroup.class);
    target.layoutMenuLink = Utils.findRequiredViewAsType(source, R.id.layout_menu_link, "field 'layoutMenuLink'", ViewGroup.class);
    target.textShowMoreReplies = Utils.findRequiredViewAsType(source, R.id.text_show_more_replies, "field 'textShowMoreReplies'", TextView.class);
    target.progressReplies = Utils.findRequiredViewAsType(source, R.id.progress_replies, "field 'progressReplies'", ProgressBar.class);
    target.progressShowMoreReplies = Utils.findRequiredViewAsType(source, R.id.progress_show_more_replies, "field 'progressShowMoreReplies'", ProgressBar.class);
    target.imageEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.image_emoji_keyboard, "field 'imageEmojiKeyboard'", ImageView.class);
    target.layoutMenuReport = Utils.findRequiredViewAsType(source, R.id.layout_menu_report, "field 'layoutMenuReport'", ViewGroup.class);
    // Optional lookup: when the layout has no image_sticky, the field becomes null instead of
    // throwing, so holder code reading imageSticky has to allow null. card below works the same
    // way.
    target.imageSticky = Utils.findOptionalViewAsType(source, R.id.image_sticky, "field 'imageSticky'", ImageView.class);
    target.textCommentVote = Utils.findRequiredViewAsType(source, R.id.text_comment_vote, "field 'textCommentVote'", TextView.class);
    target.progressVoteUp = Utils.findRequiredViewAsType(source, R.id.progress_vote_up, "field 'progressVoteUp'", ProgressBar.class);
    target.progressVoteDown = Utils.findRequiredViewAsType(source, R.id.progress_vote_down, "field 'progressVoteDown'", ProgressBar.class);
    // Vote up and vote down each have a progress bar bound just above, but only the two images
    // receive click listeners.
    view = Utils.findRequiredView(source, R.id.image_vote_up, "field 'imageVoteUp' and method 'onVoteUp'");
    target.imageVoteUp = Utils.castView(view, R.id.image_vote_up, "field 'imageVoteUp'", ImageView.class);
    voteUpView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onVoteUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_vote_down, "field 'imageVoteDown' and method 'onVoteDown'");
    target.imageVoteDown = Utils.castView(view, R.id.image_vote_down, "field 'imageVoteDown'", ImageView.class);
    voteDownView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onVoteDown();
      }
    });
    target.card = Utils.findOptionalViewAsType(source, R.id.card, "field 'card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.image_send_reply, "field 'imageSendReply' and method 'onSendReply'");
    target.imageSendReply = Utils.castView(view, R.id.image_send_reply, "field 'imageSendReply'", ImageView.class);
    sendReplyView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onSendReply();
      }
    });
    target.viewVerticalLine = Utils.findRequiredView(source, R.id.view_vertical_line, "field 'viewVerticalLine'");
    view = Utils.findRequiredView(source, R.id.image_menu, "field 'imageMenu' and method 'onImageMenu'");
    target.imageMenu = Utils.castView(view, R.id.image_menu, "field 'imageMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onImageMenu();
      }
    });
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", ViewGroup.class);
    // Plain findViewById, with no description or type check. A layout without view_bottom_margin
    // leaves the field null and raises no error.
    target.viewBottomMargin = source.findViewById(R.id.view_bottom_margin);
    target.imageRepliesToggle = Utils.findRequiredViewAsType(source, R.id.image_replies_toggle, "field 'imageRepliesToggle'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The holder is read into a local and this.target is nulled before anything else, so a second
    // call hits the null check and throws.
    CommentItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, optional ones included, which drops the
    // holder's references to the row's views.
    target.layoutMain = null;
    target.textComment = null;
    target.textMore = null;
    target.textName = null;
    target.textDate = null;
    target.imageAvatar = null;
    target.recyclerReplies = null;
    target.textShowReplies = null;
    target.dividerReplies = null;
    target.layoutReply = null;
    target.textReply = null;
    target.editReply = null;
    target.layoutMenu = null;
    target.layoutMenuShare = null;
    target.layoutMenuLink = null;
    target.textShowMoreReplies = null;
    target.progressReplies = null;
    target.progressShowMoreReplies = null;
    target.imageEmojiKeyboard = null;
    target.layoutMenuReport = null;
    target.imageSticky = null;
    target.textCommentVote = null;
    target.progressVoteUp = null;
    target.progressVoteDown = null;
    target.imageVoteUp = null;
    target.imageVoteDown = null;
    target.card = null;
    target.imageSendReply = null;
    target.viewVerticalLine = null;
    target.imageMenu = null;
    target.layoutButtons = null;
    target.viewBottomMargin = null;
    target.imageRepliesToggle = null;

    // Removing each listener drops the holder reference the listener captured, and the kept field
    // is then nulled as well.
    moreView.setOnClickListener(null);
    moreView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    voteUpView.setOnClickListener(null);
    voteUpView = null;
    voteDownView.setOnClickListener(null);
    voteDownView = null;
    sendReplyView.setOnClickListener(null);
    sendReplyView = null;
    menuView.setOnClickListener(null);
    menuView = null;
  }
}
