/*
 * Binding for CompareInfoViewHolder. The constructor looks up the twelve views of the three
 * columns by id and assigns them to the holder's fields, and Utils throws if a view is missing or
 * has the wrong type. No listeners are set.
 */
package com.syrovik.app.mvp.compare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CompareInfoViewHolder_ViewBinding implements Unbinder {
  private CompareInfoViewHolder target;

  @UiThread
  public CompareInfoViewHolder_ViewBinding(CompareInfoViewHolder target, View  view) {
    this.target = target;

    target.textTitle1 = Utils.findRequiredViewAsType(view, R.id.text_title_1, "field 'textTitle1'", TextView.class);
    target.textValue1 = Utils.findRequiredViewAsType(view, R.id.text_value_1, "field 'textValue1'", TextView.class);
    target.imageIcon1 = Utils.findRequiredViewAsType(view, R.id.image_icon_1, "field 'imageIcon1'", AppCompatImageView.class);
    // Dividers are plain Views, so they are found without a cast.
    target.divider1 = Utils.findRequiredView(view, R.id.divider_1, "field 'divider1'");
    target.textTitle2 = Utils.findRequiredViewAsType(view, R.id.text_title_2, "field 'textTitle2'", TextView.class);
    target.textValue2 = Utils.findRequiredViewAsType(view, R.id.text_value_2, "field 'textValue2'", TextView.class);
    target.imageIcon2 = Utils.findRequiredViewAsType(view, R.id.image_icon_2, "field 'imageIcon2'", AppCompatImageView.class);
    target.divider2 = Utils.findRequiredView(view, R.id.divider_2, "field 'divider2'");
    target.textTitle3 = Utils.findRequiredViewAsType(view, R.id.text_title_3, "field 'textTitle3'", TextView.class);
    target.textValue3 = Utils.findRequiredViewAsType(view, R.id.text_value_3, "field 'textValue3'", TextView.class);
    target.imageIcon3 = Utils.findRequiredViewAsType(view, R.id.image_icon_3, "field 'imageIcon3'", AppCompatImageView.class);
    target.divider3 = Utils.findRequiredView(view, R.id.divider_3, "field 'divider3'");
  }

  @Override
  public void unbind() {
    // With no listeners to detach, unbind only drops the holder reference; it has no null guard,
    // and a repeat call just clears the reference again.
    target = null;
  }
}
