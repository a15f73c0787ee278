/*
 * Lets the user enter a height range (centimetres, or feet plus inches) and a weight range
 * (kilograms or pounds) and turns each into a HeightFilter in centimetres or a WeightFilter in
 * grams. The constructor attaches a HeightWeightFilterPresenter. bind passes it the ProxyPresenter
 * delegate, wires the focus and switch listeners, and calls refresh. The add buttons validate the
 * text fields, convert them and send the event to the listener before refreshing. bindValues goes
 * the other way, filling and styling the fields from stored strings. heightUnit and weightUnit are
 * shared by both directions, so parsing and display both depend on the current switch state.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.height_weight;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.EditTextWithBackListener;
import com.syrovik.app.mvp.global.GlobalActivity;

import heightweight.HeightWeightFilterView;
import heightweight.HeightWeightFilterPresenter;

import app.list.ItemClickListener;

import app.util.PlayerViewHelper;

import app.listener.ProxyPresenter;

import app.filter2.HeightFilter;
import app.filter2.WeightFilter;

public class FilterHeightWeightItemViewHolder extends BaseViewHolder<HeightWeightFilterView> {

    // 491: centimetres, 677: feet and inches
    private int heightUnit = 491;
    // 491: kilograms, 677: pounds
    private int weightUnit = 491;

    @BindView(R.id.edit_cm_min)
    EditTextWithBackListener editCmMin;
    @BindView(R.id.edit_cm_max)
    EditTextWithBackListener editCmMax;
    @BindView(R.id.edit_feet_min)
    EditTextWithBackListener editFeetMin;
    @BindView(R.id.edit_feet_max)
    EditTextWithBackListener editFeetMax;
    @BindView(R.id.edit_inches_min)
    EditTextWithBackListener editInchesMin;
    @BindView(R.id.edit_inches_max)
    EditTextWithBackListener editInchesMax;
    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;
    @BindView(R.id.layout_cm)
    ViewGroup layoutCm;
    @BindView(R.id.layout_feet_min)
    ViewGroup layoutFeetMin;
    @BindView(R.id.layout_feet_max)
    ViewGroup layoutFeetMax;
    @BindView(R.id.switch_cm_inch)
    SwitchCompat switchCmInches;
    @BindView(R.id.switch_kg_lbs)
    SwitchCompat switchKgLbs;
    @BindView(R.id.edit_weight_min)
    EditTextWithBackListener editWeightMin;
    @BindView(R.id.edit_weight_max)
    EditTextWithBackListener editWeightMax;

    /**
     * The presenter is created in the constructor and stays attached to this holder; only its
     * delegate changes on each bind.
     */
    private HeightWeightFilterPresenter presenter;

    /**
     * Set only when bind receives a ProxyPresenter; while it is null the add buttons still refresh
     * but send no filter.
     */
    private ProxyPresenter listener;

    public FilterHeightWeightItemViewHolder(View v) {
        super(v);
        this.presenter = new HeightWeightFilterPresenter();
        this.presenter.attachView(this);
    }

    /**
     * A single focus handler serves all eight edit fields: a focused field switches the window to
     * SOFT_INPUT_ADJUST_PAN so the keyboard pans content to keep it visible, and losing focus
     * switches back through setKeyboardAdjustNothing.
     */
    private static void handleEditFocus(View v, boolean focus) {
        if (focus) {
            GlobalActivity.getInstance().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        } else {
            GlobalActivity.getInstance().setKeyboardAdjustNothing();
        }
    }

    @Override
    public void bind(HeightWeightFilterView item, int position, ItemClickListener listener) {
        super.bind(item, position, listener);
        if (listener instanceof ProxyPresenter) {
            this.listener = (ProxyPresenter) listener;
            this.presenter.setDelegate(this.listener.getDelegate());
        }
        // Listeners are set on every bind; each setter replaces the previous listener, so a
        // recycled holder does not accumulate them.
        setupFocusListeners();
        setupToggleListeners();
        this.presenter.refresh();
    }

    private void setupFocusListeners() {
        EditTextWithBackListener[] editTexts = new EditTextWithBackListener[] {
                editCmMin, editCmMax, editFeetMin, editFeetMax, editInchesMin, editInchesMax, editWeightMin, editWeightMax
        };
        for (EditTextWithBackListener editText : editTexts) {
            editText.setOnFocusChangeListener((v, hasFocus) -> handleEditFocus(v, hasFocus));
        }
    }

    private void setupToggleListeners() {
        // The handler ignores isChecked and flips heightUnit on each change event, swapping the
        // centimetre layout for the two feet-and-inches layouts or back, then asks the presenter
        // to refresh.
        switchCmInches.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (heightUnit == 491) {
                    heightUnit = 677;
                    layoutCm.setVisibility(View.GONE);
                    layoutFeetMin.setVisibility(View.VISIBLE);
                    layoutFeetMax.setVisibility(View.VISIBLE);
                } else {
                    heightUnit = 491;
                    layoutCm.setVisibility(View.VISIBLE);
                    layoutFeetMin.setVisibility(View.GONE);
                    layoutFeetMax.setVisibility(View.GONE);
                }
                presenter.refresh();
            }
        });
        // Weight has a single pair of fields, so only weightUnit flips here; the layout stays the
        // same and only the conversion used by setWeightMin, setWeightMax and addWeightFilter
        // changes.
        switchKgLbs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (weightUnit == 491) {
                    weightUnit = 677;
                } else {
                    weightUnit = 491;
                }
                presenter.refresh();
            }
        });
    }

    private void setHeightMax(String value) {
        // null means no maximum height is set, so every max field is cleared in both unit systems,
        // not just the visible one.
        if (value == null) {
            editCmMax.setText("");
            editFeetMax.setText("");
            editInchesMax.setText("");
        } else {
            if (this.heightUnit == 491) {
                editCmMax.setText(value);
            } else {
                // value is read as whole centimetres: cmToFeet gives the whole feet, the
                // centimetres of those feet are subtracted, and the remainder goes through
                // cmToInches for the inches field. A non-numeric value throws before either
                // setText, so both fields keep their text.
                try {
                    int cmInFeet = PlayerViewHelper.cmToFeet(Integer.parseInt(value));
                    int feetInInches = PlayerViewHelper.cmToInches(Integer.parseInt(value) - PlayerViewHelper.feetInchesToCm(cmInFeet, 0));
                    editFeetMax.setText(String.valueOf(cmInFeet));
                    editInchesMax.setText(String.valueOf(feetInInches));
                } catch (NumberFormatException e) {
                }
            }
        }
    }

    private void setWeightMax(String value) {
        if (value == null) {
            editWeightMax.setText("");
        } else {
            // Kilograms are shown through thousandsString on the stored string and pounds through
            // gramsStringToPounds; neither result is parsed here.
            if (this.weightUnit == 491)
                editWeightMax.setText(PlayerViewHelper.thousandsString(value));
            else {
                editWeightMax.setText(PlayerViewHelper.gramsStringToPounds(value));
            }
        }
    }

    private void setHeightMin(String value) {
        // Follows setHeightMax for the minimum fields, with the same clearing and conversion
        // rules.
        if (value == null) {
            editCmMin.setText("");
            editFeetMin.setText("");
            editInchesMin.setText("");
        } else {
            if (this.heightUnit == 491) {
                editCmMin.setText(value);
            } else {
                try {
                    int cmInFeet = PlayerViewHelper.cmToFeet(Integer.parseInt(value));
                    int feetInInches = PlayerViewHelper.cmToInches(Integer.parseInt(value) - PlayerViewHelper.feetInchesToCm(cmInFeet, 0));
                    editFeetMin.setText(String.valueOf(cmInFeet));
                    editInchesMin.setText(String.valueOf(feetInInches));
                } catch (NumberFormatException e) {
                }
            }
        }
    }

    private void setWeightMin(String value) {
        if (value == null) {
            editWeightMin.setText("");
        } else {
            if (this.weightUnit == 491)
                editWeightMin.setText(PlayerViewHelper.thousandsString(value));
            else {
                editWeightMin.setText(PlayerViewHelper.gramsStringToPounds(value));
            }
        }
    }

    /**
     * Color ids are picked on each call from the current theme and resolved with
     * getColorOrTransparent; strong marks a field tied to an active filter bound, shown bold in
     * the selection color.
     */
    private void applyEditTextStyle(EditText et, boolean strong) {
        int selectedColor;
        int textColor;
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectedColor = R.color.filter_selection_dk;
            textColor = R.color.text_primary_dk;
        } else {
            selectedColor = R.color.filter_selection_lt;
            textColor = R.color.text_primary_lt;
        }
        if (strong) {
            et.setTextColor(App.getColorOrTransparent(selectedColor));
            et.setTypeface(null, Typeface.BOLD);
        } else {
            et.setTextColor(App.getColorOrTransparent(textColor));
            et.setTypeface(null, Typeface.NORMAL);
        }
    }

    @OnClick(R.id.button_add_height)
    void addHeightFilter() {
        final String hmax, hmin;
        final int hmaxInt, hminInt;
        // In centimetre mode only the max is required; an empty min counts as 0, so entering just
        // 180 as the max gives the range 0 to 180.
        if (this.heightUnit == 491) {
            hmax = editCmMax.getText().toString();
            if (hmax.isEmpty()) {
                GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_max_value_empty_error), 328);
                return;
            }
            hmin = editCmMin.getText().toString();
            try {
                // Both parses share one catch, so a bad min or a bad max shows the same error
                // snackbar and nothing is sent.
                hminInt = Integer.parseInt(!hmin.isEmpty() ? hmin : "0");
                hmaxInt = Integer.parseInt(hmax);
            } catch (NumberFormatException e) {
                GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_error), 328);
                return;
            }
        } else {
            final String fmax = editFeetMax.getText().toString();
            final String imax = editInchesMax.getText().toString();
            // In feet mode the max passes if either part is filled, and missing parts count as 0:
            // max feet 6 with empty inches becomes feetInchesToCm(6, 0), and all-empty min fields
            // give feetInchesToCm(0, 0).
            if (fmax.isEmpty() && imax.isEmpty()) {
                GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_max_value_empty_error), 328);
                return;
            }
            String fmin = editFeetMin.getText().toString();
            String imin = editInchesMin.getText().toString();
            int fmaxInt, fminInt, imaxInt, iminInt;
            try {
                fminInt = Integer.parseInt(!fmin.isEmpty() ? fmin : "0");
                iminInt = Integer.parseInt(!imin.isEmpty() ? imin : "0");
                fmaxInt = Integer.parseInt(!fmax.isEmpty() ? fmax : "0");
                imaxInt = Integer.parseInt(!imax.isEmpty() ? imax : "0");
            } catch (NumberFormatException e) {
                GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_error), 328);
                return;
            }
            // Both bounds are converted to centimetres here, so notifyHeightFilter receives
            // centimetres in either display unit.
            hminInt = PlayerViewHelper.feetInchesToCm(fminInt, iminInt);
            hmaxInt = PlayerViewHelper.feetInchesToCm(fmaxInt, imaxInt);
        }
        GlobalActivity.getInstance().hideProgress();
        notifyHeightFilter(hminInt, hmaxInt);
    }

    @OnClick(R.id.button_add_weight)
    void addWeightFilter() {
        final String wmax, wmin;
        final int wmaxInt, wminInt;
        wmax = editWeightMax.getText().toString();
        // Only the max is required; an empty min counts as 0.
        if (wmax.isEmpty()) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_max_value_empty_error), 328);
            return;
        }
        wmin = editWeightMin.getText().toString();
        try {
            wminInt = Integer.parseInt(!wmin.isEmpty() ? wmin : "0");
            wmaxInt = Integer.parseInt(wmax);
        } catch (NumberFormatException e) {
            GlobalActivity.getInstance().showSnackbarOnDrawer(App.getStringById(R.string.filter_value_error), 328);
            return;
        }
        final int minInGrams;
        final int maxInGrams;
        // Weights are sent in grams: pounds go through poundsToGrams, and kilograms are multiplied
        // by 1000, so 70 kg becomes 70000. Kilogram entries above 2147483 exceed the int range
        // when multiplied and wrap around.
        if (this.weightUnit == 677) {
            minInGrams = PlayerViewHelper.poundsToGrams(wminInt);
            maxInGrams = PlayerViewHelper.poundsToGrams(wmaxInt);
        } else {
            minInGrams = wminInt * 1000;
            maxInGrams = wmaxInt * 1000;
        }
        GlobalActivity.getInstance().hideKeyboard();
        notifyWeightFilter(minInGrams, maxInGrams);
    }

    /**
     * Builds the event from centimetre bounds, hands it to the listener if one is bound, and
     * refreshes the presenter either way.
     */
    protected void notifyHeightFilter(int hMin, int hMax) {
        HeightFilter event = new HeightFilter(hMin, hMax);
        if (this.listener != null) {
            this.listener.addItem(event);
        }
        this.presenter.refresh();
    }

    /**
     * Same flow as notifyHeightFilter, with gram bounds.
     */
    protected void notifyWeightFilter(int wMin, int wMax) {
        WeightFilter event = new WeightFilter(wMin, wMax);
        if (this.listener != null) {
            this.listener.addItem(event);
        }
        this.presenter.refresh();
    }

    /**
     * Any argument may be null for an unset bound. The min and max setters fill the fields for the
     * current units, then every field tied to a non-null bound is styled strong, in both height
     * unit systems alike, whether visible or not.
     */
    public void bindValues(String hMin, String hMax, String wMin, String wMax) {
        setHeightMin(hMin);
        setHeightMax(hMax);
        setWeightMin(wMin);
        setWeightMax(wMax);
        applyEditTextStyle(editCmMin, hMin != null);
        applyEditTextStyle(editCmMax, hMax != null);
        applyEditTextStyle(editFeetMin, hMin != null);
        applyEditTextStyle(editFeetMax, hMax != null);
        applyEditTextStyle(editInchesMin, hMin != null);
        applyEditTextStyle(editInchesMax, hMax != null);
        applyEditTextStyle(editWeightMin, wMin != null);
        applyEditTextStyle(editWeightMax, wMax != null);
    }

}
