/*
 * Shows one NameItem as a row of text and reports a tap anywhere on the row to the list's click
 * listener. The row passes the item's name string to onItemClick, not the NameItem, so the
 * receiving listener gets a String.
 */
package com.syrovik.app.common.dialog.common_list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;

import app.items2.NameItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;

public class CommonListViewHolder extends ItemViewHolder<NameItem>
{
    // region controls

    @BindView(R.id.layout_main)
    RelativeLayout rootLayout;

    @BindView(R.id.text)
    TextView nameTextView;

    @BindView(R.id.divider)
    View divider;

    // endregion

    public CommonListViewHolder(View view)
    {
        super(view);
        // The row views are bound once, when the holder is built, and bind then reuses them for
        // each item shown.
        ButterKnife.bind(this, view);
    }

    // region --- presentation and interaction ------------------------------------------------------------------------------------------

    @Override
    public void bind(NameItem item, int position, ItemClickListener listener)
    {
        String name = item.getName();
        nameTextView.setText(name);

        // A fresh click listener is set each time the holder is bound, so a reused row reports the
        // name of the item it currently shows.
        rootLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onItemClick(name);
            }
        });
    }

    // endregion
}
