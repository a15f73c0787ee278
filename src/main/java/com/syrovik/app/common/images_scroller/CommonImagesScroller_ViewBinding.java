/*
 * Connects CommonImagesScroller's recycler field and its two arrow click handlers to views in the
 * inflated layout. The arrow views are required lookups, so a missing id fails at binding time.
 * Each arrow gets a debounced listener that calls onImageLeft or onImageRight. Both arrow views
 * are kept so unbind can detach their listeners, while the recycler field stays set on the target.
 */
package com.syrovik.app.common.images_scroller;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;

public class CommonImagesScroller_ViewBinding implements Unbinder {
  private CommonImagesScroller target;

  private View imageLeftView;

  private View imageRightView;

  @UiThread
  public CommonImagesScroller_ViewBinding(CommonImagesScroller target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onImageLeft'");
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_right, "method 'onImageRight'");
    imageRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageRight();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind returns here instead of touching the already-nulled arrow views.
    if (target == null) {
      return;
    }
    target = null;
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    imageRightView.setOnClickListener(null);
    imageRightView = null;
  }

}
