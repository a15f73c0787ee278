/*
 * Binds EmojiGridFragment's recycler grid and main layout from its view by id, failing if either
 * is missing or has the wrong type. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.syrovik.app.common.dialog.emoji.grid_fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class EmojiGridFragment_ViewBinding implements Unbinder {
  private EmojiGridFragment target;

  @UiThread
  public EmojiGridFragment_ViewBinding(EmojiGridFragment target, View source) {
    this.target = target;

    target.recyclerGrid = Utils.findRequiredViewAsType(source, R.id.recycler_grid, "field 'recyclerGrid'", RecyclerView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    EmojiGridFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.recyclerGrid = null;
    target.layoutMain = null;
  }
}
