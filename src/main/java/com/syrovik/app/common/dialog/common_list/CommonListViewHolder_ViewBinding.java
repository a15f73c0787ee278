/*
 * Fills CommonListViewHolder's three view fields from the row layout and clears them in unbind,
 * and ButterKnife picks this class by name when the holder binds itself. The lookups are required,
 * so a row layout that lacks one of these ids, or has a view of the wrong type there, fails at
 * bind time.
 */
package com.syrovik.app.common.dialog.common_list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CommonListViewHolder_ViewBinding implements Unbinder {
  private CommonListViewHolder target;

  @UiThread
  public CommonListViewHolder_ViewBinding(CommonListViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'rootLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'nameTextView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListViewHolder target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.nameTextView = null;
    target.divider = null;
  }
}
