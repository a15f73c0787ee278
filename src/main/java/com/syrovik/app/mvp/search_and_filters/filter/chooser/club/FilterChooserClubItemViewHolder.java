/*
 * Renders one club row in the filter chooser with a badge icon, a team name and selection styling.
 * The image loader is filled by the app component in the constructor, before bind can run. bind
 * sets the name and selection flag, requests the badge for the team id, and shows the icon only
 * when that id is non-null. It then styles the text by theme and selection and sets a click
 * listener that reports the FilterClubModel.
 */
package com.syrovik.app.mvp.search_and_filters.filter.chooser.club;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.items2.FilterClubItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.util.PlayerViewHelper;
import image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.FilterClubModel;
import com.syrovik.app.mvp.global.GlobalActivity;

public class FilterChooserClubItemViewHolder extends ItemViewHolder<FilterClubItem> {
    @BindView(R.id.layout_main)
    RelativeLayout rootLayout;
    @BindView(R.id.image)
    ImageView iconImageView;
    @BindView(R.id.text)
    TextView nameTextView;
    @BindView(R.id.divider)
    View divider;

    private boolean selected;

    /**
     * Package-private so that the app component's injection, or
     * FilterChooserClubItemViewHolderBinder in the same package, can set it.
     */
    ImageLoader imageLoader;

    public FilterChooserClubItemViewHolder(View itemView) {
        super(itemView);
        // Injection runs before view binding and before any bind, so imageLoader is already set
        // when bind calls it.
        App.getAppComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    private void updateTextStyle() {
        int filterSelectedColor;
        int textNormal;
        if (GlobalActivity.getInstance().isDarkTheme()) {
            filterSelectedColor = R.color.filter_selection_dk;
            textNormal = R.color.text_primary_dk;
        } else {
            filterSelectedColor = R.color.filter_selection_lt;
            textNormal = R.color.text_primary_lt;
        }
        if (selected) {
            nameTextView.setTextColor(App.getColorOrTransparent(filterSelectedColor));
            nameTextView.setTypeface(null, Typeface.BOLD);

        } else {
            nameTextView.setTextColor(App.getColorOrTransparent(textNormal));
            nameTextView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void bind(FilterClubItem item, int pos, final ItemClickListener listener) {
        final FilterClubModel model = item.getModel();
        nameTextView.setText(model.getTeamName());

        selected = item.isSelected();

        // The load is requested whatever the team id is; visibility then decides whether the icon
        // is shown, and a null id hides it.
        imageLoader.loadImage(PlayerViewHelper.formatTeamBadgeStr(model.getTeamId()), iconImageView);
        if (model.getTeamId() != null)
            iconImageView.setVisibility(View.VISIBLE);
        else iconImageView.setVisibility(View.GONE);

        // Runs after selected is updated from the item, so the style matches the current row.
        updateTextStyle();

        // Replaced on each bind, so a recycled holder reports the model it now displays.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(model);
            }
        });
    }
}
