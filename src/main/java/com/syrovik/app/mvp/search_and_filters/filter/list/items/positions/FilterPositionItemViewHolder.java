/*
 * Fills twenty views with fixed position labels, turns a tap on one of them into a PositionFilter
 * for the listener, and highlights the views whose labels appear in a comma-separated selection
 * string. bind fills the views and wires their clicks, then takes the ProxyPresenter listener,
 * gives its delegate to the PositionPresenter and refreshes. highlightPositions first resets every
 * view, then bolds and colors each exact match, choosing the theme colors anew on each call.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.positions;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import positionitem.PositionModel;
import positionitem.PositionPresenter;

import app.listener.ProxyPresenter;

import app.list.ItemClickListener;

import app.filter2.PositionFilter;

public class FilterPositionItemViewHolder extends BaseViewHolder<PositionModel> {

    private PositionPresenter presenter = new PositionPresenter();
    private ProxyPresenter listener;

    /**
     * Kept because the position views are looked up from the whole item view; layoutMain is filled
     * only by the binding class.
     */
    private View rootView;

    /**
     * These hold color resource ids, not color values; highlightPositions reassigns them on each
     * call and resolves them with App.getColorOrTransparent.
     */
    private int selectedColor;
    private int unselectedColor;

    /**
     * Parallel to positionViewIds: label i is shown in view i and matched against it, so both
     * arrays must keep the same order and the same length (twenty each).
     */
    private static final String[] positionLabels = {
            "GK",
            "RB",
            "RWB",
            "LB",
            "LWB",
            "CB",
            "CDM",
            "CM",
            "CAM",
            "LM",
            "LF",
            "LW",
            "RM",
            "RW",
            "RF",
            "CF",
            "ST",
            "Attackers",
            "Midfielders",
            "Defenders"
    };

    private static final int[] positionViewIds = {
            R.id.filter_item_position_gk,
            R.id.filter_item_position_rb,
            R.id.filter_item_position_rwb,
            R.id.filter_item_position_lb,
            R.id.filter_item_position_lwb,
            R.id.filter_item_position_cb,
            R.id.filter_item_position_cdm,
            R.id.filter_item_position_cm,
            R.id.filter_item_position_cam,
            R.id.filter_item_position_lm,
            R.id.filter_item_position_lf,
            R.id.filter_item_position_lw,
            R.id.filter_item_position_rm,
            R.id.filter_item_position_rw,
            R.id.filter_item_position_rf,
            R.id.filter_item_position_cf,
            R.id.filter_item_position_st,
            R.id.filter_item_position_attackers,
            R.id.filter_item_position_midfielders,
            R.id.filter_item_position_defenders
    };

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    public FilterPositionItemViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        presenter.attachView(this);
    }

    /**
     * Does nothing unless bind captured a ProxyPresenter, and no refresh follows the add.
     */
    private void notifyPositionSelected(String position) {
        PositionFilter filter = new PositionFilter(position);
        if (listener != null) {
            listener.addItem(filter);
        }
    }

    /**
     * The filter gets the tapped view's text, which populateViews set to that view's label; for
     * example, tapping the CDM view sends "CDM".
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            notifyPositionSelected(((TextView)view).getText().toString());
        }
    };

    // Set positions in correct order
    public void populateViews() {
        // The loop runs over positionLabels.length and indexes positionViewIds with it, so a
        // longer label array would run past the id array. Each bind sets the same text and
        // listener again.
        for (int i=0; i<positionLabels.length; i++) {
            ((TextView)rootView.findViewById(positionViewIds[i])).setText(positionLabels[i]);
            rootView.findViewById(positionViewIds[i]).setOnClickListener(clickListener);
        }
    }

    @Override
    public void bind(PositionModel model, int position, ItemClickListener clickListener) {
        super.bind(model, position, clickListener);
        populateViews();
        if (clickListener instanceof ProxyPresenter) {
            listener = (ProxyPresenter)clickListener;
            presenter.setModel(listener.getDelegate());
        }
        // The refresh comes after setModel, so the presenter works with the delegate taken on this
        // bind.
        presenter.refresh();
    }

    public void highlightPositions(String selectedPositionString) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectedColor = R.color.filter_selection_dk;
            unselectedColor = R.color.text_primary_dk;
        } else  {
            selectedColor = R.color.filter_selection_lt;
            unselectedColor = R.color.text_primary_lt;
        }

        // Null becomes an empty string, which split turns into a single "" entry that matches no
        // label, so every view ends up unselected.
        if (selectedPositionString == null) {
            selectedPositionString = "";
        }

        // Matching is exact and case-sensitive, with no trimming: "GK,ST" highlights both views,
        // while "GK, ST" highlights only GK because the second entry is " ST".
        String[] selectedPositions = selectedPositionString.split(",");

        // Unhighlight the views
        for (int i=0; i<positionLabels.length; i++) {
            TextView view = rootView.findViewById(positionViewIds[i]);
            view.setTextColor(App.getColorOrTransparent(unselectedColor));
            view.setTypeface(null, Typeface.NORMAL);
        }

        // Loop through all positions and the selected positions - if the selected position is in the position table, highlight it
        for (int i=0; i<positionLabels.length; i++) {
            // Compares every label with every selected entry; a duplicate entry only restyles the
            // same view again.
            TextView view = rootView.findViewById(positionViewIds[i]);
            for (String position : selectedPositions) {
                if (positionLabels[i].equals(position)) {
                    // Highlight this view
                    view.setTextColor(App.getColorOrTransparent(selectedColor));
                    view.setTypeface(null, Typeface.BOLD);
                }
            }
        }
    }
}
