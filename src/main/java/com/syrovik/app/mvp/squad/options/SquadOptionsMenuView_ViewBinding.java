/*
 * Implements ButterKnife's Unbinder for SquadOptionsMenuView. The constructor finds the three
 * option buttons in source, casts each to FloatingActionButton, and routes its clicks through
 * DebounceClickListener to onFormation, onPotential or onRating. unbind clears the fields and
 * listeners and may run only once.
 */
package com.syrovik.app.mvp.squad.options;

import android.view.View;

import androidx.annotation.UiThread;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.fcm.R;
import com.github.clans.fab.FloatingActionButton;

public class SquadOptionsMenuView_ViewBinding implements Unbinder {
  private SquadOptionsMenuView target;

  private View viewFormation;

  private View viewPotential;

  private View viewRating;

  /**
   * Each ID must be present in source; findRequiredView throws otherwise, naming the field and
   * method from the description string.
   */
  @UiThread
  public SquadOptionsMenuView_ViewBinding(final SquadOptionsMenuView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.squad_options_formation, "field 'buttonFormation' and method 'onFormation'");
    target.buttonFormation = Utils.castView(view, R.id.squad_options_formation, "field 'buttonFormation'", FloatingActionButton.class);
    viewFormation = view;
    // The listener captures the final target, which is why unbind removes it rather than relying
    // on this.target being cleared.
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onFormation();
      }
    });
    view = Utils.findRequiredView(source, R.id.squad_options_potential, "field 'buttonPotential' and method 'onPotential'");
    target.buttonPotential = Utils.castView(view, R.id.squad_options_potential, "field 'buttonPotential'", FloatingActionButton.class);
    viewPotential = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onPotential();
      }
    });
    view = Utils.findRequiredView(source, R.id.squad_options_rating, "field 'buttonRating' and method 'onRating'");
    target.buttonRating = Utils.castView(view, R.id.squad_options_rating, "field 'buttonRating'", FloatingActionButton.class);
    viewRating = view;
    view.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onRating();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target up front makes a second call throw at the null check.
    SquadOptionsMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonFormation = null;
    target.buttonPotential = null;
    target.buttonRating = null;

    // The stored views are used only here, to remove their listeners before they are dropped.
    viewFormation.setOnClickListener(null);
    viewFormation = null;
    viewPotential.setOnClickListener(null);
    viewPotential = null;
    viewRating.setOnClickListener(null);
    viewRating = null;
  }
}
