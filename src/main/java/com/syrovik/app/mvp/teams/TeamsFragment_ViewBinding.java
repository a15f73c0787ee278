/*
 * Connects a TeamsFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each required view in source by its id and casts it where a type is given.
 * It stores the view in the fragment's field. For clickable views it also keeps the view in a
 * field of its own and attaches a debouncing listener that calls a fragment method. unbind
 * reverses both steps, so each binding must be unbound exactly once, after its constructor has
 * finished.
 */
package com.syrovik.app.mvp.teams;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fcm.R;
import com.syrovik.app.common.ui.CommonEditMinMax;
import com.google.android.material.appbar.AppBarLayout;

public class TeamsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TeamsFragment target;

  /**
   * Each view* field holds a view that got a click listener, so unbind can remove that listener.
   * Several of them, such as divider_top and the header layouts, have no matching fragment field,
   * so this is the only reference kept to them.
   */
  private View viewEditSearch;

  private View viewImageClear;

  private View viewTextYear;

  private View viewTextMen;

  private View viewTextWomen;

  private View viewTextAllGender;

  private View viewDividerTop;

  private View viewLayoutOrderHeader;

  private View viewLayoutFiltersHeader;

  private View viewLayoutDesc;

  private View viewLayoutAsc;

  private View viewApplyFilterButton;

  private View viewResetFilterButton;

  private View viewImageYear;

  /**
   * Runs on the UI thread because it touches views. Each Utils lookup throws when the id is absent
   * from source, and the quoted description goes into its message. A layout missing any of these
   * ids therefore fails here, rather than later through a null field.
   */
  @UiThread
  public TeamsFragment_ViewBinding(final TeamsFragment target, View source) {
    this.target = target;

    // Scratch holder reused for every view that needs both a field and a listener, so a single
    // lookup serves both.
    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.textScreenPreTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_pre_title, "field 'textScreenPreTitle'", TextView.class);
    target.textScreenTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_title, "field 'textScreenTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.layoutValuesLeft = Utils.findRequiredViewAsType(source, R.id.layout_values_left, "field 'layoutValuesLeft'", ViewGroup.class);
    target.layoutValuesRight = Utils.findRequiredViewAsType(source, R.id.layout_values_right, "field 'layoutValuesRight'", ViewGroup.class);
    target.layoutFilters = Utils.findRequiredViewAsType(source, R.id.layout_filters, "field 'layoutFilters'", ViewGroup.class);
    // The view is found once, then cast for the field; castView fails if it is not an EditText,
    // before any listener is set.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onEditSearch'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    viewEditSearch = view;
    // The listener drops a click that arrives before the previous click's posted re-enable has
    // run, so a quick double tap calls onEditSearch once. The flag is shared by all such
    // listeners, so a click on another bound view in that same moment is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor's final parameter, captured by this listener, so the listener
        // keeps the fragment reachable until unbind removes it.
        target.onEditSearch();
      }
    });
    target.layoutBottomFilters = Utils.findRequiredViewAsType(source, R.id.layout_bottom_filters, "field 'layoutBottomFilters'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.image_clear, "field 'imageClear' and method 'onImageClear'");
    target.imageClear = Utils.castView(view, R.id.image_clear, "field 'imageClear'", ImageView.class);
    viewImageClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageClear();
      }
    });
    target.layoutOrderValues = Utils.findRequiredViewAsType(source, R.id.layout_order_values, "field 'layoutOrderValues'", ViewGroup.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted; the same
    // holds for dividerFilters.
    target.dividerOrder = Utils.findRequiredView(source, R.id.divider_order, "field 'dividerOrder'");
    target.dividerFilters = Utils.findRequiredView(source, R.id.divider_filters, "field 'dividerFilters'");
    target.layoutFiltersPanel = Utils.findRequiredViewAsType(source, R.id.layout_filters_panel, "field 'layoutFiltersPanel'", ViewGroup.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textAsc = Utils.findRequiredViewAsType(source, R.id.text_asc, "field 'textAsc'", TextView.class);
    target.imageDesc = Utils.findRequiredViewAsType(source, R.id.image_desc, "field 'imageDesc'", AppCompatImageView.class);
    target.imageAsc = Utils.findRequiredViewAsType(source, R.id.image_asc, "field 'imageAsc'", AppCompatImageView.class);
    // All twelve min/max filter inputs, from worth down to average age, must be CommonEditMinMax;
    // a view of another type under any of these ids makes the cast throw.
    target.editWorth = Utils.findRequiredViewAsType(source, R.id.edit_worth, "field 'editWorth'", CommonEditMinMax.class);
    target.editBudget = Utils.findRequiredViewAsType(source, R.id.edit_budget, "field 'editBudget'", CommonEditMinMax.class);
    target.editFoundationYear = Utils.findRequiredViewAsType(source, R.id.edit_foundation_year, "field 'editFoundationYear'", CommonEditMinMax.class);
    target.editStadiumCapacity = Utils.findRequiredViewAsType(source, R.id.edit_stadium_capacity, "field 'editStadiumCapacity'", CommonEditMinMax.class);
    target.editOvr = Utils.findRequiredViewAsType(source, R.id.edit_ovr, "field 'editOvr'", CommonEditMinMax.class);
    target.editAttack = Utils.findRequiredViewAsType(source, R.id.edit_attack, "field 'editAttack'", CommonEditMinMax.class);
    target.editMidfield = Utils.findRequiredViewAsType(source, R.id.edit_midfield, "field 'editMidfield'", CommonEditMinMax.class);
    target.editDefense = Utils.findRequiredViewAsType(source, R.id.edit_defense, "field 'editDefense'", CommonEditMinMax.class);
    target.editYouthDevelopment = Utils.findRequiredViewAsType(source, R.id.edit_youth_development, "field 'editYouthDevelopment'", CommonEditMinMax.class);
    target.editProfitability = Utils.findRequiredViewAsType(source, R.id.edit_profitability, "field 'editProfitability'", CommonEditMinMax.class);
    target.editIntlPrestige = Utils.findRequiredViewAsType(source, R.id.edit_intl_prestige, "field 'editIntlPrestige'", CommonEditMinMax.class);
    target.editAvgAge = Utils.findRequiredViewAsType(source, R.id.edit_avg_age, "field 'editAvgAge'", CommonEditMinMax.class);
    // The field textNoData is bound to the text_no_results id; the names differ, so renaming
    // either side must keep this pairing.
    target.textNoData = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onClickYear'");
    target.textYear = Utils.castView(view, R.id.text_year, "field 'textYear'", TextView.class);
    viewTextYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYear();
      }
    });
    target.layoutYears = Utils.findRequiredViewAsType(source, R.id.layout_years, "field 'layoutYears'", LinearLayout.class);
    // The cast requires the AndroidX SwitchCompat class, so the layout must not use a different
    // switch class under this id.
    target.switchCardsTable = Utils.findRequiredViewAsType(source, R.id.switch_cards_table, "field 'switchCardsTable'", SwitchCompat.class);
    target.scrollFilters = Utils.findRequiredViewAsType(source, R.id.scroll_filters, "field 'scrollFilters'", ScrollView.class);
    // Men, women and all-gender options each get a field and their own handler; which one is
    // selected is left to the fragment's handlers.
    view = Utils.findRequiredView(source, R.id.text_men, "field 'textMen' and method 'onTextMen'");
    target.textMen = Utils.castView(view, R.id.text_men, "field 'textMen'", TextView.class);
    viewTextMen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextMen();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_women, "field 'textWomen' and method 'onTextWomen'");
    target.textWomen = Utils.castView(view, R.id.text_women, "field 'textWomen'", TextView.class);
    viewTextWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextWomen();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_all_gender, "field 'textAllGender' and method 'onTextAllGender'");
    target.textAllGender = Utils.castView(view, R.id.text_all_gender, "field 'textAllGender'", TextView.class);
    viewTextAllGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextAllGender();
      }
    });
    // From here on, views are bound for clicks only. The description names just the method,
    // nothing is written to the fragment, and the view is kept only in this binding's field.
    view = Utils.findRequiredView(source, R.id.divider_top, "method 'onBottomPanel'");
    viewDividerTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomPanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_header, "method 'onOrderHeader'");
    viewLayoutOrderHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOrderHeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_filters_header, "method 'onFiltersHeader'");
    viewLayoutFiltersHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFiltersHeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_desc, "method 'onLayoutDesc'");
    viewLayoutDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_asc, "method 'onLayoutAsc'");
    viewLayoutAsc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_filter_button, "method 'onApplyFilters'");
    viewApplyFilterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyFilters();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_filter_button, "method 'onResetFilters'");
    viewResetFilterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetFilters();
      }
    });
    // image_year calls onClickImageYear, a separate handler from the onClickYear that the
    // text_year view calls.
    view = Utils.findRequiredView(source, R.id.image_year, "method 'onClickImageYear'");
    viewImageYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImageYear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second call throw
    // IllegalStateException, instead of touching views that were already cleared.
    TeamsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the fragment is nulled, so the fragment holds no
    // views once its layout is gone. A field added to the constructor needs a matching line here.
    target.recycler = null;
    target.textScreenPreTitle = null;
    target.textScreenTitle = null;
    target.appBarLayout = null;
    target.imageBg = null;
    target.layoutValuesLeft = null;
    target.layoutValuesRight = null;
    target.layoutFilters = null;
    target.editSearch = null;
    target.layoutBottomFilters = null;
    target.imageClear = null;
    target.layoutOrderValues = null;
    target.dividerOrder = null;
    target.dividerFilters = null;
    target.layoutFiltersPanel = null;
    target.textDesc = null;
    target.textAsc = null;
    target.imageDesc = null;
    target.imageAsc = null;
    target.editWorth = null;
    target.editBudget = null;
    target.editFoundationYear = null;
    target.editStadiumCapacity = null;
    target.editOvr = null;
    target.editAttack = null;
    target.editMidfield = null;
    target.editDefense = null;
    target.editYouthDevelopment = null;
    target.editProfitability = null;
    target.editIntlPrestige = null;
    target.editAvgAge = null;
    target.textNoData = null;
    target.textYear = null;
    target.layoutYears = null;
    target.switchCardsTable = null;
    target.scrollFilters = null;
    target.textMen = null;
    target.textWomen = null;
    target.textAllGender = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment, and leaving them on the views would keep it reachable from the view
    // tree. None of these fields is null here, since a constructor that returns has set all of
    // them.
    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
    viewImageClear.setOnClickListener(null);
    viewImageClear = null;
    viewTextYear.setOnClickListener(null);
    viewTextYear = null;
    viewTextMen.setOnClickListener(null);
    viewTextMen = null;
    viewTextWomen.setOnClickListener(null);
    viewTextWomen = null;
    viewTextAllGender.setOnClickListener(null);
    viewTextAllGender = null;
    viewDividerTop.setOnClickListener(null);
    viewDividerTop = null;
    viewLayoutOrderHeader.setOnClickListener(null);
    viewLayoutOrderHeader = null;
    viewLayoutFiltersHeader.setOnClickListener(null);
    viewLayoutFiltersHeader = null;
    viewLayoutDesc.setOnClickListener(null);
    viewLayoutDesc = null;
    viewLayoutAsc.setOnClickListener(null);
    viewLayoutAsc = null;
    viewApplyFilterButton.setOnClickListener(null);
    viewApplyFilterButton = null;
    viewResetFilterButton.setOnClickListener(null);
    viewResetFilterButton = null;
    viewImageYear.setOnClickListener(null);
    viewImageYear = null;
  }
}
