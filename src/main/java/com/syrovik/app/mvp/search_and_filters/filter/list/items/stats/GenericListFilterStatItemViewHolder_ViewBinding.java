/*
 * Binds GenericListFilterStatItemViewHolder's five views with optional lookups, which leave a
 * field null when its id is absent. This lets one holder serve layouts that have only some of
 * these views, such as title rows without range editors. unbind nulls the fields and throws if it
 * is called twice.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.stats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.ui.EditTextWithBackListener;

import butterknife.internal.Utils;

public class GenericListFilterStatItemViewHolder_ViewBinding implements Unbinder {
  private GenericListFilterStatItemViewHolder target;

  @UiThread
  public GenericListFilterStatItemViewHolder_ViewBinding(
      GenericListFilterStatItemViewHolder target, View source) {
    // Created by the ButterKnife.bind call in the holder's constructor; unlike a required lookup,
    // a missing id here is not an error.
    this.target = target;

    target.textTitle = Utils.findOptionalViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textName = Utils.findOptionalViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.editMin = Utils.findOptionalViewAsType(source, R.id.edit_min, "field 'editMin'", EditTextWithBackListener.class);
    target.editMax = Utils.findOptionalViewAsType(source, R.id.edit_max, "field 'editMax'", EditTextWithBackListener.class);
    target.layoutMain = Utils.findOptionalViewAsType(source, R.id.item_filter_card_version_layout, "field 'layoutMain'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenericListFilterStatItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textName = null;
    target.editMin = null;
    target.editMax = null;
    target.layoutMain = null;
  }
}
