/*
 * A player calculator screen that collects age, rating and either a value, a potential or a team
 * and league, asks ApiRequestPresenter for a potential, value or wage result, and shows the answer
 * in a dialog. The integer in type selects the mode: it is read from the fragment arguments and
 * drives the title, the radio styling, which inputs are visible, and which validator and presenter
 * call onCalculate runs. Dropdowns show formatted labels, so at calculate time the getters rebuild
 * the same labels from the same sources to map the selection back to the code the request needs.
 * The presenter is attached in onCreateView and detached in onDestroyView, and results come back
 * through the ApiResultView callbacks at the end.
 */
package com.syrovik.app.mvp.calculator;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.FilterClubModel;
import com.syrovik.app.model.FilterLeagueModel;
import com.syrovik.app.mvp.calculator.dialog.CalculatorDialog;
import com.syrovik.app.mvp.global.GlobalActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import api.request.ApiRequestPresenter;
import api.request.ApiResultView;
import app.playerdata.PlayerConfig;
import app.prefs.AppRepository;
import app.profile.SessionData;
import app.util.DataRepository;
import app.util.LanguageManager;
import app.util.PlayerViewHelper;
import dataresponse.DataEntry;
import dataresponse.DataWrapper;
import dataresponse.NameInfo;
import dialogs.DialogManager;
import dialogs.ItemSelectionListener;
import image.ImageLoader;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements ApiResultView so the presenter can hand potential, value or wage results and error
 * codes back to this screen.
 */
public class CalculatorFragment extends BaseFragment implements ApiResultView {

    @BindView(R.id.app_bar_layout)      AppBarLayout appBarLayout;
    @BindView(R.id.image_bg)            ImageView    imageBg;
    @BindView(R.id.text_screen_title)   TextView     textScreenTitle;

    @BindView(R.id.auto_complete_fifa_version) AutoCompleteTextView autoCompleteFifaVersion;
    @BindView(R.id.auto_complete_currency)     AutoCompleteTextView autoCompleteCurrency;
    @BindView(R.id.auto_complete_positions)    AutoCompleteTextView autoCompletePositions;

    @BindView(R.id.edit_age)       TextInputEditText editAge;
    @BindView(R.id.edit_value)     TextInputEditText editValue;
    @BindView(R.id.edit_rating)    TextInputEditText editRating;
    @BindView(R.id.edit_potential) TextInputEditText editPotential;
    @BindView(R.id.edit_team)      TextInputEditText editTeam;
    @BindView(R.id.edit_league)    TextInputEditText editLeague;

    @BindView(R.id.layout_potential) TextInputLayout layoutPotential;
    @BindView(R.id.layout_value)     TextInputLayout layoutValue;
    @BindView(R.id.layout_team)      TextInputLayout layoutTeam;
    @BindView(R.id.layout_league)    TextInputLayout layoutLeague;

    @BindView(R.id.layout_include_league) ViewGroup         layoutIncludeLeague;
    @BindView(R.id.radio_potential)       RadioButton       checkBoxPotential;
    @BindView(R.id.radio_value)           RadioButton       checkBoxValue;
    @BindView(R.id.radio_wage)            RadioButton       checkBoxWage;
    @BindView(R.id.text_potential)        TextView          textPotential;
    @BindView(R.id.text_value)            TextView          textValue;
    @BindView(R.id.text_wage)             TextView          textWage;
    @BindView(R.id.checkbox_include_league) CheckBox        checkBoxIncludeLeague;

    @Inject ImageLoader      imageLoader;
    @Inject AppRepository  fifaVersionSource;
    @Inject DialogManager dialogController;

    /**
     * Current calculator mode, one of 677, 879 or 436; any other value gets the potential title
     * but matches no branch in onCalculate or applyTypeStyle.
     */
    private int type;
    /**
     * Row layout for all three dropdown adapters, chosen together with the RTL or LTR screen
     * layout in onCreateView and read later by setupDropdowns, so it must be set first.
     */
    private int dropdownLayout;

    /**
     * Ids of the club and league picked in the dialogs; they stay null until a pick is made and
     * only the wage request sends them, the league id only while the include-league box is
     * checked.
     */
    private String teamId = null;
    private String leagueId = null;

    /**
     * Created with the fragment but bound to it only between onCreateView and onDestroyView.
     */
    private ApiRequestPresenter presenter = new ApiRequestPresenter();

    public CalculatorFragment() {
        // Fills the @Inject fields at construction time, so imageLoader, fifaVersionSource and
        // dialogController are ready before any view is created.
        App.getAppComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view;

        // The screen layout and the dropdown row are switched as a pair so the adapters built
        // later match the reading direction of the screen.
        if (LanguageManager.isRightToLeft()) {
            view = inflater.inflate(R.layout.fragment_calculator_rtl, container, false);
            dropdownLayout = R.layout.dropdown_item_rtl;
        } else {
            view = inflater.inflate(R.layout.fragment_calculator, container, false);
            dropdownLayout = R.layout.dropdown_item;
        }

        // Binding must come before every view access below, since the title and styling calls
        // dereference the bound fields.
        ButterKnife.bind(this,view);

        // The mode is read back from the arguments, so one chosen earlier through applyType
        // survives view recreation; without a stored value it is 677.
        type = getTypeArgument();
        updateTitle(type);
        // Styling runs before setupTypeSelectors attaches the radio listeners, so the setChecked
        // calls it makes here cannot trigger applyType.
        applyTypeStyle(type);

        setupAppBar(appBarLayout);

        // The background key is whatever object the layout stored as the image view's tag, cast to
        // String.
        imageLoader.loadBackground((String)imageBg.getTag(), imageBg);

        setupTypeSelectors();
        setupDropdowns();

        presenter.attachView(this);

        // Ensure we use ADJUST_PAN for this screen
        GlobalActivity.getInstance().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with presenter.attachView in onCreateView, ending the span in which this fragment
        // is the presenter's view.
        presenter.detachView();

        // Replaces the ADJUST_PAN mode set in onCreateView once this screen's view is gone.
        GlobalActivity.getInstance().setKeyboardAdjustNothing();
    }

    public int getType() {
        return type;
    }

    /**
     * Each mode validates its own fields and only then sends its request: 677 checks age, value
     * and rating and asks for potential; 879 checks potential, age and rating and asks for value;
     * 436 checks team, league, age and rating and asks for wage. Any other type does nothing.
     */
    @OnClick(R.id.button_calculate)
    void onCalculate() {
        if (type == 677) {
            if (validateValueForm()) {
                calculatePotential();
            }

        } else if (type == 879) {
            if (validatePotentialForm()) {
                calculateValue();
            }

        } else if (type == 436) {
            if (validateWageForm()) {
                calculateWage();
            }

        }
    }

    /**
     * Reached both from a click on the team field and from its focus listener; a FilterClubModel
     * pick fills the field with its name and keeps its id for the wage request, while any other
     * selected object is ignored.
     */
    @OnClick(R.id.edit_team)
    void onTeam() {
        dialogController.showClubDialogWithFlag(new ItemSelectionListener() {

            @Override
            public void onSelected(Object selectedItem) {
                if (selectedItem instanceof FilterClubModel) {
                    FilterClubModel filterModel = (FilterClubModel)selectedItem;

                    editTeam.setText(filterModel.getTeamName());
                    teamId = filterModel.getTeamId();
                }
            }

        });
    }

    /**
     * Same as onTeam for the league field, keeping the id of a FilterLeagueModel pick.
     */
    @OnClick(R.id.edit_league)
    void onLeague() {
        dialogController.showLeagueDialog(new ItemSelectionListener() {

            @Override
            public void onSelected(Object selectedItem) {
                if (selectedItem instanceof FilterLeagueModel) {
                    FilterLeagueModel filterModel = (FilterLeagueModel)selectedItem;

                    editLeague.setText(filterModel.getLeagueName());
                    leagueId = filterModel.getLeagueId();
                }
            }

        });
    }

    /**
     * Returns the stored mode, or 677 when there are no arguments or the key is absent.
     */
    private int getTypeArgument() {
        if (getArguments() != null && getArguments().containsKey("CalculatorFragment_type"))
            return getArguments().getInt("CalculatorFragment_type");
        else
            return 677;
    }

    /**
     * Only a newly checked button reacts: unchecking calls the listener with false, which is
     * ignored, so when applyTypeStyle unchecks the other two buttons no extra applyType runs.
     */
    private void setupTypeSelectors() {
        checkBoxPotential.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg, boolean arg1) {
                if (arg1) CalculatorFragment.this.applyType(677);
            }

        });

        checkBoxValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg, boolean arg1) {
                if (arg1) CalculatorFragment.this.applyType(879);
            }

        });

        checkBoxWage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg, boolean arg1) {
                if (arg1) CalculatorFragment.this.applyType(436);
            }

        });
    }

    /**
     * Fills the three read-only dropdowns and preselects an entry in each, then makes the team and
     * league fields open their pick dialogs on focus instead of raising a keyboard.
     */
    private void setupDropdowns() {
        // FIFA versions
        {
            final SessionData fifaVersionData = fifaVersionSource.getCache();

            // With no cached session the version dropdown gets no adapter and stays blank, and
            // getFifaVersionId then returns null.
            if (fifaVersionData != null) {
                List<String> fifaVersionsList = new ArrayList<>();

                if (fifaVersionData.getTags() != null) {
                    // Tags are listed from last to first, so the last tag becomes the top entry
                    // and the default selection; getFifaVersionId walks them in the same order to
                    // map a label back to its tag.
                    for (int i = fifaVersionData.getTags().size() - 1; i >= 0; i--) {
                        int year = PlayerViewHelper.parseIntSafe((String) fifaVersionData.getTags().get(i));
                        fifaVersionsList.add(String.format(App.getStringById(R.string.fifa_year), year));
                    }
                }

                ArrayAdapter<String> fifaVersionAdapter = new ArrayAdapter<>(requireContext(), dropdownLayout, fifaVersionsList);

                autoCompleteFifaVersion.setAdapter(fifaVersionAdapter);
                // Input type 0 blocks typing, so the only way to change the text is to pick from
                // the list.
                autoCompleteFifaVersion.setInputType(0);
                // The false argument sets the text without filtering, so no suggestion popup
                // opens; an empty list skips preselection and leaves the field blank.
                if (fifaVersionsList.size() > 0)
                    autoCompleteFifaVersion.setText(autoCompleteFifaVersion.getAdapter().getItem(0).toString(), false);
            }
        }

        // Positions
        {
            final List<NameInfo> positions = DataRepository.getPositionsWithNames(App.getAppContext());
            final List<String> positionsList = new ArrayList<>();

            for (NameInfo posItem : positions) {
                // Each label joins the short and full name through the format string;
                // getPositionCode rebuilds the same string to find the short name again.
                positionsList.add(String.format(App.getStringById(R.string.calculator_position_format), posItem.getName(), posItem.getFullName()));
            }

            ArrayAdapter<String> positionsAdapter = new ArrayAdapter<>(requireContext(), dropdownLayout, positionsList);

            autoCompletePositions.setAdapter(positionsAdapter);
            autoCompletePositions.setInputType(0);
            // Preselecting item 0 needs DataRepository to return at least one position.
            autoCompletePositions.setText(autoCompletePositions.getAdapter().getItem(0).toString(), false);
        }

        // Currencies
        {
            final String[] currenciesArray = App.getStringArrayById(R.array.currency_names);
            ArrayAdapter<String> currenciesAdapter = new ArrayAdapter<>(requireContext(), dropdownLayout, currenciesArray);

            autoCompleteCurrency.setAdapter(currenciesAdapter);
            autoCompleteCurrency.setInputType(0);
            // The stored currency setting picks the start entry through toCurrencyIndex; for
            // example the setting "2" selects the entry at index 1.
            autoCompleteCurrency.setText(
                    autoCompleteCurrency.getAdapter().getItem(toCurrencyIndex(PlayerConfig.getCurrency())).toString(),
                    false);
        }

        editTeam.setShowSoftInputOnFocus(false);
        // Soft input is suppressed and gaining focus opens the club dialog; together with the
        // click binding, both the first tap, which gives focus, and later taps on the focused
        // field lead to onTeam.
        editTeam.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onTeam();
                }
            }

        });
        editLeague.setShowSoftInputOnFocus(false);
        // Same arrangement for the league field, opening the league dialog.
        editLeague.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onLeague();
                }
            }

        });
    }

    /**
     * Records the mode in the arguments so getTypeArgument returns it after the view is rebuilt;
     * an existing arguments bundle is changed in place, and a new one is attached only when none
     * exists.
     */
    private void applyType(int newType) {
        type = newType;

        // Store the type in the arguments
        Bundle args = getArguments();
        if (args == null) args = new Bundle();
        args.putInt("CalculatorFragment_type", newType);
        if (getArguments() == null) setArguments(args);

        applyTypeStyle(newType);
    }

    /**
     * Shows the chosen mode's label bold in the theme's selection colour, checks its radio button
     * and unchecks the other two, then shows only the inputs that mode needs: value for 677,
     * potential for 879, and team, league and the include-league row for 436.
     */
    private void applyTypeStyle(int newType) {
        int selectedColor;
        int unselectedColor;

        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectedColor = R.color.filter_selection_dk;
            unselectedColor = R.color.text_primary_dk;
        } else {
            selectedColor = R.color.filter_selection_lt;
            unselectedColor = R.color.text_primary_lt;
        }

        // setChecked(true) on a button that is already checked fires no listener, so when a radio
        // tap leads here through applyType the call does not loop back.
        switch (newType) {
            case 677: {
                textPotential.setTextColor(App.getColorOrTransparent(selectedColor));
                textPotential.setTypeface(null, Typeface.BOLD);
                checkBoxPotential.setChecked(true);

                textValue.setTextColor(App.getColorOrTransparent(unselectedColor));
                textValue.setTypeface(null, Typeface.NORMAL);
                checkBoxValue.setChecked(false);

                textWage.setTextColor(App.getColorOrTransparent(unselectedColor));
                textWage.setTypeface(null, Typeface.NORMAL);
                checkBoxWage.setChecked(false);

                layoutValue.setVisibility(View.VISIBLE);
                layoutPotential.setVisibility(View.GONE);

                layoutTeam.setVisibility(View.GONE);
                layoutLeague.setVisibility(View.GONE);
                layoutIncludeLeague.setVisibility(View.GONE);

                break;
            }

            case 879: {
                textPotential.setTextColor(App.getColorOrTransparent(unselectedColor));
                textPotential.setTypeface(null, Typeface.NORMAL);
                checkBoxPotential.setChecked(false);

                textValue.setTextColor(App.getColorOrTransparent(selectedColor));
                textValue.setTypeface(null, Typeface.BOLD);
                checkBoxValue.setChecked(true);

                textWage.setTextColor(App.getColorOrTransparent(unselectedColor));
                textWage.setTypeface(null, Typeface.NORMAL);
                checkBoxWage.setChecked(false);

                layoutValue.setVisibility(View.GONE);
                layoutPotential.setVisibility(View.VISIBLE);

                layoutTeam.setVisibility(View.GONE);
                layoutLeague.setVisibility(View.GONE);
                layoutIncludeLeague.setVisibility(View.GONE);

                break;
            }

            case 436: {
                textPotential.setTextColor(App.getColorOrTransparent(unselectedColor));
                textPotential.setTypeface(null, Typeface.NORMAL);
                checkBoxPotential.setChecked(false);

                textValue.setTextColor(App.getColorOrTransparent(unselectedColor));
                textValue.setTypeface(null, Typeface.NORMAL);
                checkBoxValue.setChecked(false);

                textWage.setTextColor(App.getColorOrTransparent(selectedColor));
                textWage.setTypeface(null, Typeface.BOLD);
                checkBoxWage.setChecked(true);

                layoutValue.setVisibility(View.GONE);
                layoutPotential.setVisibility(View.GONE);

                layoutTeam.setVisibility(View.VISIBLE);
                layoutLeague.setVisibility(View.VISIBLE);
                layoutIncludeLeague.setVisibility(View.VISIBLE);

                break;
            }
        }
    }

    /**
     * Any type other than the three known ones falls back to the potential title.
     */
    private void updateTitle(int newType) {
        if (newType == 677) {
            textScreenTitle.setText(App.getStringById(R.string.calculator_potential_title));

        } else if (newType == 879) {
            textScreenTitle.setText(App.getStringById(R.string.calculator_value_title));

        } else if (newType == 436) {
            textScreenTitle.setText(App.getStringById(R.string.calculator_wage_title));

        } else {
            textScreenTitle.setText(App.getStringById(R.string.calculator_potential_title));

        }
    }

    /**
     * Checks potential, age and rating in that order and stops at the first empty one, focusing it
     * and raising the keyboard; only emptiness is tested, not whether the text is a number.
     */
    private boolean validatePotentialForm() {
        if (editPotential.getText() == null || editPotential.getText().toString() == null || editPotential.getText().toString().length() == 0) {
            editPotential.requestFocus();
            showKeyboard(editPotential);
            return false;
        }

        if (editAge.getText() == null || editAge.getText().toString() == null || editAge.getText().toString().length() == 0) {
            editAge.requestFocus();
            showKeyboard(editAge);
            return false;
        }

        if (editRating.getText() == null || editRating.getText().toString() == null || editRating.getText().toString().length() == 0) {
            editRating.requestFocus();
            showKeyboard(editRating);
            return false;
        }

        return true;
    }

    /**
     * Checks age, value and rating in that order, stopping at the first empty field.
     */
    private boolean validateValueForm() {
        if (editAge.getText() == null || editAge.getText().toString() == null || editAge.getText().toString().length() == 0) {
            editAge.requestFocus();
            showKeyboard(editAge);
            return false;
        }

        if (editValue.getText() == null || editValue.getText().toString() == null || editValue.getText().toString().length() == 0) {
            editValue.requestFocus();
            showKeyboard(editValue);
            return false;
        }

        if (editRating.getText() == null || editRating.getText().toString() == null || editRating.getText().toString().length() == 0) {
            editRating.requestFocus();
            showKeyboard(editRating);
            return false;
        }

        try {
            Long.parseLong(editValue.getText().toString());
        } catch (NumberFormatException nfe) {
            // the form stays valid even when the value is not a number
        }

        return true;
    }

    /**
     * Team and league are checked first and only focused, not given a keyboard: when they were not
     * already focused, focusing fires their focus listeners, which open the pick dialogs. The test
     * reads the field text, not teamId or leagueId.
     */
    private boolean validateWageForm() {
        if (editTeam.getText() == null || editTeam.getText().toString() == null || editTeam.getText().toString().length() == 0) {
            editTeam.requestFocus();
            return false;
        }

        if (editLeague.getText() == null || editLeague.getText().toString() == null || editLeague.getText().toString().length() == 0) {
            editLeague.requestFocus();
            return false;
        }

        if (editAge.getText() == null || editAge.getText().toString() == null || editAge.getText().toString().length() == 0) {
            editAge.requestFocus();
            showKeyboard(editAge);
            return false;
        }

        if (editRating.getText() == null || editRating.getText().toString() == null || editRating.getText().toString().length() == 0) {
            editRating.requestFocus();
            showKeyboard(editRating);
            return false;
        }

        return true;
    }

    /**
     * Runs only after validation, so the text fields read here are non-empty; version, position
     * and currency can still be null when the dropdown text matches no rebuilt label.
     */
    private void calculatePotential() {
        presenter.fetchPotential(getFifaVersionId(), getPositionCode(), getCurrencyCode(), editAge.getText().toString(),
                editValue.getText().toString(), editRating.getText().toString());
    }

    /**
     * The league id is passed only while the include-league box is checked, otherwise null.
     */
    private void calculateWage() {
        presenter.fetchWage(getFifaVersionId(), getPositionCode(), getCurrencyCode(), editAge.getText().toString(),
                editRating.getText().toString(), teamId, checkBoxIncludeLeague.isChecked() ? leagueId : null);
    }

    private void calculateValue() {
        presenter.fetchValue(getFifaVersionId(), getPositionCode(), getCurrencyCode(), editAge.getText().toString(),
                editRating.getText().toString(), editPotential.getText().toString());
    }

    /**
     * Rebuilds each tag's label with the same reverse walk and format as setupDropdowns and
     * returns the raw tag whose label equals the dropdown text, or null. For example, if the
     * dropdown shows the label built from tag "22", the walk stops at that tag and returns "22";
     * if two tags format alike, the later one, shown higher in the list, wins.
     */
    private String getFifaVersionId() {
        String result = null;
        
        SessionData fifaVersionData = fifaVersionSource.getCache();
        String dropdownFilterString =  autoCompleteFifaVersion.getText().toString();

        if (fifaVersionData != null && dropdownFilterString != null) {
            if (fifaVersionData.getTags() != null) {
                for (int i = fifaVersionData.getTags().size() - 1; i >= 0; i--) {
                    final String currentEra = (String) fifaVersionData.getTags().get(i);
                    int year = PlayerViewHelper.parseIntSafe(currentEra);

                    if (String.format(App.getStringById(R.string.fifa_year), year).equals(dropdownFilterString)) {
                        result = (String) fifaVersionData.getTags().get(i);
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns the short name of the position whose rebuilt label equals the dropdown text, or null
     * when none matches.
     */
    private String getPositionCode() {
        String result = null;
        
        List<NameInfo> positions = DataRepository.getPositionsWithNames(App.getAppContext());
        String dropdownFilterString =  autoCompletePositions.getText().toString();

        if (dropdownFilterString == null)
            return null;

        for (NameInfo positionItem : positions) {
            if (String.format(App.getStringById(R.string.calculator_position_format), positionItem.getName(),
                    positionItem.getFullName()).equals(dropdownFilterString)) {
                result = positionItem.getName();
                break;
            }
        }

        return result;
    }

    /**
     * Looks the dropdown text up in currency_names and turns its index into a request code: index
     * 0 gives usd, 1 gives eur, 2 gives pound, and unknown text or any later index gives null. For
     * example the setting "3" preselects index 2 through toCurrencyIndex, which comes back here as
     * pound.
     */
    private String getCurrencyCode() {
        String result = null;

        final String dropdownFilterString =  autoCompleteCurrency.getText().toString();
        if (dropdownFilterString == null)
            return null;

        final String[] currencyNames = App.getStringArrayById(R.array.currency_names);
        int currencyCode = -1;
        for (int i = 0; i < currencyNames.length; i++) {
            if (currencyNames[i].equals(dropdownFilterString)) {
                currencyCode = i;
                break;
            }
        }   // the index in the currency list selects the currency code

        if (currencyCode == -1)
            result = null;
        else if (currencyCode == 0)
            result = "usd";
        else if (currencyCode == 1)
            result = "eur";
        else if (currencyCode == 2)
            result = "pound";

        return result;
    }

    /**
     * Maps the stored setting "1", "2" or "3" to list index 0, 1 or 2, and any other string to 0;
     * the argument must not be null, since equals is called on it.
     */
    private int toCurrencyIndex(String currencyCategory) {
        if (currencyCategory.equals("1"))
            return 0;
        else if (currencyCategory.equals("2"))
            return 1;
        else if (currencyCategory.equals("3"))
            return 2;

        return 0;
    }

    /**
     * SHOW_IMPLICIT marks the request as not a direct user action; each caller focuses the field
     * first so the keyboard has a target.
     */
    private void showKeyboard(View editText) {
        InputMethodManager keyboardManager = (InputMethodManager) GlobalActivity.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);

        keyboardManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shared callback for value and wage results: the current type picks the dialog title, value
     * for 879 and wage for 436, and under 677 nothing is shown.
     */
    @Override
    public void showWage(final DataEntry entry) {
        final String result = String.valueOf(entry.getData());

        if (type == 879) {
            dialogController.showCalculatorDialog(
                    App.getStringById(R.string.calculator_result_value),
                    result, false, null);

        } else if (type == 436) {
            dialogController.showCalculatorDialog(
                    App.getStringById(R.string.calculator_result_wage),
                    result, false, null);
        }
    }

    /**
     * Shows one potential, or a range from the first to the last entry, e.g. [71, 74, 78] gives
     * "71 - 78"; the list must hold at least one entry because get(0) is read unconditionally.
     */
    @Override
    public void showPotential(final DataWrapper wrap) {
        String result = String.valueOf(wrap.getData().getPots().get(0));
        if (wrap.getData().getPots().size() > 1) {
            result += " - " + String.valueOf(wrap.getData().getPots().get(wrap.getData().getPots().size() - 1));
        }

        dialogController.showCalculatorDialog(
                App.getStringById(R.string.calculator_result_potential),
                result, false, null);
    }

    /**
     * Formats the returned code into the error text and opens the dialog with its flag set to true
     * and a listener; when that listener fires, the code is written into the value field.
     */
    @Override
    public void showErrorCode(final Integer code) {
        final String result = String.format(App.getStringById(R.string.calculator_wrong_value), code);

        dialogController.showCalculatorDialog(
                App.getStringById(R.string.calculator_result_potential),
                result, true, new CalculatorDialog.OnSetValueListener() {

                    @Override
                    public void onValueSet() {
                        editValue.setText(String.valueOf(code));
                    }

                });
    }

}
