/*
 * Binds SearchAndFiltersFragment's five views from its layout by id in the constructor and sets
 * them back to null in unbind; no listeners are attached. A binding can be cleared only once,
 * since unbind throws when its target has already been released.
 */
package com.syrovik.app.mvp.search_and_filters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fcm.R;
import com.google.android.material.tabs.TabLayout;

public class SearchAndFiltersFragment_ViewBinding implements Unbinder {
  private SearchAndFiltersFragment target;

  @UiThread
  public SearchAndFiltersFragment_ViewBinding(SearchAndFiltersFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    // The two shadow views are kept as plain View, so no type cast is checked for them.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.shadowRtl = Utils.findRequiredView(source, R.id.shadowRtl, "field 'shadowRtl'");
  }
  
  @Override
  @CallSuper
  public void unbind() {
    SearchAndFiltersFragment target = this.target;
    // The target reference doubles as the bound flag, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tabs = null;
    target.pager = null;
    target.layoutMain = null;
    target.shadow = null;
    target.shadowRtl = null;
  }
}
