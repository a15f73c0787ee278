/*
 * Shows one playstyle entry as a checkable row. bind reads the name and the selection from the
 * item's FilterPlayStyleModel, sets a click handler, and then calls updateColors. updateColors
 * styles the name and the checkbox from the stored selection. No ImageLoader is used, so the
 * constructor only binds views.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.playstyles;

import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.not_obfuscated.FilterPlayStyleModel;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.items2.FilterPlaystyleItem;

import app.ui.base.BaseViewHolder;
import app.list.ItemClickListener;

public class FilterChooserPlaystylesItemViewHolder extends BaseViewHolder<FilterPlaystyleItem> {

    @BindView(R.id.layout_main)
    RelativeLayout rootLayout;

    @BindView(R.id.text_name)
    TextView nameTextView;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Selection of the bound model; bind sets it before updateColors reads it.
     */
    private boolean selected = false;

    public FilterChooserPlaystylesItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Selected rows get the theme's selection color, bold text and a visible checked checkbox;
     * unselected rows get the primary text color, normal text and an INVISIBLE unchecked checkbox,
     * which keeps its space so names stay aligned.
     */
    private void updateColors() {
        int selectionColor;
        int textColor;

        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectionColor = R.color.filter_selection_dk;
            textColor = R.color.text_primary_dk;
        } else {
            selectionColor = R.color.filter_selection_lt;
            textColor = R.color.text_primary_lt;
        }

        if (selected) {
            nameTextView.setTextColor(App.getColorOrTransparent(selectionColor));
            nameTextView.setTypeface(null, Typeface.BOLD);
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setChecked(true);
        } else {
            nameTextView.setTextColor(App.getColorOrTransparent(textColor));
            nameTextView.setTypeface(null, Typeface.NORMAL);
            checkbox.setVisibility(View.INVISIBLE);
            checkbox.setChecked(false);
        }
    }

    @Override
    public void bind(FilterPlaystyleItem item, int position, final ItemClickListener listener) {
        final FilterPlayStyleModel model = item.getFilter();
        // Selection comes from the model, not from the item wrapping it.
        selected = model.isSelected();
        nameTextView.setText(model.getName());

        // A null listener makes clicks do nothing; otherwise the model goes to the listener, and
        // header rows get no special case.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });

        updateColors();
    }
}
