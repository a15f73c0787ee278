/*
 * Shows one nation entry in a filter chooser list. bind writes the country name, requests a flag
 * image derived from the country id, styles the name by theme and selection, and sets a click
 * handler. The constructor injects the ImageLoader and binds the views, and bind needs both. The
 * selected field is state shared between the two methods: bind stores it and updateColors reads
 * it.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.nation;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.FilterNationModel;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.items2.FilterNationItem;

import app.ui.base.BaseViewHolder;
import app.list.ItemClickListener;

import app.util.DataRepository;
import app.util.PlayerViewHelper;

import image.ImageLoader;

public class FilterChooserNationItemViewHolder extends BaseViewHolder<FilterNationItem> {

    @BindView(R.id.item_filter_nation_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.item_filter_nation_photo)
    ImageView iconImageView;

    @BindView(R.id.item_filter_nation_name)
    TextView nameTextView;

    @BindView(R.id.divider)
    View divider;

    @Inject
    ImageLoader imageLoader;
    /**
     * Selection of the item currently bound; set by bind before updateColors runs.
     */
    private boolean selected;

    public FilterChooserNationItemViewHolder(View view) {
        super(view);
        App.getAppComponent().inject(this);
        ButterKnife.bind(this, view);
    }

    /**
     * Selection picks a color from the active theme's pair; for example, light theme and selected
     * gives filter_selection_lt in bold, dark theme and unselected gives text_primary_dk in normal
     * weight.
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
        } else {
            nameTextView.setTextColor(App.getColorOrTransparent(textColor));
            nameTextView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void bind(FilterNationItem item, int position, final ItemClickListener listener) {

        final FilterNationModel model = item.getModel();
        nameTextView.setText(model.getCountryName());
        selected = item.isSelected();

        imageLoader.loadImage(PlayerViewHelper.formatNationFlagStr(model.getCountryId()), iconImageView);

        // A null country id hides the flag with GONE, so it takes no space; any other id sets it
        // visible again, which a reused holder needs after showing a null-id row.
        if (model.getCountryId() != null) {
            iconImageView.setVisibility(View.VISIBLE);
        } else {
            iconImageView.setVisibility(View.GONE);
        }

        updateColors();

        // A fresh handler is set on each bind and captures this model, so a reused holder never
        // reports an earlier row.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Header entries absorb the click; other entries pass the model itself to the
                // listener.
                if (!DataRepository.isNationHeader(model))
                    listener.onItemClick(model);

            }
        });
    }
}
