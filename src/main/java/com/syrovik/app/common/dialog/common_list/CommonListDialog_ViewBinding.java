/*
 * Connects CommonListDialog's annotated fields and its clear and close buttons to the views of its
 * layout, and releases them in unbind. ButterKnife locates this class by its _ViewBinding name
 * when the dialog binds itself. Every lookup is required, so a missing id or a view of the wrong
 * type fails during binding, naming the field or method in the message.
 */
package com.syrovik.app.common.dialog.common_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class CommonListDialog_ViewBinding implements Unbinder {
  private CommonListDialog target;

  private View clearView;

  /**
   * Held only so unbind can detach the close button's listener.
   */
  private View closeView;

  @UiThread
  public CommonListDialog_ViewBinding(CommonListDialog target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // One lookup serves both the valueClearButton field and the onClear click handler.
    view = Utils.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = Utils.castView(view, R.id.search_panel_clear, "field 'valueClearButton'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClear();
      }
    });
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", ViewGroup.class);
    // Found without a field, only to route clicks to onCancel, which dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    closeView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListDialog target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerView = null;
    target.editSearch = null;
    target.valueClearButton = null;
    target.layoutMain = null;
    target.layoutCard = null;

    // Removing the listeners leaves the buttons without the handlers that reference the dialog.
    clearView.setOnClickListener(null);
    clearView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
