/*
 * Wires NationDialog's annotated fields and click handlers to the views of its inflated layout.
 * The constructor looks up each bound id, stores the views into the dialog's fields, and attaches
 * debounced click listeners that call onClear and onCancel. The clear and close buttons are kept
 * in fields so unbind can remove those listeners later.
 */
package com.syrovik.app.common.dialog.nation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;

public class NationDialog_ViewBinding implements Unbinder {
  private NationDialog target;

  private View clearButtonView;

  private View closeButtonView;

  @UiThread
  public NationDialog_ViewBinding(NationDialog target, View source) {
    this.target = target;

    // The findRequired lookups throw when an id is missing from the layout, and the quoted text
    // names the field or method in the error message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    View view;
    // One view serves as both the valueClearButton field and the onClear click source, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.search_panel_clear, "field 'valueClearButton' and method 'onClear'");
    target.valueClearButton = Utils.castView(view, R.id.search_panel_clear, "field 'valueClearButton'", ImageView.class);
    clearButtonView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClear once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", ViewGroup.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCancel'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call returns here; without this check, the already-nulled button fields would
    // throw.
    if (target == null) {
      return;
    }
    target = null;
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }

}
