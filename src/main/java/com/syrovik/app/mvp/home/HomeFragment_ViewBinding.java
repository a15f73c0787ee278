package com.syrovik.app.mvp.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.fcm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.binding.c_2;

/**
 * Assigns HomeFragment's four bound views by id from the source view. Each id must match a view of
 * the expected type in that view.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tabs = c_2.d(source, R.id.tabs_home, "field 'tabs'", TabLayout.class);
    target.viewPager = c_2.d(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = c_2.d(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imageBg = c_2.d(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
  }
}
