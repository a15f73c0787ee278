/*
 * Renders a filter card where the user picks one of 17 player positions and one of five minimum
 * values, and turns the pair into a MinRppFilter for the ProxyPresenter. The chosen position and
 * range are kept as view ids in selectedPositionId and selectedRangeId, where -1 means none. The
 * click listeners set these ids, restyle the row and then call notifySelectionChanged.
 * setSelection rebuilds both ids and their styling from label strings, and it sets the theme
 * colours that later click styling reuses. bind wires the listeners, hands the presenter's
 * delegate to selectionState and then refreshes that state.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.rpp;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import rppfilter.FilterSelectionState;
import rppfilter.RppFilterItem;

import app.list.ItemClickListener;

import app.filter2.MinRppFilter;

import app.listener.ProxyPresenter;

public class FilterRppItemViewHolder extends BaseViewHolder<RppFilterItem> {

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;
    @BindView(R.id.layout_ranges)
    ViewGroup layoutRanges;

    /**
     * Set only in bind, and only when the ItemClickListener given there is a ProxyPresenter. While
     * it is null, taps still restyle the views but no filter is sent and nothing is cleared.
     */
    private ProxyPresenter listener;

    /**
     * Parallel to positionViewIds by index: the label at index i is both the text shown in view i
     * and the position string put into the filter.
     */
    private static final String[] positionLabels = {
            "GK", "RB", "RWB", "LB", "LWB", "CB", "CDM", "CM", "CAM", "LM", "LF", "LW", "RM", "RW", "RF", "CF", "ST"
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
            R.id.filter_item_position_st
    };

    /**
     * Parallel to rangeLabels by index, so text_range_3 at index 2 stands for "70".
     */
    private static final int[] rangeViewIds = {
            R.id.text_range_1,
            R.id.text_range_2,
            R.id.text_range_3,
            R.id.text_range_4,
            R.id.text_range_5
    };

    private static final String[] rangeLabels = {
            "50", "60", "70", "80", "90"
    };

    private View rootView;
    /**
     * These hold colour resource ids, not colour values, and are turned into colours through
     * App.getColorOrTransparent. Only setSelection assigns them, so click styling uses whatever
     * theme colours the last setSelection picked.
     */
    private int selectedColor, unselectedColor;
    private FilterSelectionState selectionState = new FilterSelectionState();

    /**
     * Both store a view id from the arrays above rather than an array index; -1 means nothing is
     * selected.
     */
    private int selectedPositionId = -1;
    private int selectedRangeId = -1;

    public FilterRppItemViewHolder(View view) {
        super(view);
        rootView = view;
        selectionState.attachView(this);
    }

    /**
     * Writes each position label into its view, so the shown text comes from positionLabels and
     * not from the layout. bind calls this every time, putting the same two listener instances
     * back on each view.
     */
    private void setupClickListeners() {
        for (int i = 0; i < positionLabels.length; i++) {
            ((TextView) rootView.findViewById(positionViewIds[i])).setText(positionLabels[i]);
            rootView.findViewById(positionViewIds[i]).setOnClickListener(positionClickListener);
        }

        for (int i = 0; i < rangeViewIds.length; i++) {
            rootView.findViewById(rangeViewIds[i]).setOnClickListener(rangeClickListener);
        }
    }

    /**
     * Handles visual selection of the given position.
     */
    @SuppressWarnings("ResourceType")
    private void selectPosition(int checkeId) {
        // View.NO_ID is -1, so a click from a view without an id changes nothing.
        if (checkeId == -1) return;

        selectedPositionId = checkeId;
        // Restyles all 17 views so that the previously selected one goes back to the normal colour
        // and typeface.
        for (int i = 0; i < positionLabels.length; i++) {
            if (positionViewIds[i] == selectedPositionId) {
                ((TextView) rootView.findViewById(positionViewIds[i])).setTextColor
                        (App.getColorOrTransparent(selectedColor));
                ((TextView) rootView.findViewById(positionViewIds[i])).setTypeface(null, Typeface.BOLD);
            } else {
                ((TextView) rootView.findViewById(positionViewIds[i])).setTextColor
                        (App.getColorOrTransparent(unselectedColor));
                ((TextView) rootView.findViewById(positionViewIds[i])).setTypeface(null, Typeface.NORMAL);
            }
        }

    }

    /**
     * Handles visual selection of the given range.
     */
    @SuppressWarnings("ResourceType")
    private void selectRange(int checkeId) {
        if (checkeId == -1) return;

        selectedRangeId = checkeId;
        for (int i = 0; i < rangeViewIds.length; i++) {
            if (rangeViewIds[i] == selectedRangeId) {
                ((TextView) rootView.findViewById(rangeViewIds[i])).setTextColor
                        (App.getColorOrTransparent(selectedColor));
                ((TextView) rootView.findViewById(rangeViewIds[i])).setTypeface(null, Typeface.BOLD);
            } else {
                ((TextView) rootView.findViewById(rangeViewIds[i])).setTextColor
                        (App.getColorOrTransparent(unselectedColor));
                ((TextView) rootView.findViewById(rangeViewIds[i])).setTypeface(null, Typeface.NORMAL);
            }
        }

    }

    private View.OnClickListener positionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            selectPosition(view.getId());
            notifySelectionChanged();

            // The range row is revealed by the first position pick after it was hidden; only in
            // that case is the listener cleared. Later position taps leave it visible and clear
            // nothing.
            if (layoutRanges.getVisibility() == View.GONE) {
                layoutRanges.setVisibility(View.VISIBLE);

                if (listener != null) {
                    listener.clear();
                }
            }

        }
    };

    private View.OnClickListener rangeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            selectRange(view.getId());
            notifySelectionChanged();

        }
    };

    @Override
    public void bind(RppFilterItem item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);

        // Any other kind of listener leaves this.listener and the delegate unchanged from an
        // earlier bind.
        if (listener instanceof ProxyPresenter) {
            this.listener = ((ProxyPresenter) listener);
            selectionState.setDelegate(this.listener.getDelegate());
        }
        // Listeners are in place before selectionState.refresh() runs.
        setupClickListeners();
        selectionState.refresh();
    }


    protected void notifySelectionChanged() {
        // A missing position is checked first, so tapping a range before any position shows the
        // error snackbar. A missing range returns without a message.
        if (selectedPositionId == -1) {
            GlobalActivity.getInstance().showSnackbarOnDrawer
                    (App.getStringById(R.string.rpp_not_selected_error), 328);
            return;
        } else if (selectedRangeId == -1) return;

        int selectedRangeIndex = -1;

        // Maps the stored view id back to its array index, since the labels are looked up by
        // index.
        for (int i = 0; i < rangeViewIds.length; i++) {
            if (rangeViewIds[i] == selectedRangeId) {
                selectedRangeIndex = i;
                break;
            }
        }

        if (selectedRangeIndex == -1) return;

        int selectedPositionIndex = -1;

        for (int i = 0; i < positionLabels.length; i++) {
            if (positionViewIds[i] == selectedPositionId) {
                selectedPositionIndex = i;
                break;
            }
        }

        if (selectedPositionIndex == -1) return;

        //prepare the data
        String position = positionLabels[selectedPositionIndex];
        // Example: tapping CB (index 5) and then 70 (index 2) sends MinRppFilter("CB", "70").
        String range = rangeLabels[selectedRangeIndex];

        //notify the listener
        if (listener != null)
            listener.addItem(new MinRppFilter(position, range));
    }

    /**
     * Restores the selected position and range from the given values.
     */
    @SuppressWarnings("ResourceType")
    public void setSelection(String position, String rating) {
        // Both ids are reset before matching, so a null or unknown string leaves that selection at
        // -1 with every view drawn unselected.
        selectedPositionId = -1;
        selectedRangeId = -1;

        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectedColor = R.color.filter_selection_dk;
            unselectedColor = R.color.text_primary_dk;
        } else {
            selectedColor = R.color.filter_selection_lt;
            unselectedColor = R.color.text_primary_lt;
        }

        for (int i = 0; i < positionLabels.length; i++) {
            if (position != null && position.equals(positionLabels[i])) {
                ((TextView) rootView.findViewById(positionViewIds[i])).setTextColor
                        (App.getColorOrTransparent(selectedColor));
                ((TextView) rootView.findViewById(positionViewIds[i])).setTypeface(null, Typeface.BOLD);
                selectedPositionId = positionViewIds[i];
            } else {
                ((TextView) rootView.findViewById(positionViewIds[i])).setTextColor
                        (App.getColorOrTransparent(unselectedColor));
                ((TextView) rootView.findViewById(positionViewIds[i])).setTypeface(null, Typeface.NORMAL);
            }
        }

        for (int i = 0; i < rangeLabels.length; i++) {
            if (rating != null && rating.equals(rangeLabels[i])) {
                ((TextView) rootView.findViewById(rangeViewIds[i])).setTextColor
                        (App.getColorOrTransparent(selectedColor));
                ((TextView) rootView.findViewById(rangeViewIds[i])).setTypeface(null, Typeface.BOLD);
                selectedRangeId = rangeViewIds[i];
            } else {
                ((TextView) rootView.findViewById(rangeViewIds[i])).setTextColor
                        (App.getColorOrTransparent(unselectedColor));
                ((TextView) rootView.findViewById(rangeViewIds[i])).setTypeface(null, Typeface.NORMAL);
            }
        }

        // With no matching rating the range row is hidden, so the next position tap shows it again
        // and clears the listener.
        if (selectedRangeId == -1) layoutRanges.setVisibility(View.GONE);
    }

}
