/*
 * Connects ClubDialog's annotated fields and its clear and close buttons to the views of its
 * layout, and undoes that in unbind. ButterKnife finds this class by its _ViewBinding name when
 * the dialog calls ButterKnife.bind, passing the dialog's window view as source. Every lookup is
 * required, so a layout that lacks one of these ids, or holds a view of the wrong type, fails at
 * bind time with the quoted field or method name in the message.
 */
package com.syrovik.app.common.dialog.club;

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

public class ClubDialog_ViewBinding implements Unbinder {
  private ClubDialog target;

  /**
   * Kept only so unbind can remove the clear button's click listener.
   */
  private View clearView;

  private View closeView;

  @UiThread
  public ClubDialog_ViewBinding(ClubDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // Looked up once as a plain view and then cast, because the same view serves both the
    // valueClearButton field and the onClear handler.
    view = Utils.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = Utils.castView(view, R.id.search_panel_clear, "field 'valueClearButton'", ImageView.class);
    clearView = view;
    // onClear is reached through DebounceClickListener's onDebouncedClick rather than a plain
    // onClick.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClear();
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", ViewGroup.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // The close button has no field; it is looked up only to route its clicks to onCancel.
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
    ClubDialog target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editSearch = null;
    target.valueClearButton = null;
    target.textTitle = null;
    target.layoutMain = null;
    target.layoutCard = null;
    target.divider = null;

    // The listeners are removed after the fields are nulled, so the buttons stop holding handlers
    // that reference the dialog.
    clearView.setOnClickListener(null);
    clearView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
