/*
 * Shows one role as a checkable row backed by a Player object. bind takes the display name and the
 * selection from that Player, sets a click handler that passes the Player to the listener, and
 * then calls updateColors. updateColors styles the name and checkbox from the stored selection,
 * reading the theme at call time.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.roles;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.model.Player;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.items2.RoleFilterItem;

import app.ui.base.BaseViewHolder;
import app.list.ItemClickListener;

public class FilterChooserRolesItemViewHolder extends BaseViewHolder<RoleFilterItem> {

  @BindView(R.id.layout_main)
  RelativeLayout rootLayout;

  @BindView(R.id.text_name)
  TextView nameTextView;

  @BindView(R.id.divider)
  View divider;

  @BindView(R.id.checkbox)
  CheckBox checkbox;

  /**
   * Selection of the bound Player; bind sets it before updateColors reads it.
   */
  private boolean selected = false;


  public FilterChooserRolesItemViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  /**
   * For example, dark theme and selected gives filter_selection_dk, bold text and a visible
   * checked box; unselected gives text_primary_dk, normal text and an INVISIBLE box that still
   * takes up space.
   */
  private void updateColors() {
    int selectionColor;
    int textColor;

    if (GlobalActivity.getInstance().isDarkTheme()) {
      selectionColor = R.color.filter_selection_dk;
      textColor = R.color.text_primary_dk;
    }
    else {
      selectionColor = R.color.filter_selection_lt;
      textColor = R.color.text_primary_lt;
    }

    if (selected) {
      nameTextView.setTextColor(App.getColorOrTransparent(selectionColor));
      nameTextView.setTypeface(null, Typeface.BOLD);
      checkbox.setVisibility(View.VISIBLE);
      checkbox.setChecked(true);
    }
    else {
      nameTextView.setTextColor(App.getColorOrTransparent(textColor));
      nameTextView.setTypeface(null, Typeface.NORMAL);
      checkbox.setVisibility(View.INVISIBLE);
      checkbox.setChecked(false);
    }
  }

  @Override
  public void bind(RoleFilterItem item, int position, final ItemClickListener listener) {
    final Player player = item.getRole();

    this.selected = player.isSelected();
    nameTextView.setText(player.getDisplayName());

    // Clicks are ignored when the listener is null; otherwise the Player, not the item, is passed
    // on.
    rootLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v)
      {
        if (listener != null) {
          listener.onItemClick(player);
        }
      }
    });

    updateColors();
  }

}
