/*
 * Binds the chooser fragment's views by id, assigns them to its fields and routes clicks to its
 * handler methods through DebounceClickListener subclasses. unbind undoes this: it nulls the
 * fragment's view fields and detaches the click listeners. Lookups through findRequiredViewAsType
 * need the view to exist in the layout. The left-icon view goes through findOptionalViewAsType and
 * may be null, so its listener is guarded on both bind and unbind.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.fcm.R;

public class FilterChooserBaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value to detect a second call.
   */
  private FilterChooserBaseFragment target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View clearSearchView;

  private View backButtonView;

  private View imageBackView;

  @UiThread
  public FilterChooserBaseFragment_ViewBinding(final FilterChooserBaseFragment target, View source) {
    this.target = target;

    View view;
    target.searchResultsRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_items_chooser_search_results, "field 'searchResultsRecyclerView'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.filter_items_chooser_search_edit_text, "field 'editSearch'", EditText.class);
    // Looked up as a plain View and then cast, so the same view both fills clearSearchButton and
    // receives the click listener.
    view = Utils.findOptionalViewAsType(source, R.id.filter_items_chooser_search_clear, "field 'clearSearchButton' and method 'onSearchClear'", View.class);
    target.clearSearchButton = Utils.castView(view, R.id.filter_items_chooser_search_clear, "field 'clearSearchButton'", ImageView.class);
    clearSearchView = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onSearchClear();
      }
    });
    view = Utils.findOptionalViewAsType(source, R.id.filter_items_chooser_back_button, "field 'backButton', method 'onBackButtonClicked', and method 'onTextBack'", View.class);
    target.backButton = Utils.castView(view, R.id.filter_items_chooser_back_button, "field 'backButton'", TextView.class);
    backButtonView = view;
    // One click runs both handlers in order: the presenter is detached first, then the filters
    // close through the selection listener.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onBackButtonClicked();
        target.onTextBack();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.filter_items_chooser_title, "field 'titleTextView'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_items_list, "field 'layoutMain'", ViewGroup.class);
    view = Utils.findOptionalViewAsType(source, R.id.image_left_icon, "method 'onImageBack'", View.class);
    imageBackView = view;
    // The left icon is optional in the layout, so it gets a listener only when present.
    if (view != null) view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onImageBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterChooserBaseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResultsRecyclerView = null;
    target.editSearch = null;
    target.clearSearchButton = null;
    target.backButton = null;
    target.titleTextView = null;
    target.layoutMain = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    if (imageBackView != null) imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
