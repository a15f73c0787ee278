/*
 * Drives an expandable price range filter row: preset ranges laid out in two columns, min and max
 * input fields, and an add button. bind keeps a ProxyPresenter listener, rebuilds the presets,
 * rewires the text and focus listeners, then calls presenter.bindData. Every edit is parsed,
 * capped at 2,000,000,000 and written back formatted, with the watcher detached while it writes.
 * addFilter checks both fields and hands a ValueRangeFilter to the listener through submitRange.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.value;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.EditTextWithBackListener;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.list.ItemClickListener;

import app.filter.value.FilterValueBinder;
import app.filter.value.FilterValueLayoutProvider;

import app.util.NumberUtils;
import app.util.PlayerViewHelper;

import app.filter2.ValueRangeFilter;

import app.playerdata.PlayerConfig;

import app.listener.ProxyPresenter;

public class FilterValueItemViewHolder extends BaseViewHolder<FilterValueLayoutProvider> {

    /**
     * One binder is created per holder and pointed back at it in the constructor; bind later
     * attaches the listener's delegate to it.
     */
    private FilterValueBinder presenter = new FilterValueBinder();
    /**
     * Set only when bind receives a ProxyPresenter; submitRange skips addItem while this is null.
     */
    private ProxyPresenter listener;
    /**
     * Color resource ids that every applyTextState call rewrites from the current theme before
     * reading them.
     */
    private int selectionColor;
    private int textColor;


    @BindView(R.id.filter_item_expanded) ViewGroup layoutMain;
    @BindView(R.id.layout_values_left) ViewGroup layoutValuesLeft;
    @BindView(R.id.layout_values_right) ViewGroup layoutValuesRight;
    @BindView(R.id.layout_values) ViewGroup layoutValues;
    @BindView(R.id.filter_item_price_min) EditTextWithBackListener minValueEditText;
    @BindView(R.id.filter_item_price_max) EditTextWithBackListener maxValueEditText;


    public FilterValueItemViewHolder(View itemView) {
        super(itemView);
        presenter.setViewHolder(this);
    }

    @Override
    public void bind(final FilterValueLayoutProvider item, int pos, ItemClickListener listener) {
        super.bind(item, pos, listener);
        // A listener of any other type leaves this field and the binder's attachment as they were.
        if (listener instanceof ProxyPresenter) {
            this.listener = (ProxyPresenter) listener;
            this.presenter.attach(this.listener.getDelegate());
        }

        // The presets are rebuilt first, and the watchers are attached before bindData, so any
        // text written into the fields after this point goes through setMinValue and setMaxValue.
        populateValues();
        setupListeners();
        presenter.bindData();
    }

    /**
     * onTextChanged sends every edit of the min field on to be reformatted; beforeTextChanged and
     * afterTextChanged do nothing.
     */
    private TextWatcher minTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onMinTextChanged(FilterValueItemViewHolder.this, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Does the same for the max field.
     */
    private TextWatcher maxTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onMaxTextChanged(FilterValueItemViewHolder.this, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private void populateValues() {
        // A recycled holder is bound again, and without clearing, each bind would append another
        // copy of every preset.
        layoutValuesLeft.removeAllViews();
        layoutValuesRight.removeAllViews();
        String[] priceRanges = PlayerConfig.getPriceRanges();
        // The left column gets half the presets, rounded up: 5 ranges give 2.5, which rounds to 3
        // on the left and leaves 2 on the right; 4 ranges give 2 and 2; an empty array adds
        // nothing.
        int halfCount = Math.round(((float) priceRanges.length) / 2f);
        int index = 0;
        for (final String range : priceRanges) {
            final TextView tv = new TextView(layoutValues.getContext());
            applyValueTextStyle(tv);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setText(range);
            int mm = PlayerViewHelper.dpToPx(4);
            PlayerViewHelper.setMarginsOrKeep(tv, null, mm, null, mm);
            tv.setGravity(Gravity.CENTER);
            // A tap fills both fields from the range's floor and ceiling; those setText calls fire
            // the watchers, so the values are reformatted like typed input.
            tv.setOnClickListener(new View.OnClickListener() {
               @Override public void onClick(View view) {
                   minValueEditText.setText(PlayerConfig.getPriceFloor(range));
                   maxValueEditText.setText(PlayerConfig.getPriceCeiling(range));
               }
            });
            // index counts only left-column views, so once it reaches halfCount every remaining
            // preset goes to the right.
            if (index < halfCount) {
                layoutValuesLeft.addView(tv);
                index++;
            }
            else {
                layoutValuesRight.addView(tv);
            }
        }
    }

    /**
     * Fills the given format resource with the bounds 0 and 2,000,000,000 in grouped form, the
     * same limits that addFilter checks.
     */
    private String getRangeErrorMessage(int stringResId) {
        return App.getStringFormatted(
                stringResId,
                NumberUtils.formatGrouped(0L),
                NumberUtils.formatGrouped(2000000000L)
        );
    }

    /**
     * On focus the window switches to pan mode, so the keyboard shifts the content instead of
     * resizing it. Losing focus hands control back to setKeyboardAdjustNothing.
     */
    private static void onMinFocusChange(View v, boolean isFocused) {
        if (isFocused) GlobalActivity.getInstance().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        else GlobalActivity.getInstance().setKeyboardAdjustNothing();
    }

    /**
     * Same pan-and-reset behavior as onMinFocusChange, for the max field.
     */
    private static void onMaxFocusChange(View v, boolean isFocused) {
        if (isFocused) GlobalActivity.getInstance().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        else GlobalActivity.getInstance().setKeyboardAdjustNothing();
    }

    /**
     * Static entry point that the watcher uses to reach the holder instance.
     */
    static void onMinTextChanged(FilterValueItemViewHolder holder, String value) {
        holder.setMinValue(value);
    }

    static void onMaxTextChanged(FilterValueItemViewHolder holder, String value) {
        holder.setMaxValue(value);
    }

    /**
     * Replaces the field text with its parsed value, capped at 2,000,000,000, so typing past the
     * cap leaves the cap shown in grouped form. setText replaces the whole text, so the cursor is
     * put back at the end for further typing.
     */
    private void setMinValue(String inputValue) {
        long value = NumberUtils.parseCount(inputValue);
        if (value > 2_000_000_000L) {
            value = 2_000_000_000L;
        }
        String ageText = NumberUtils.formatGrouped(value);

        // Detach the watcher so the reformatted text doesn't trigger it again
        minValueEditText.removeTextChangedListener(this.minTextWatcher);
        minValueEditText.setText(ageText);
        minValueEditText.setSelection(ageText.length());
        minValueEditText.addTextChangedListener(this.minTextWatcher);
    }

    /**
     * Mirrors setMinValue for the max field and its own watcher.
     */
    private void setMaxValue(String inputValue) {
        long value = NumberUtils.parseCount(inputValue);
        if (value > 2_000_000_000L) {
            value = 2_000_000_000L;
        }
        String ageText = NumberUtils.formatGrouped(value);

        // Detach the watcher so the reformatted text doesn't trigger it again
        maxValueEditText.removeTextChangedListener(this.maxTextWatcher);
        maxValueEditText.setText(ageText);
        maxValueEditText.setSelection(ageText.length());
        maxValueEditText.addTextChangedListener(this.maxTextWatcher);
    }

    /**
     * The setTextAppearance overload that takes only an int exists from API 23 (M); older devices
     * need the overload with a Context. The dark or light style follows the activity's theme.
     */
    private void applyValueTextStyle(TextView textView) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.TextFilterItemDark);
            }
            else {
                textView.setTextAppearance(textView.getContext(), R.style.TextFilterItemDark);
            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textView.setTextAppearance(R.style.TextFilterItemLight);
            }
            else {
                textView.setTextAppearance(textView.getContext(), R.style.TextFilterItemLight);
            }
        }
    }

    private void setupListeners() {
        // Removing before adding keeps exactly one copy of each watcher on the field across
        // repeated binds; TextView keeps a list and would call a watcher once per registration.
        this.minValueEditText.removeTextChangedListener(minTextWatcher);
        this.maxValueEditText.removeTextChangedListener(maxTextWatcher);
        this.minValueEditText.addTextChangedListener(minTextWatcher);
        this.maxValueEditText.addTextChangedListener(maxTextWatcher);

        // A focus listener has a single slot, so assigning it again on each bind replaces the old
        // one.
        this.minValueEditText.setOnFocusChangeListener((view, isFocused) -> onMinFocusChange(view,isFocused));
        this.maxValueEditText.setOnFocusChangeListener((view, isFocused) -> onMaxFocusChange(view, isFocused));
    }

    /**
     * A selected field is shown bold in the theme's selection color; an unselected one is normal
     * weight in the primary text color.
     */
    private void applyTextState(EditText text, boolean isSelected) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectionColor = R.color.filter_selection_dk;
            textColor = R.color.text_primary_dk;
        }
        else {
            selectionColor = R.color.filter_selection_lt;
            textColor = R.color.text_primary_lt;
        }
        if (isSelected) {
            text.setTextColor(App.getColorOrTransparent(selectionColor));
            text.setTypeface(null, Typeface.BOLD);
        }
        else {
            text.setTextColor(App.getColorOrTransparent(textColor));
            text.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * The checks run in order: min empty, min range, max empty, max range, min above max. The
     * first failure shows its snackbar and returns. Example: min 500 and max 100 pass both range
     * checks and fail the last one.
     */
    @OnClick(R.id.button_add)
    void addFilter() {
        String minString = minValueEditText.getText().toString();
        if (minString.isEmpty()) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_min_value_empty_error), 328);
            return;
        }

        Long min = NumberUtils.parseCount(minString);

        // The empty branch means the value is in range; the else branch shows the range error
        // built by getRangeErrorMessage.
        if (min >= 0L && min <= 2_000_000_000L) {}
        else {
            GlobalActivity.getInstance().showSnackbarOnDrawer(getRangeErrorMessage(R.string.filter_value_min_value_range_error), 328);
            return;
        }

        // max value
        String maxString = maxValueEditText.getText().toString();
        if (maxString.isEmpty()) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_max_value_empty_error), 328);
            return;
        }

        Long max = NumberUtils.parseCount(maxString);

        if (max >= 0L && max <= 2_000_000_000L) {}
        else {
            GlobalActivity.getInstance().showSnackbarOnDrawer(getRangeErrorMessage(R.string.filter_value_max_value_range_error), 328);
            return;
        }

        if (min > max) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_max_less_min_error), 328);
            return;
        }

        // String.valueOf writes plain digits, so any grouping shown in the fields is not passed
        // on: 1500 is sent as "1500".
        submitRange(String.valueOf(min), String.valueOf(max));
    }

    /**
     * bindData runs whether or not a listener is set, so the row is refreshed either way.
     */
    protected void submitRange(String min, String max) {
        ValueRangeFilter newFilter = new ValueRangeFilter(min, max);
        if (listener != null) {
            listener.addItem(newFilter);
        }
        presenter.bindData();
    }

    /**
     * A null value marks the field as unset and styles it as unselected. While the watchers are
     * attached, each setText here is reformatted by them.
     */
    public void setRange(String min, String max) {
        minValueEditText.setText(min);
        applyTextState(minValueEditText, (min != null));
        maxValueEditText.setText(max);
        applyTextState(maxValueEditText, (max != null));
    }


}
