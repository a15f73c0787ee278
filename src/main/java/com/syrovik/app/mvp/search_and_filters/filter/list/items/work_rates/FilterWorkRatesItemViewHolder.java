/*
 * Shows one filter-list row with three attack and three defense work-rate options, and turns taps
 * into filters. bind takes the ProxyPresenter that arrives as click listener, attaches the
 * WorkRatesPresenter to its delegate and wires the option handlers. A tap maps the view id to
 * "High", "Med" or "Low", wraps it in an AwrFilter or DefensiveWorkRateFilter, passes it to the
 * proxy's addItem and calls bindData again. setWorkRates repaints the options, highlighting the
 * one matching each given rate.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.work_rates;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.list.ItemClickListener;

import app.filter2.AwrFilter;
import app.filter2.DefensiveWorkRateFilter;

import app.filter.workrates.WorkRatesLayoutProvider;
import app.filter.workrates.WorkRatesPresenter;

import app.listener.ProxyPresenter;

public class FilterWorkRatesItemViewHolder extends BaseViewHolder<WorkRatesLayoutProvider> {
    /**
     * One presenter per holder; the constructor hands it this holder, and bind attaches it to the
     * proxy's delegate.
     */
    private WorkRatesPresenter presenter = new WorkRatesPresenter();
    /**
     * Stays null until bind receives a ProxyPresenter; until then the selection handlers skip
     * addItem but still call bindData.
     */
    private ProxyPresenter listener;
    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    @BindView(R.id.filter_item_workrate_attack_high)
    TextView attWorkrateHighTextView;
    @BindView(R.id.filter_item_workrate_attack_medium)
    TextView attWorkrateMedTextView;
    @BindView(R.id.filter_item_workrate_attack_low)
    TextView attWorkrateLowTextView;
    @BindView(R.id.filter_item_workrate_def_high)
    TextView defWorkrateHighTextView;
    @BindView(R.id.filter_item_workrate_def_medium)
    TextView defWorkrateMedTextView;
    @BindView(R.id.filter_item_workrate_def_low)
    TextView defWorkrateLowTextView;

    /**
     * Hold color resource ids, not color values; setItemHighlighted picks them by theme on every
     * call and resolves them through App.getColorOrTransparent.
     */
    private int selectionColor;
    private int textColor;

    public FilterWorkRatesItemViewHolder(View itemView) {
        super(itemView);
        presenter.setViewHolder(this);
    }

    /**
     * viewId must be one of the six option ids inside layoutMain. The theme is checked on each
     * call, so a theme change shows at the next repaint; highlighted text gets the selection color
     * in bold, the rest the primary text color in normal style.
     */
    private void setItemHighlighted(int viewId, boolean isHighlighted) {
        if(GlobalActivity.getInstance().isDarkTheme()) {
            selectionColor = R.color.filter_selection_dk;
            textColor = R.color.text_primary_dk;
        } else {
            selectionColor = R.color.filter_selection_lt;
            textColor = R.color.text_primary_lt;
        }

        TextView target = (TextView) layoutMain.findViewById(viewId);
        if(isHighlighted) {
            target.setTextColor(App.getColorOrTransparent(selectionColor));
            target.setTypeface(null, Typeface.BOLD);
        } else {
            target.setTextColor(App.getColorOrTransparent(textColor));
            target.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void bind(WorkRatesLayoutProvider item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);

        // Any other listener type leaves this.listener as it was, which is null before any proxy
        // has arrived.
        if(listener instanceof ProxyPresenter) {
            this.listener = (ProxyPresenter) listener;
            presenter.attach(this.listener.getDelegate());
        }


        // One shared handler per side; rateFromViewId tells the three options apart by the clicked
        // view's id.
        attWorkrateHighTextView.setOnClickListener(attackClickListener);
        attWorkrateMedTextView.setOnClickListener(attackClickListener);
        attWorkrateLowTextView.setOnClickListener(attackClickListener);

        defWorkrateHighTextView.setOnClickListener(defenseClickListener);
        defWorkrateMedTextView.setOnClickListener(defenseClickListener);
        defWorkrateLowTextView.setOnClickListener(defenseClickListener);
        presenter.bindData();
    }

    private View.OnClickListener attackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onAttackRateSelected(rateFromViewId(v.getId()));
        }
    };

    private View.OnClickListener defenseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDefenseRateSelected(rateFromViewId(v.getId()));
        }
    };

    /**
     * The filter reaches the proxy before bindData runs, so the rebind happens after the new
     * selection was handed over.
     */
    protected void onAttackRateSelected(String ratingText) {
        AwrFilter filter = new AwrFilter(ratingText);
        if (listener != null) {
            listener.addItem(filter);
        }

        presenter.bindData();
    }

    /**
     * Same order as onAttackRateSelected, with a DefensiveWorkRateFilter.
     */
    protected void onDefenseRateSelected(String ratingText) {
        DefensiveWorkRateFilter filter = new DefensiveWorkRateFilter(ratingText);
        if (listener != null) {
            listener.addItem(filter);
        }

        presenter.bindData();
    }

    /**
     * Attack and defense ids of one level give the same string, e.g. either medium id gives "Med";
     * any other id gives null. These strings must match the titles in setWorkRates for a selection
     * to be highlighted.
     */
    private String rateFromViewId(int viewId) {
        switch (viewId) {
            case R.id.filter_item_workrate_attack_high:
            case R.id.filter_item_workrate_def_high:
                return "High";
            case R.id.filter_item_workrate_attack_medium:
            case R.id.filter_item_workrate_def_medium:
                return "Med";
            case R.id.filter_item_workrate_attack_low:
            case R.id.filter_item_workrate_def_low:
                return "Low";
        }

        return null;
    }

    /**
     * Index i pairs a title with its attack and defense option. A null or unknown rate matches no
     * title, so nothing on that side is highlighted: setWorkRates("Med", null) draws attack medium
     * bold in the selection color and every other option normal.
     */
    public void setWorkRates(String attackRate, String defenseRate) {
        String[] titles = {"High", "Med", "Low"};
        int[] attackIDs = {
                R.id.filter_item_workrate_attack_high,
                R.id.filter_item_workrate_attack_medium,
                R.id.filter_item_workrate_attack_low
        };
        int[] defenseIDs = {
                R.id.filter_item_workrate_def_high,
                R.id.filter_item_workrate_def_medium,
                R.id.filter_item_workrate_def_low
        };

        for(int i = 0; i < titles.length; i ++) {
            boolean isHighlighted = titles[i].equals(attackRate);
            setItemHighlighted(attackIDs[i], isHighlighted);
        }

        for(int i = 0; i < titles.length; i ++) {
            boolean isHighlighted = titles[i].equals(defenseRate);
            setItemHighlighted(defenseIDs[i], isHighlighted);
        }

    }
}
