/*
 * Shows the filter group names as tappable labels split across two columns and reports the tapped
 * one as a group-name filter. bind takes the ProxyPresenter from the click listener, attaches a
 * FilterGroupPresenter to its delegate, rebuilds the labels, then asks the presenter to bind data.
 * A tap sends a GroupNameFilter to the proxy and rebinds the presenter, and selectValue restyles
 * the labels by name so one appears selected.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.group;

import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import filtergroup.FilterGroupItem;

import butterknife.BindView;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;

import app.list.ItemClickListener;

import app.util.PlayerViewHelper;

import app.filter2.GroupNameFilter;

import app.listener.ProxyPresenter;

import app.playerdata.PlayerConfig;

import filtergroup.FilterGroupPresenter;

public class FilterGroupItemViewHolder extends BaseViewHolder<FilterGroupItem> {
    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    /**
     * Every label built by populateValues, in creation order, so selectValue can restyle them
     * regardless of column.
     */
    ArrayList<TextView> valueViews = new ArrayList<>();
    @BindView(R.id.layout_values)
    ViewGroup layoutValues;
    @BindView(R.id.layout_values_left)
    ViewGroup layoutValuesLeft;
    @BindView(R.id.layout_values_right)
    ViewGroup layoutValuesRight;
    /**
     * Set only when the bound click listener is a ProxyPresenter; otherwise it keeps whatever an
     * earlier bind stored, or stays null.
     */
    private ProxyPresenter listener;

    /**
     * One presenter per holder, linked back to it at construction and attached to the proxy's
     * delegate in bind.
     */
    private FilterGroupPresenter presenter = new FilterGroupPresenter();

    /**
     * Reassigned by styleValue on every call, so they follow the theme current at styling time.
     */
    private int selectedColorRes;
    private int unselectedColorRes;

    public FilterGroupItemViewHolder(View itemView) {
        super(itemView);
        presenter.setViewHolder(this);
    }

    /**
     * Rebuilds the labels from scratch. Clearing both columns and the list first stops labels from
     * piling up when a recycled holder is bound again.
     */
    private void populateValues() {

        layoutValuesLeft.removeAllViews();
        layoutValuesRight.removeAllViews();

        valueViews.clear();

        String[] groups = PlayerConfig.getFilterGroupNames();
        String[] values = PlayerConfig.newEmptyStringArray();

        // Half the values array length, rounded half up: 5 values give round(2.5) = 3 on the left
        // and 2 on the right, and 4 values give 2 and 2.
        int maxLeftCount = Math.round(values.length / 2f);

        int currentLeftCount = 0;

        for (int i = 0; i < groups.length; i++) {

            TextView item = new TextView(layoutValues.getContext());
            applyValueTextStyle(item);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            item.setLayoutParams(layoutParams);
            item.setText(groups[i]);
            // Only the top and bottom get a 4 dp margin; the null arguments leave left and right
            // unchanged.
            PlayerViewHelper.setMarginsOrKeep(item, null, PlayerViewHelper.dpToPx(4f), null, PlayerViewHelper.dpToPx(4f));
            item.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);

            // Copied into finals so each label's handler keeps its own name and value pair rather
            // than the loop index.
            final String name = groups[i];
            final String value = values[i];

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onValueSelected(name, value);
                }
            });

            // The left column is filled first, the rest goes to the right one.
            if (currentLeftCount < maxLeftCount) {
                layoutValuesLeft.addView(item);
                currentLeftCount++;
            } else {
                layoutValuesRight.addView(item);
            }
            valueViews.add(item);
        }
    }

    private void applyValueTextStyle(TextView textView) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            // The context-free setTextAppearance exists from API 23 on, so older devices need the
            // overload that takes a context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.TextFilterItemDark);
            } else {
                textView.setTextAppearance(textView.getContext(), R.style.TextFilterItemDark);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.TextFilterItemLight);
            } else {
                textView.setTextAppearance(textView.getContext(), R.style.TextFilterItemLight);
            }
        }
    }

    private void styleValue(TextView textView, boolean selected) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectedColorRes = R.color.filter_selection_dk;
            unselectedColorRes = R.color.text_primary_dk;
        } else {
            selectedColorRes = R.color.filter_selection_lt;
            unselectedColorRes = R.color.text_primary_lt;
        }

        if (selected) {
            textView.setTextColor(App.getColorOrTransparent(selectedColorRes));
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTextColor(App.getColorOrTransparent(unselectedColorRes));
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }


    @Override
    public void bind(FilterGroupItem t, int position, ItemClickListener clickListener) {
        super.bind(t, position, clickListener);
        // Without a ProxyPresenter, the presenter is not attached on this bind, and taps reach the
        // proxy only if an earlier bind stored one.
        if (clickListener instanceof ProxyPresenter) {
            listener = (ProxyPresenter) clickListener;
            presenter.attach(listener.getDelegate());
        }
        // Labels are rebuilt before presenter.bindData(), so anything it styles through
        // selectValue finds the new set.
        populateValues();
        presenter.bindData();
    }

    /**
     * Sends a filter for the tapped label to the proxy when one is held, then rebinds the
     * presenter so the highlight can be refreshed.
     */
    protected void onValueSelected(String name, String value) {
        GroupNameFilter filter = new GroupNameFilter(name, value);
        if (listener != null) {
            listener.addItem(filter);
        }
        presenter.bindData();
    }

    /**
     * Matches on each label's visible text: labels equal to name turn bold in the selected color
     * and all others revert, so a name that matches nothing clears the highlight.
     */
    public void selectValue(String name) {
        for (TextView vw : valueViews) {
            boolean isSelected = vw.getText().toString().equals(name);
            styleValue(vw, isSelected);
        }
    }
}
