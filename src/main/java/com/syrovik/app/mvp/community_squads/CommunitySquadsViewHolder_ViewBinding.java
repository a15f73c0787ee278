/*
 * Wires a CommunitySquadsViewHolder to its inflated row. The constructor looks up the required
 * child views by id, casts them and stores them in the holder's fields. It also routes clicks on
 * the main layout through a DebounceClickListener to the holder's onClick. All lookups happen at
 * once, so a missing id or a wrong view type fails right there. unbind detaches the listener and
 * drops the references.
 */
package com.syrovik.app.mvp.community_squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class CommunitySquadsViewHolder_ViewBinding implements Unbinder {
  private CommunitySquadsViewHolder target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View layoutMainView;

  @UiThread
  public CommunitySquadsViewHolder_ViewBinding(final CommunitySquadsViewHolder target,
      View  view) {
    this.target = target;

    View view_layout_main = Utils.findRequiredView(view, R.id.layout_main, "field 'layoutMain' and method 'onClick'");
    target.layoutMain = Utils.castView(view_layout_main, R.id.layout_main, "field 'layoutMain'", ViewGroup.class);
    layoutMainView = view_layout_main;
    view_layout_main.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View  clickedView) {
        target.onClick();
      }
    });
    target.textName = Utils.findRequiredViewAsType(view, R.id.text_name, "field 'textName'", TextView.class);
    target.textFormation = Utils.findRequiredViewAsType(view, R.id.text_formation, "field 'textFormation'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(view, R.id.text_value, "field 'textValue'", TextView.class);
    target.textWage = Utils.findRequiredViewAsType(view, R.id.text_wage, "field 'textWage'", TextView.class);
    target.textRating = Utils.findRequiredViewAsType(view, R.id.text_rating, "field 'textRating'", TextView.class);
    target.textUpdated = Utils.findRequiredViewAsType(view, R.id.text_updated, "field 'textUpdated'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind returns here because target is already null; without this guard,
    // layoutMainView would already be null and the call would throw.
    if (target == null) {
      return;
    }
    target = null;
    layoutMainView.setOnClickListener(null);
    layoutMainView = null;
  }
}
