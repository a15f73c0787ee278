/*
 * Shows season years as tappable text values in two columns and turns a tap into a ContractFilter
 * handed to the row's ProxyPresenter. On bind, the holder stores the listener and passes its
 * delegate to the ContractPresenter. It then rebuilds the value views and asks the presenter to
 * bind data; a tap repeats that last step. highlightSelected restyles the stored views so the one
 * whose text matches is bold in the selection color. Text appearance and colors follow the global
 * activity's dark or light theme.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.contract;

import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import contractitem.ContractItem;
import contractitem.ContractPresenter;

import java.util.ArrayList;

import app.list.ItemClickListener;

import app.playerdata.PlayerConfig;
import app.util.PlayerViewHelper;

import app.listener.ProxyPresenter;

import app.filter2.ContractFilter;

public class FilterContractItemViewHolder extends BaseViewHolder<ContractItem> {

    /**
     * Set only when bind receives a ProxyPresenter; until then it is null, so taps add no filter.
     */
    private ProxyPresenter listener;

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    @BindView(R.id.layout_values)
    ViewGroup layoutValues;
    @BindView(R.id.layout_values_left)
    ViewGroup layoutValuesLeft;
    @BindView(R.id.layout_values_right)
    ViewGroup layoutValuesRight;

    /**
     * Created per holder and attached to it in the constructor, so it lives exactly as long as
     * this view holder.
     */
    private ContractPresenter presenter = new ContractPresenter();

    private int textColorRes;
    private int selectionColorRes;

    /**
     * Holds every value view from the latest populateValues in display order; highlightSelected
     * walks this list.
     */
    ArrayList<TextView> valueViews = new ArrayList<>();

    public FilterContractItemViewHolder(View itemView) {
        super(itemView);
        presenter.attachView(this);
    }

    /**
     * Clearing both columns and the list first keeps repeated binds of a recycled holder from
     * stacking duplicate views.
     */
    private void populateValues() {
        layoutValuesLeft.removeAllViews();
        layoutValuesRight.removeAllViews();

        valueViews.clear();

        // Values are read on every call; an empty array leaves both columns empty and the list
        // cleared.
        String[] lpValues = PlayerConfig.getSeasonYears();
        // the first half of the values goes to the left column, the rest to the right one
        int halfOffset = Math.round(lpValues.length / 2.f);

        // Worked example: 5 values give round(2.5) = 3, so three go left and two go right, while 4
        // values split 2 and 2; an odd count always puts the extra value on the left.
        int leftCount = 0;
        for (String cvalue: lpValues) {
            TextView tv = new TextView(layoutValues.getContext());
            applyTextAppearance(tv);

            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            tv.setText(cvalue);

            PlayerViewHelper.setMarginsOrKeep(tv, null,
                    PlayerViewHelper.dpToPx(4.0f), null,
                    PlayerViewHelper.dpToPx(4.0f));

            tv.setGravity(Gravity.CENTER);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is read at click time, so the filter value is exactly what the view
                    // shows.
                    onValueClicked(tv.getText().toString());
                }
            });

            if (leftCount < halfOffset) {
                layoutValuesLeft.addView(tv);
                leftCount += 1;
            } else {
                layoutValuesRight.addView(tv);
            }

            valueViews.add(tv);
        }
    }

    /**
     * setTextAppearance(int) exists only from API 23 (M); older devices use the Context overload
     * with the same style.
     */
    private void applyTextAppearance(TextView tv) {
        if (GlobalActivity.getInstance().isDarkTheme()) {

            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                tv.setTextAppearance(R.style.TextFilterItemDark);
            } else {
                tv.setTextAppearance(tv.getContext(), R.style.TextFilterItemDark);
            }

        } else {

            int currentapiVersion = Build.VERSION.SDK_INT;
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                tv.setTextAppearance(R.style.TextFilterItemLight);
            } else {
                tv.setTextAppearance(tv.getContext(), R.style.TextFilterItemLight);
            }

        }
    }

    /**
     * The theme is read again on each call and the chosen color resources are stored in the fields
     * before use, so a theme switch shows on the next restyle.
     */
    private void updateSelectionStyle(TextView tv, boolean selected) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectionColorRes = R.color.filter_selection_dk;
            textColorRes = R.color.text_primary_dk;
        } else {
            selectionColorRes = R.color.filter_selection_lt;
            textColorRes = R.color.text_primary_lt;
        }

        if (selected) {
            tv.setTextColor(App.getColorOrTransparent(selectionColorRes));
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setTextColor(App.getColorOrTransparent(textColorRes));
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void bind(ContractItem data, int position, ItemClickListener listener) {
        super.bind(data, position, listener);

        // A listener that is not a ProxyPresenter leaves the earlier listener and presenter
        // delegate as they were.
        if (listener instanceof ProxyPresenter) {
            this.listener = (ProxyPresenter) listener;
            presenter.setDelegate(((ProxyPresenter) listener).getDelegate());
        }

        // Values are rebuilt before presenter.bindData runs, so valueViews already holds the
        // current views by then.
        populateValues();
        presenter.bindData();
    }

    protected void onValueClicked(String tag) {
        // The filter object is built even with no listener; in that case the tap only re-runs
        // presenter.bindData.
        ContractFilter item = new ContractFilter(tag);
        if (listener != null) {
            listener.addItem(item);
        }

        presenter.bindData();
    }

    /**
     * The match is exact and case-sensitive: a null or unmatched value leaves every view in normal
     * style, and duplicate texts would all be highlighted.
     */
    public void highlightSelected(String selectedValue) {
        for (TextView tv: valueViews) {
            updateSelectionStyle(tv, tv.getText().toString().equals(selectedValue));
        }
    }
}
