/*
 * Connects SearchViewHolder to its row layout, writing each looked-up view into the holder's
 * field, and nulls all of them on unbind.
 */
package com.syrovik.app.mvp.search_and_filters.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class SearchViewHolder_ViewBinding implements Unbinder {
  private SearchViewHolder target;

  @UiThread
  public SearchViewHolder_ViewBinding(SearchViewHolder target, View source) {
    this.target = target;

    // These seven lookups are required and throw if an id is missing or has another view type.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageClub = Utils.findRequiredViewAsType(source, R.id.image_club, "field 'imageClub'", ImageView.class);
    target.imageNation = Utils.findRequiredViewAsType(source, R.id.image_nation, "field 'imageNation'", ImageView.class);
    target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
    target.textRating = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'textRating'", TextView.class);
    target.textPosition = Utils.findRequiredViewAsType(source, R.id.text_position, "field 'textPosition'", TextView.class);
    // The rank text is optional: a layout without it leaves textItemPosition null, which bind
    // checks before use.
    target.textItemPosition = Utils.findOptionalViewAsType(source, R.id.text_item_position, "field 'textItemPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds the reference null and throws instead of clearing the fields again.
    this.target = null;

    target.layoutMain = null;
    target.textName = null;
    target.imageClub = null;
    target.imageNation = null;
    target.imagePlayer = null;
    target.textRating = null;
    target.textPosition = null;
    target.textItemPosition = null;
  }
}
