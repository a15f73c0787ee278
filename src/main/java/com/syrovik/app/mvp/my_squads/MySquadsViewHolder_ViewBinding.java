/*
 * Binds a squad row's view fields and attaches debounced click listeners: the main layout calls
 * onClick and the delete icon calls onDelete. The main layout is both a field and a click source,
 * so it is looked up once and then cast. unbind clears the fields and removes both listeners, and
 * it throws if run twice.
 */
package com.syrovik.app.mvp.my_squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class MySquadsViewHolder_ViewBinding implements Unbinder {
  private MySquadsViewHolder target;

  /**
   * Kept so that unbind can remove the listener from the main layout.
   */
  private View layoutMainView;

  /**
   * The delete icon has no field in the holder, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View imageDeleteView;

  @UiThread
  public MySquadsViewHolder_ViewBinding(final MySquadsViewHolder target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the layoutMain field and the click target; castView then checks that
    // it is a ViewGroup.
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onClick'");
    target.layoutMain = Utils.castView(view, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    layoutMainView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick();
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textFormation = Utils.findRequiredViewAsType(source, R.id.text_formation, "field 'textFormation'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
    target.textWage = Utils.findRequiredViewAsType(source, R.id.text_wage, "field 'textWage'", TextView.class);
    target.textRating = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'textRating'", TextView.class);
    target.textUpdated = Utils.findRequiredViewAsType(source, R.id.text_updated, "field 'textUpdated'", TextView.class);
    // image_delete is bound only for its click and is not assigned to any holder field.
    view = Utils.findRequiredView(source, R.id.image_delete, "method 'onDelete'");
    imageDeleteView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySquadsViewHolder target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.textName = null;
    target.textFormation = null;
    target.textValue = null;
    target.textWage = null;
    target.textRating = null;
    target.textUpdated = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
  }
}
