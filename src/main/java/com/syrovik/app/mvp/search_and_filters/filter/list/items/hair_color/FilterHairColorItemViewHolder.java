/*
 * Builds a two-column list of tappable hair color names for a filter item and bolds the row that
 * matches the current selection. The constructor creates a HairColorFilterPresenter and attaches
 * this holder to it. bind hands the presenter the delegate of a ProxyPresenter listener, rebuilds
 * the TextViews from PlayerConfig's name and value arrays, and asks the presenter to refresh. A
 * tap turns that row's name and value into a HairColorFilter for the listener and refreshes again.
 * setSelectedValue restyles only the views kept in textViews, so that list must match what is on
 * screen.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.hair_color;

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

import haircolor.HairColorFilterView;
import haircolor.HairColorFilterPresenter;

import app.list.ItemClickListener;

import app.util.PlayerViewHelper;

import app.playerdata.PlayerConfig;

import app.listener.ProxyPresenter;

import app.filter2.HairColorFilter;

import java.util.ArrayList;

public class FilterHairColorItemViewHolder extends BaseViewHolder<HairColorFilterView> {

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;
    @BindView(R.id.layout_values_left)
    ViewGroup layoutValuesLeft;
    @BindView(R.id.layout_values_right)
    ViewGroup layoutValuesRight;
    @BindView(R.id.layout_values)
    ViewGroup layoutValues;

    /**
     * These hold color resource ids, not resolved colors; applyTextStyle rewrites both for the
     * current theme on each call before resolving one of them.
     */
    private int selectedColor;
    private int textColor;

    private ProxyPresenter listener;
    private HairColorFilterPresenter presenter;

    /**
     * Holds every TextView built by buildValueViews, in name order; it is cleared and refilled on
     * each rebuild so restyling never reaches views from an earlier bind.
     */
    ArrayList<TextView> textViews = new ArrayList<>();

    public FilterHairColorItemViewHolder(View v) {
        super(v);
        this.presenter = new HairColorFilterPresenter();
        this.presenter.attachView(this);
    }

    @Override
    public void bind(HairColorFilterView item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);
        // Only a ProxyPresenter listener is kept; with any other listener this.listener keeps its
        // earlier value (null on a fresh holder), and then taps send no filter event.
        if (listener instanceof ProxyPresenter) {
            this.listener = (ProxyPresenter) listener;
            this.presenter.setDelegate(this.listener.getDelegate());
        }
        // Views are rebuilt before the refresh so any restyling that follows acts on the new
        // TextViews in textViews.
        buildValueViews();
        this.presenter.refresh();
    }

    private void buildValueViews() {
        // Both columns and the list are emptied first, so repeated binds of a recycled holder do
        // not pile up duplicate rows.
        layoutValuesLeft.removeAllViews();
        layoutValuesRight.removeAllViews();
        textViews.clear();
        String[] names = PlayerConfig.getHairColorNames();
        final String[] values = PlayerConfig.getHairColorValues();
        // The first half of the values goes to the left column, the rest to the right one
        int threshold = Math.round(values.length / 2.f);
        // counter counts the views placed in the left column; with 7 values the threshold is
        // round(3.5) = 4, so names 0 to 3 go left and 4 to 6 go right, while 6 values split 3 and
        // 3.
        int counter = 0;
        for (int i = 0; i < names.length; i++) {
            TextView tv = new TextView(this.layoutValues.getContext());
            applyTextAppearance(tv);
            tv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            tv.setText(names[i]);
            PlayerViewHelper.setMarginsOrKeep(tv, null, PlayerViewHelper.dpToPx(4.0F), null, PlayerViewHelper.dpToPx(4.0F));
            tv.setGravity(Gravity.CENTER);
            // These are copied into finals so each click listener captures the name and value of
            // its own row.
            final String name = names[i];
            final String value = values[i];
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onValueSelected(name, value);
                }
            });
            if (counter < threshold) {
                layoutValuesLeft.addView(tv);
                ++counter;
            } else {
                layoutValuesRight.addView(tv);
            }
            textViews.add(tv);
        }
    }

    private void applyTextAppearance(TextView tv) {
        // The two-argument setTextAppearance is the form available below API 23 (M); both branches
        // of each theme apply the same style.
        if (GlobalActivity.getInstance().isDarkTheme()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv.setTextAppearance(R.style.TextFilterItemDark);
            } else {
                tv.setTextAppearance(tv.getContext(), R.style.TextFilterItemDark);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tv.setTextAppearance(R.style.TextFilterItemLight);
            } else {
                tv.setTextAppearance(tv.getContext(), R.style.TextFilterItemLight);
            }
        }
    }

    private void applyTextStyle(TextView tv, boolean strong) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            this.selectedColor = R.color.filter_selection_dk;
            this.textColor = R.color.text_primary_dk;
        } else {
            this.selectedColor = R.color.filter_selection_lt;
            this.textColor = R.color.text_primary_lt;
        }
        if (strong) {
            tv.setTextColor(App.getColorOrTransparent(selectedColor));
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setTextColor(App.getColorOrTransparent(textColor));
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * No local state changes here; the selection is reported through the listener, and the
     * presenter refresh runs even when no listener is bound.
     */
    protected void onValueSelected(String name, String value) {
        HairColorFilter event = new HairColorFilter(name, value);
        if (this.listener != null) {
            this.listener.addItem(event);
        }
        this.presenter.refresh();
    }

    /**
     * Each view's displayed text is compared exactly (case-sensitive), so only a row whose name
     * equals the string turns bold; a string matching no row leaves every row in normal weight.
     */
    public void setSelectedValue(String value) {
        for (TextView tv : textViews) {
            applyTextStyle(tv, tv.getText().toString().equals(value));
        }
    }

}
