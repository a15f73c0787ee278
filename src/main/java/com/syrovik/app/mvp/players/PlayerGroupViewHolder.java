/*
 * Shows a group heading row in a list: the constructor links the single text view by ButterKnife,
 * and each bind call writes the item's group text into it.
 */
package com.syrovik.app.mvp.players;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;

import app.items2.PlayersGroupItem;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

public class PlayerGroupViewHolder extends ItemViewHolder<PlayersGroupItem> {

  @BindView(R.id.text_group) TextView textGroup;

  public PlayerGroupViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override public void bind(PlayersGroupItem item, int position, ItemClickListener listener) {
    textGroup.setText(item.getGroup());
  }
}
