/*
 * Connects a FilterWorkRatesItemViewHolder to its layout by looking up the container and the six
 * option views and writing them into the holder's fields.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.work_rates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FilterWorkRatesItemViewHolder_ViewBinding implements Unbinder {
  private FilterWorkRatesItemViewHolder target;

  @UiThread
  public FilterWorkRatesItemViewHolder_ViewBinding(FilterWorkRatesItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type; the quoted
    // text names the field for that error.
    target.attWorkrateHighTextView = Utils.findRequiredViewAsType(source, R.id.filter_item_workrate_attack_high, "field 'attWorkrateHighTextView'", TextView.class);
    target.attWorkrateMedTextView = Utils.findRequiredViewAsType(source, R.id.filter_item_workrate_attack_medium, "field 'attWorkrateMedTextView'", TextView.class);
    target.attWorkrateLowTextView = Utils.findRequiredViewAsType(source, R.id.filter_item_workrate_attack_low, "field 'attWorkrateLowTextView'", TextView.class);
    target.defWorkrateHighTextView = Utils.findRequiredViewAsType(source, R.id.filter_item_workrate_def_high, "field 'defWorkrateHighTextView'", TextView.class);
    target.defWorkrateMedTextView = Utils.findRequiredViewAsType(source, R.id.filter_item_workrate_def_medium, "field 'defWorkrateMedTextView'", TextView.class);
    target.defWorkrateLowTextView = Utils.findRequiredViewAsType(source, R.id.filter_item_workrate_def_low, "field 'defWorkrateLowTextView'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.filter_item_expanded, "field 'layoutMain'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FilterWorkRatesItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the reference gone, a repeated unbind fails the null check and throws.
    this.target = null;

  }
}
