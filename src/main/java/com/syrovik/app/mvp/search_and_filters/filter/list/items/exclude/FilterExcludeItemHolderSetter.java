/*
 * Gives an exclude filter holder its picker launcher by writing the holder's package-visible field
 * directly.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.exclude;

import androidx.annotation.NonNull;

import dialogs.DialogManager;

public final class FilterExcludeItemHolderSetter {

  public static void bindPickerLauncher(@NonNull FilterExcludeItemViewHolder view,
      @NonNull DialogManager obj) {
    view.pickerLauncher = obj;
  }
}
