/*
 * Binds EmojiDialogFragment's fields to views in its layout. It also routes clicks on the main
 * layout, the clear text and the close icon to the fragment's handlers through
 * DebounceClickListener. The constructor sets up the fields and listeners, and unbind undoes both.
 * The three clicked views are kept in their own fields so unbind can remove their listeners.
 */
package com.syrovik.app.common.dialog.emoji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.fcm.R;
import com.google.android.material.tabs.TabLayout;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class EmojiDialogFragment_ViewBinding implements Unbinder {
  private EmojiDialogFragment target;

  private View layoutMainView;

  private View textClearView;

  private View imageCloseView;

  @UiThread
  public EmojiDialogFragment_ViewBinding(final EmojiDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.cardMain = Utils.findRequiredViewAsType(source, R.id.card_main, "field 'cardMain'", CardView.class);
    view = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onLayoutMain'");
    target.layoutMain = Utils.castView(view, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    layoutMainView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onLayoutMain();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_clear, "field 'textClear' and method 'onClear'");
    target.textClear = Utils.castView(view, R.id.text_clear, "field 'textClear'", TextView.class);
    textClearView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onClear();
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // image_close is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onImageClose'");
    imageCloseView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onImageClose();
      }
    });
  }

  @Override
  public void unbind() {
    EmojiDialogFragment target = this.target;
    // A second unbind throws instead of clearing twice; nulling target first is what marks the
    // binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.cardMain = null;
    target.layoutMain = null;
    target.textClear = null;
    target.editSearch = null;

    // Each anonymous listener captures the fragment, so removing it stops these views from holding
    // on to the fragment.
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
    textClearView.setOnClickListener(null);
    textClearView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
