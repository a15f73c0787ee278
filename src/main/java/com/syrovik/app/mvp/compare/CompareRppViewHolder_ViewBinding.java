/*
 * Binding for CompareRppViewHolder. The constructor looks up the nine title, value and divider
 * views by id and assigns them to the holder, and Utils fails on a missing id or a wrong type.
 */
package com.syrovik.app.mvp.compare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class CompareRppViewHolder_ViewBinding implements Unbinder {
  private CompareRppViewHolder target;

  @UiThread
  public CompareRppViewHolder_ViewBinding(CompareRppViewHolder target, View  view) {
    this.target = target;

    target.textTitle1 = Utils.findRequiredViewAsType(view, R.id.text_title_1, "field 'textTitle1'", TextView.class);
    target.textValue1 = Utils.findRequiredViewAsType(view, R.id.text_value_1, "field 'textValue1'", TextView.class);
    // Dividers are plain Views, found without a cast.
    target.divider1 = Utils.findRequiredView(view, R.id.divider_1, "field 'divider1'");
    target.textTitle2 = Utils.findRequiredViewAsType(view, R.id.text_title_2, "field 'textTitle2'", TextView.class);
    target.textValue2 = Utils.findRequiredViewAsType(view, R.id.text_value_2, "field 'textValue2'", TextView.class);
    target.divider2 = Utils.findRequiredView(view, R.id.divider_2, "field 'divider2'");
    target.textTitle3 = Utils.findRequiredViewAsType(view, R.id.text_title_3, "field 'textTitle3'", TextView.class);
    target.textValue3 = Utils.findRequiredViewAsType(view, R.id.text_value_3, "field 'textValue3'", TextView.class);
    target.divider3 = Utils.findRequiredView(view, R.id.divider_3, "field 'divider3'");
  }

  @Override
  public void unbind() {
    // No listeners were set, so unbind only drops the holder reference.
    target = null;
  }
}
