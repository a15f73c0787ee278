/*
 * Finds the holder's four views by id in the row view and assigns them, failing if any is missing
 * or has the wrong type. unbind clears those fields and detaches the target. A second unbind
 * throws, because the target reference is already null.
 */
package com.syrovik.app.base.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public class AdsItemViewHolder_ViewBinding implements Unbinder {
  private AdsItemViewHolder target;

  @UiThread
  public AdsItemViewHolder_ViewBinding(AdsItemViewHolder target, View source) {
    this.target = target;

    target.layoutMiddelAdAddaptr = Utils.findRequiredViewAsType(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'", ViewGroup.class);
    target.layoutMiddelAdAdmob = Utils.findRequiredViewAsType(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'", AdView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", ViewGroup.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsItemViewHolder target = this.target;
    // The null target marks bindings that were already released, so a repeated call is refused
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMiddelAdAddaptr = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds = null;
    target.layoutMain = null;
  }
}
