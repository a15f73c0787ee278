/*
 * Binds FavoritePlayerViewHolder's view fields to the child views of a row and clears them again.
 * The constructor looks up each id under the source view and casts the result to the field's type.
 * unbind nulls the same fields and drops the holder reference.
 */
package com.syrovik.app.mvp.favorites;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import butterknife.internal.Utils;

public class FavoritePlayerViewHolder_ViewBinding implements Unbinder {
  private FavoritePlayerViewHolder target;

  @UiThread
  public FavoritePlayerViewHolder_ViewBinding(FavoritePlayerViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has a different type, so a layout
    // mismatch fails at binding time rather than later in bind.
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageClub = Utils.findRequiredViewAsType(source, R.id.image_club, "field 'imageClub'", ImageView.class);
    target.imageNation = Utils.findRequiredViewAsType(source, R.id.image_nation, "field 'imageNation'", ImageView.class);
    target.imagePlayer = Utils.findRequiredViewAsType(source, R.id.image_player, "field 'imagePlayer'", ImageView.class);
    target.textRating = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'textRating'", TextView.class);
    target.textPosition = Utils.findRequiredViewAsType(source, R.id.text_position, "field 'textPosition'", TextView.class);
    target.textYearVersion = Utils.findRequiredViewAsType(source, R.id.text_year_version, "field 'textYearVersion'", TextView.class);
    // This is the only optional lookup, so a layout without R.id.text_item_position leaves the
    // field null instead of failing.
    target.textItemPosition = Utils.findOptionalViewAsType(source, R.id.text_item_position, "field 'textItemPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoritePlayerViewHolder target = this.target;
    if (target == null) {
      return;
    }
    // Clearing target before the fields makes a second unbind return at the null check.
    this.target = null;

    target.layoutMain = null;
    target.textName = null;
    target.imageClub = null;
    target.imageNation = null;
    target.imagePlayer = null;
    target.textRating = null;
    target.textPosition = null;
    target.textYearVersion = null;
    target.textItemPosition = null;
  }
}
