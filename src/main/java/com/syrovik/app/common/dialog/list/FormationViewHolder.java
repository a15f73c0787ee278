/*
 * Binds one row to a FormationItem: it shows the item's formation string, and a tap on the row
 * reports that string to the ItemClickListener.
 */
package com.syrovik.app.common.dialog.list;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.items2.FormationItem;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import com.fcm.R;

public class FormationViewHolder extends ItemViewHolder<FormationItem> {

    @BindView(R.id.text)
    TextView nameTextView;
    @BindView(R.id.layout_main)
    RelativeLayout rootLayout;
    @BindView(R.id.divider)
    View divider;


    public FormationViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(FormationItem item, int numberr, ItemClickListener listener) {
        String name = item.getFormation();
        nameTextView.setText(name);
        // Replaced on every bind, so a recycled holder reports the row it shows now. The listener
        // gets the String, not the FormationItem.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(name);
            }
        });
    }

}
