/*
 * Binds PlayerCommentsHeaderItemViewHolder to its header view. The constructor writes twelve view
 * fields into the holder and attaches DebounceClickListener handlers to eleven views, each
 * forwarding to one holder method. image_send_comment and text_dos_donts get listeners without a
 * holder field, while layoutAddComment, editComment and imageEmojiKeyboard get fields without
 * listeners; the holder attaches its own listeners to the last two in setUpListeners. Every
 * clicked view is also kept here so unbind can detach it, and unbind throws on a repeat call.
 */
package com.syrovik.app.mvp.player.comments.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.EditTextWithBackListener;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerCommentsHeaderItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is what rejects a second unbind.
   */
  private PlayerCommentsHeaderItemViewHolder target;

  /**
   * One field per clicked view, eleven in all, kept apart from the holder fields so listeners can
   * be removed after those are nulled.
   */
  private View imageAvatarView;

  private View textUpdateAvatarView;

  private View imageFilterTopRatedView;

  private View imageFilterNewView;

  private View imageFilterControversialView;

  private View textFilterTopRatedView;

  private View textFilterNewView;

  private View textFilterControversialView;

  private View textAddCommentView;

  private View sendCommentView;

  private View dosDontsView;

  /**
   * Must run on the UI thread. target is final because each anonymous listener below captures it.
   */
  @UiThread
  public PlayerCommentsHeaderItemViewHolder_ViewBinding(final PlayerCommentsHeaderItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each clickable field follows the same steps: find the untyped view, cast it into the holder
    // field, remember it, then attach the listener. An absent id or wrong type throws
    // IllegalStateException quoting the description.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onImageAvatar'");
    target.imageAvatar = Utils.castView(view, R.id.image_avatar, "field 'imageAvatar'", CircleImageView.class);
    imageAvatarView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onImageAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_update_avatar, "field 'textUpdateAvatar' and method 'onTextUpdateAvatar'");
    target.textUpdateAvatar = Utils.castView(view, R.id.text_update_avatar, "field 'textUpdateAvatar'", TextView.class);
    textUpdateAvatarView = view;
    // onTextUpdateAvatar asks loginChecker for a login, passing the holder.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onTextUpdateAvatar();
      }
    });
    // The filter icon's handler forwards to the text handler in the holder, so clicking either the
    // icon or the label of a filter ends in the same selectedFilter change.
    view = Utils.findRequiredView(source, R.id.image_filter_top_rated, "field 'imageFilterTopRated' and method 'onImageFilterTopRated'");
    target.imageFilterTopRated = Utils.castView(view, R.id.image_filter_top_rated, "field 'imageFilterTopRated'", AppCompatImageView.class);
    imageFilterTopRatedView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onImageFilterTopRated();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_filter_new, "field 'imageFilterNew' and method 'onImageFilterNew'");
    target.imageFilterNew = Utils.castView(view, R.id.image_filter_new, "field 'imageFilterNew'", AppCompatImageView.class);
    imageFilterNewView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onImageFilterNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_filter_controversial, "field 'imageFilterControversial' and method 'onImageFilterControversial'");
    target.imageFilterControversial = Utils.castView(view, R.id.image_filter_controversial, "field 'imageFilterControversial'", AppCompatImageView.class);
    imageFilterControversialView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onImageFilterControversial();
      }
    });
    // The filter labels drive the sort: each sets selectedFilter, asks the presenter to resort and
    // recolors all three filters.
    view = Utils.findRequiredView(source, R.id.text_filter_top_rated, "field 'textFilterTopRated' and method 'onTextFilterTopRated'");
    target.textFilterTopRated = Utils.castView(view, R.id.text_filter_top_rated, "field 'textFilterTopRated'", TextView.class);
    textFilterTopRatedView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onTextFilterTopRated();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_filter_new, "field 'textFilterNew' and method 'onTextFilterNew'");
    target.textFilterNew = Utils.castView(view, R.id.text_filter_new, "field 'textFilterNew'", TextView.class);
    textFilterNewView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onTextFilterNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_filter_controversial, "field 'textFilterControversial' and method 'onTextFilterControversial'");
    target.textFilterControversial = Utils.castView(view, R.id.text_filter_controversial, "field 'textFilterControversial'", TextView.class);
    textFilterControversialView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onTextFilterControversial();
      }
    });
    // text_add_comment opens or closes layoutAddComment through onTextAddComment.
    view = Utils.findRequiredView(source, R.id.text_add_comment, "field 'textAddComment' and method 'onTextAddComment'");
    target.textAddComment = Utils.castView(view, R.id.text_add_comment, "field 'textAddComment'", TextView.class);
    textAddCommentView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onTextAddComment();
      }
    });
    // Bound as fields only. layoutAddComment is shown and hidden by the holder's toggle and by
    // clearInput.
    target.layoutAddComment = Utils.findRequiredViewAsType(source, R.id.layout_add_comment, "field 'layoutAddComment'", ViewGroup.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditTextWithBackListener.class);
    target.imageEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.image_emoji_keyboard, "field 'imageEmojiKeyboard'", ImageView.class);
    // Click-only binding: the description names just the method, and no holder field receives the
    // view.
    view = Utils.findRequiredView(source, R.id.image_send_comment, "method 'onSendComment'");
    sendCommentView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        // onSendComment submits the text only when the holder has a presenter and a labeled
        // context.
        target.onSendComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_dos_donts, "method 'onTextDosDonts'");
    dosDontsView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View var) {
        target.onTextDosDonts();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // this.target is nulled before any clearing, so a second unbind throws IllegalStateException.
    PlayerCommentsHeaderItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Holder fields go to null, including the three that had no listener.
    target.imageAvatar = null;
    target.textUpdateAvatar = null;
    target.imageFilterTopRated = null;
    target.imageFilterNew = null;
    target.imageFilterControversial = null;
    target.textFilterTopRated = null;
    target.textFilterNew = null;
    target.textFilterControversial = null;
    target.textAddComment = null;
    target.layoutAddComment = null;
    target.editComment = null;
    target.imageEmojiKeyboard = null;

    // Detaching each listener drops the holder reference it captured, and the kept views are then
    // released.
    imageAvatarView.setOnClickListener(null);
    imageAvatarView = null;
    textUpdateAvatarView.setOnClickListener(null);
    textUpdateAvatarView = null;
    imageFilterTopRatedView.setOnClickListener(null);
    imageFilterTopRatedView = null;
    imageFilterNewView.setOnClickListener(null);
    imageFilterNewView = null;
    imageFilterControversialView.setOnClickListener(null);
    imageFilterControversialView = null;
    textFilterTopRatedView.setOnClickListener(null);
    textFilterTopRatedView = null;
    textFilterNewView.setOnClickListener(null);
    textFilterNewView = null;
    textFilterControversialView.setOnClickListener(null);
    textFilterControversialView = null;
    textAddCommentView.setOnClickListener(null);
    textAddCommentView = null;
    sendCommentView.setOnClickListener(null);
    sendCommentView = null;
    dosDontsView.setOnClickListener(null);
    dosDontsView = null;
  }
}
