/*
 * Fills the view holder's imageView from its item layout and fails at construction if the image id
 * is absent. unbind only drops the target reference and leaves the field set.
 */
package com.syrovik.app.common.images_scroller;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fcm.R;

public class ImageScrollerItemViewHolder_ViewBinding implements Unbinder {
  private ImageScrollerItemViewHolder target;

  @UiThread
  public ImageScrollerItemViewHolder_ViewBinding(ImageScrollerItemViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }

}
