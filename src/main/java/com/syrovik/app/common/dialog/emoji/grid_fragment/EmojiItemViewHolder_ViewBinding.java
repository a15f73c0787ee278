/*
 * Connects EmojiItemViewHolder's image and layout fields to the item view and sends debounced
 * clicks on the layout to onClick. unbind clears the fields and the listener.
 */
package com.syrovik.app.common.dialog.emoji.grid_fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class EmojiItemViewHolder_ViewBinding implements Unbinder {
  private EmojiItemViewHolder target;

  private View layoutMainView;

  @UiThread
  public EmojiItemViewHolder_ViewBinding(final EmojiItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageEmogi = Utils.findRequiredViewAsType(source, R.id.image_emoji, "field 'imageEmogi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onClick'");
    target.layoutMain = Utils.castView(view, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    // Kept so that unbind can detach the listener, which holds a reference to the holder.
    layoutMainView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EmojiItemViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageEmogi = null;
    target.layoutMain = null;

    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
