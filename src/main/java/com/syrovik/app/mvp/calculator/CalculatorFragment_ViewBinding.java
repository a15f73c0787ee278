/*
 * Connects a CalculatorFragment to its inflated view: the constructor finds each bound id in the
 * source view, casts it and stores it in the matching fragment field, and wires the team, league
 * and calculate clicks to onTeam, onLeague and onCalculate through DebounceClickListener. The
 * three clickable views are kept in fields so unbind can remove their listeners and drop the
 * fragment reference. Construction runs on the UI thread and must finish before the fragment
 * touches any bound field.
 */
package com.syrovik.app.mvp.calculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.fcm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class CalculatorFragment_ViewBinding implements Unbinder {

    /**
     * Fragment whose fields are filled here; cleared to null by unbind.
     */
    private CalculatorFragment target;

    /**
     * Views that carry click listeners, kept only so unbind can clear them.
     */
    private View leagueView;
    private View teamView;
    private View calculateButton;

    /**
     * Every lookup is a required one: a missing id or a view of the wrong class makes ButterKnife
     * throw with the quoted field description, so each layout variant used by the fragment, RTL
     * and LTR alike, must provide all these ids with matching view types.
     */
    @UiThread
    public CalculatorFragment_ViewBinding(final CalculatorFragment target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);

        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
        target.textScreenTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_title, "field 'textScreenTitle'", TextView.class);

        target.autoCompleteFifaVersion = Utils.findRequiredViewAsType(source, R.id.auto_complete_fifa_version, "field 'autoCompleteFifaVersion'", AutoCompleteTextView.class);
        target.autoCompleteCurrency = Utils.findRequiredViewAsType(source, R.id.auto_complete_currency, "field 'autoCompleteCurrency'", AutoCompleteTextView.class);
        target.autoCompletePositions = Utils.findRequiredViewAsType(source, R.id.auto_complete_positions, "field 'autoCompletePositions'", AutoCompleteTextView.class);

        target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", TextInputEditText.class);
        target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", TextInputEditText.class);
        target.editRating = Utils.findRequiredViewAsType(source, R.id.edit_rating, "field 'editRating'", TextInputEditText.class);
        target.editPotential = Utils.findRequiredViewAsType(source, R.id.edit_potential, "field 'editPotential'", TextInputEditText.class);

        // The team view is found once and used twice, as the bound field and as the click source,
        // so the description names both uses.
        View view = Utils.findRequiredView(source, R.id.edit_team, "field 'editTeam' and method 'onTeam'");
        target.editTeam = Utils.castView(view, R.id.edit_team, "field 'editTeam'", TextInputEditText.class);
        teamView = view;
        // Complements the fragment's focus listener: a tap on a field that already has focus
        // changes no focus, so only this click path opens the dialog then.
        teamView.setOnClickListener(new DebounceClickListener() {

            @Override
            public void onDebouncedClick(View arg0) {
                target.onTeam();
            }
        });
        // Reuses the local view variable for the league field, with the same field-and-click
        // pairing as the team field.
        view = Utils.findRequiredView(source, R.id.edit_league, "field 'editLeague' and method 'onLeague'");
        target.editLeague = Utils.castView(view, R.id.edit_league, "field 'editLeague'", TextInputEditText.class);
        leagueView = view;
        leagueView.setOnClickListener(new DebounceClickListener() {

            @Override
            public void onDebouncedClick(View arg0) {
                target.onLeague();
            }
        });

        target.layoutPotential = Utils.findRequiredViewAsType(source, R.id.layout_potential, "field 'layoutPotential'", TextInputLayout.class);
        target.layoutValue = Utils.findRequiredViewAsType(source, R.id.layout_value, "field 'layoutValue'", TextInputLayout.class);
        target.layoutTeam = Utils.findRequiredViewAsType(source, R.id.layout_team, "field 'layoutTeam'", TextInputLayout.class);
        target.layoutLeague = Utils.findRequiredViewAsType(source, R.id.layout_league, "field 'layoutLeague'", TextInputLayout.class);

        target.layoutIncludeLeague = Utils.findRequiredViewAsType(source, R.id.layout_include_league, "field 'layoutIncludeLeague'", ViewGroup.class);
        target.checkBoxPotential = Utils.findRequiredViewAsType(source, R.id.radio_potential, "field 'checkBoxPotential'", RadioButton.class);
        target.checkBoxValue = Utils.findRequiredViewAsType(source, R.id.radio_value, "field 'checkBoxValue'", RadioButton.class);
        target.checkBoxWage = Utils.findRequiredViewAsType(source, R.id.radio_wage, "field 'checkBoxWage'", RadioButton.class);
        target.textPotential = Utils.findRequiredViewAsType(source, R.id.text_potential, "field 'textPotential'", TextView.class);
        target.textValue = Utils.findRequiredViewAsType(source, R.id.text_value, "field 'textValue'", TextView.class);
        target.textWage = Utils.findRequiredViewAsType(source, R.id.text_wage, "field 'textWage'", TextView.class);
        target.checkBoxIncludeLeague = Utils.findRequiredViewAsType(source, R.id.checkbox_include_league, "field 'checkBoxIncludeLeague'", CheckBox.class);

        // The calculate button has no fragment field; only its click is bound.
        calculateButton = Utils.findRequiredView(source, R.id.button_calculate, "method 'onCalculate'");
        calculateButton.setOnClickListener(new DebounceClickListener() {

            @Override
            public void onDebouncedClick(View arg0) {
                target.onCalculate();
            }
        });
    }

    /**
     * Drops the fragment reference and removes each stored view's listener, so taps after unbind
     * no longer reach the fragment, then nulls the stored views.
     */
    @Override
    public void unbind() {
        target = null;
        teamView.setOnClickListener(null);
        teamView = null;

        leagueView.setOnClickListener(null);
        leagueView = null;
        calculateButton.setOnClickListener(null);
        calculateButton = null;
    }

}
