/*
 * Builds a price-range filter row: each bind clears and refills the preset buttons, re-adds the
 * text watchers and focus listeners, and only then asks FilterReleaseClausePresenter to bind data.
 * Each edit to the min or max field passes through its watcher, which rewrites the field as a
 * grouped number capped at MAX_PRICE. The add button checks both fields in a fixed order and stops
 * at the first error with a snackbar. When every check passes it hands the parsed numbers to the
 * ProxyPresenter and rebinds through the presenter. setValues writes both fields at once and marks
 * each non-null one as selected.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.release_clause;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseViewHolder;
import app.filter2.NordaVo;
import app.list.ItemClickListener;
import app.listener.ProxyPresenter;
import app.playerdata.PlayerConfig;
import app.util.NumberUtils;
import app.util.PlayerViewHelper;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.EditTextWithBackListener;
import com.syrovik.app.mvp.global.GlobalActivity;

import nordavo.FilterReleaseClauseItem;
import nordavo.FilterReleaseClausePresenter;

/**
 * Filter list row for a release-clause price range. Preset range buttons fill the min and max
 * fields, and the add button validates both before submitting a NordaVo.
 */
public class FilterReleaseClauseItemViewHolder extends BaseViewHolder<FilterReleaseClauseItem> {

    /**
     * MIN_PRICE only feeds the range error text, while MAX_PRICE both caps typed values and bounds
     * validation in addFilter.
     */
    private static final long MIN_PRICE = 0L;
    private static final long MAX_PRICE = 2000000000L;

    @BindView(R.id.layout_values)
    ViewGroup layoutValues;
    @BindView(R.id.layout_values_left)
    ViewGroup layoutValuesLeft;
    @BindView(R.id.layout_values_right)
    ViewGroup layoutValuesRight;
    @BindView(R.id.edit_min)
    EditTextWithBackListener editMin;
    @BindView(R.id.edit_max)
    EditTextWithBackListener editMax;
    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    /**
     * Set only when bind receives a ProxyPresenter; otherwise it keeps whatever an earlier bind
     * stored, and submitFilter skips addItem while it is null.
     */
    private ProxyPresenter listener;
    /**
     * Both colour fields hold resource ids that applyTextStyle recomputes from the current theme
     * on every call.
     */
    private int selectionColor;
    private int textColor;
    private FilterReleaseClausePresenter presenter = new FilterReleaseClausePresenter();

    public FilterReleaseClauseItemViewHolder(View itemView) {
        super(itemView);

        // The presenter is tied to this holder once, at construction; attach and bindData come
        // later, per bind.
        presenter.setViewHolder(this);
    }

    @Override
    public void bind(final FilterReleaseClauseItem data, int pos, final ItemClickListener clickListener) {
        super.bind(data, pos, clickListener);

        // Any other kind of listener leaves the presenter unattached for this bind.
        if (clickListener instanceof ProxyPresenter) {
            this.listener = (ProxyPresenter) clickListener;
            presenter.attach(listener.getDelegate());
        }

        // Buttons and watchers are in place before bindData runs, so any text it writes into the
        // fields goes through the watchers' formatting.
        populateValues();
        attachListeners();
        presenter.bindData();
    }

    // Splits the preset ranges across the left and right columns.
    private void populateValues() {

        // Holders are reused across binds, so without clearing both columns every bind would
        // append another copy of the presets.
        layoutValuesLeft.removeAllViews();
        layoutValuesRight.removeAllViews();

        String[] values = PlayerConfig.getPriceRanges();

        // Left column gets the larger half: 5 ranges give round(2.5) = 3 on the left and 2 on the
        // right; 4 give 2 and 2.
        int medium = Math.round(values.length / 2f);
        int count = 0;

        for (final String range : values) {
            TextView view = new TextView(layoutValues.getContext());
            applyTextAppearance(view);

            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setText(range);
            PlayerViewHelper.setMarginsOrKeep(view, null, PlayerViewHelper.dpToPx(4f), null, PlayerViewHelper.dpToPx(4f));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each setText here fires the field's watcher, so the floor and ceiling from
                    // PlayerConfig are reformatted and capped like typed input.
                    editMin.setText(PlayerConfig.getPriceFloor(range));
                    editMax.setText(PlayerConfig.getPriceCeiling(range));
                }
            });

            // count only grows on left-column adds, so once it reaches medium every remaining
            // range goes right.
            if (count < medium) {
                layoutValuesLeft.addView(view);
                count++;
            } else
                layoutValuesRight.addView(view);
        }
    }

    private String formatString(int stringId) {
        // Fills the string resource with both limits in grouped form, for the min and max range
        // errors.
        return App.getStringFormatted(stringId, NumberUtils.formatGrouped(MIN_PRICE), NumberUtils.formatGrouped(MAX_PRICE));
    }

    private void applyTextAppearance(@NonNull TextView view) {
        // Style follows the active theme; on API M and later the one-argument setTextAppearance is
        // used, on older levels the form taking a Context.
        if (GlobalActivity.getInstance().isDarkTheme())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                view.setTextAppearance(R.style.TextFilterItemDark);
            else
                view.setTextAppearance(view.getContext(), R.style.TextFilterItemDark);
        else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                view.setTextAppearance(R.style.TextFilterItemLight);
            else
                view.setTextAppearance(view.getContext(), R.style.TextFilterItemLight);
    }

    private void attachListeners() {
        // The watchers are fields, so removing before adding keeps a rebound holder from stacking
        // duplicate watchers on the same field.
        editMin.removeTextChangedListener(minWatcher);
        editMin.addTextChangedListener(minWatcher);
        editMax.removeTextChangedListener(maxWatcher);
        editMax.addTextChangedListener(maxWatcher);
        // Both fields get the same focus handling: gaining focus calls setSoftInputMode with 32,
        // losing it calls setKeyboardAdjustNothing.
        editMin.setOnFocusChangeListener((View view, boolean hasFocus) -> FilterReleaseClauseItemViewHolder.onMinFocusChanged(view, hasFocus));
        editMax.setOnFocusChangeListener((View view, boolean hasFocus) -> FilterReleaseClauseItemViewHolder.onMaxFocusChanged(view, hasFocus));
    }

    /**
     * The view argument is unused; onMaxFocusChanged has the same body.
     */
    private static void onMinFocusChanged(@NonNull View view, boolean isFocused) {
        if (isFocused)
            GlobalActivity.getInstance().setSoftInputMode(32);
        else
            GlobalActivity.getInstance().setKeyboardAdjustNothing();
    }

    private static void onMaxFocusChanged(@NonNull View view, boolean isFocused) {
        if (isFocused)
            GlobalActivity.getInstance().setSoftInputMode(32);
        else
            GlobalActivity.getInstance().setKeyboardAdjustNothing();
    }

    // Re-formats the typed amount, capped at MAX_PRICE, without re-triggering the watcher.
    private void applyMinValue(@NonNull String text) {
        // Typing 2500000000 is cut down to MAX_PRICE and shown in grouped form.
        Long val = NumberUtils.parseCount(text);

        if (val > MAX_PRICE)
            val = MAX_PRICE;

        String formatted = NumberUtils.formatGrouped(val);

        // The watcher is removed while the text is replaced, so this setText does not re-enter
        // applyMinValue; the cursor goes to the end because grouping changes the length.
        editMin.removeTextChangedListener(minWatcher);
        editMin.setText(formatted);
        editMin.setSelection(formatted.length());
        editMin.addTextChangedListener(minWatcher);
    }

    /**
     * Same cap, rewrite and cursor steps as applyMinValue, applied to the max field with
     * maxWatcher.
     */
    private void applyMaxValue(@NonNull String text) {
        Long val = NumberUtils.parseCount(text);

        if (val > MAX_PRICE)
            val = MAX_PRICE;

        String formatted = NumberUtils.formatGrouped(val);

        editMax.removeTextChangedListener(maxWatcher);
        editMax.setText(formatted);
        editMax.setSelection(formatted.length());
        editMax.addTextChangedListener(maxWatcher);
    }

    /**
     * Selected fields get the theme's selection colour in bold, others the primary text colour in
     * normal weight.
     */
    private void applyTextStyle(EditText text, boolean selected) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectionColor = R.color.filter_selection_dk;
            textColor = R.color.text_primary_dk;
        } else {
            selectionColor = R.color.filter_selection_lt;
            textColor = R.color.text_primary_lt;
        }

        if (selected) {
            text.setTextColor(App.getColorOrTransparent(selectionColor));
            text.setTypeface(null, Typeface.BOLD);
        } else {
            text.setTextColor(App.getColorOrTransparent(textColor));
            text.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Only onTextChanged acts; it passes the whole current text to applyMinValue through the
     * static onMinTextChanged.
     */
    private TextWatcher minWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            FilterReleaseClauseItemViewHolder.onMinTextChanged(FilterReleaseClauseItemViewHolder.this, text.toString());
        }
    };

    private TextWatcher maxWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            FilterReleaseClauseItemViewHolder.onMaxTextChanged(FilterReleaseClauseItemViewHolder.this, text.toString());
        }
    };

    /**
     * The argument named presenter is the holder itself; both helpers only forward to its apply
     * methods.
     */
    static void onMinTextChanged(@NonNull FilterReleaseClauseItemViewHolder presenter, String val) {
        presenter.applyMinValue(val);
    }

    static void onMaxTextChanged(@NonNull FilterReleaseClauseItemViewHolder presenter, String val) {
        presenter.applyMaxValue(val);
    }

    @OnClick(R.id.button_add)
    void addFilter() {
        // Checks run as min empty, min range, max empty, max range, then order; for example min
        // 5000000 and max 1000000 pass the first four and stop at the max-less-than-min message.
        String min = editMin.getText().toString();

        if (min.isEmpty()) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_min_value_empty_error), 328);
            return;
        }

        Long parsedMin = NumberUtils.parseCount(min);

        if ((parsedMin < 0) || (parsedMin > MAX_PRICE)) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(formatString(R.string.filter_value_min_value_range_error), 328);
            return;
        }

        String max = editMax.getText().toString();

        if (max.isEmpty()) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_max_value_empty_error), 328);
            return;
        }

        Long parsedMax = NumberUtils.parseCount(max);

        if ((parsedMax < 0) || (parsedMax > MAX_PRICE)) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(formatString(R.string.filter_value_max_value_range_error), 328);
            return;
        }

        if (parsedMin > parsedMax) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_max_less_min_error), 328);
            return;
        }

        // The submitted strings are the parsed numbers in plain decimal, not the grouped text
        // shown in the fields.
        submitFilter(String.valueOf(parsedMin), String.valueOf(parsedMax));
    }

    protected void submitFilter(@NonNull String min, @NonNull String max) {
        NordaVo filter = new NordaVo(min, max);

        if (listener != null)
            listener.addItem(filter);

        // Rebinding runs even when there is no listener, so the row refreshes either way.
        presenter.bindData();
    }

    /**
     * Each setText fires the field's watcher, so values are reformatted and capped; a null value
     * gets the unselected style.
     */
    public void setValues(String floor, String ceil) {
        editMin.setText(floor);
        applyTextStyle(editMin, floor != null);

        editMax.setText(ceil);
        applyTextStyle(editMax, ceil != null);
    }
}
