/*
 * Binds a CompareFragment to its layout. The constructor finds each required view by id, casts it
 * to the field's type and assigns it to the fragment. Five of those views also get a
 * DebounceClickListener that calls a fragment handler: the three text tabs call onInGameStats,
 * onInformation and onRpp, and the second and third player cards call onPlayerCard2 and
 * onPlayerCard3. Views that carry listeners are also held here so unbind can detach them, while
 * the rest are only assigned to the fragment.
 */
package com.syrovik.app.mvp.compare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;
import com.syrovik.app.common.player_card.ComparePlayerCard;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class CompareFragment_ViewBinding implements Unbinder {
  private CompareFragment target;

  /**
   * Each of these five fields holds a view that was given a click listener, so unbind can clear
   * it; views without listeners need no field here.
   */
  private View textInGameStatsView;

  private View textInformationView;

  private View textRppView;

  private View playerCard2View;

  private View playerCard3View;

  /**
   * If an id is missing from view, or a view has another type, Utils throws an
   * IllegalStateException naming the field, and the fields after it are left unset.
   */
  @UiThread
  public CompareFragment_ViewBinding(final CompareFragment target, View  view) {
    this.target = target;

    target.imageBg = Utils.findRequiredViewAsType(view, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Using findRequiredView and then castView, instead of findRequiredViewAsType, keeps the
    // untyped View for the listener field while the fragment gets the typed reference.
    View view_textInGameStats = Utils.findRequiredView(view, R.id.text_in_game_stats, "field 'textInGameStats' and method 'onInGameStats'");
    target.textInGameStats = Utils.castView(view_textInGameStats, R.id.text_in_game_stats, "field 'textInGameStats'", TextView.class);
    textInGameStatsView = view_textInGameStats;
    // target is final so this anonymous listener can still call it after the constructor returns;
    // a click runs the fragment's handler, not anything in this class.
    view_textInGameStats.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View  clickedView) {
        target.onInGameStats();
      }
    });
    View view_textInformation = Utils.findRequiredView(view, R.id.text_information, "field 'textInformation' and method 'onInformation'");
    target.textInformation = Utils.castView(view_textInformation, R.id.text_information, "field 'textInformation'", TextView.class);
    textInformationView = view_textInformation;
    view_textInformation.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View  clickedView) {
        target.onInformation();
      }
    });
    View view_textRpp = Utils.findRequiredView(view, R.id.text_rpp, "field 'textRpp' and method 'onRpp'");
    target.textRpp = Utils.castView(view_textRpp, R.id.text_rpp, "field 'textRpp'", TextView.class);
    textRppView = view_textRpp;
    view_textRpp.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View  clickedView) {
        target.onRpp();
      }
    });
    // The first card is only assigned and gets no click listener, so no field is kept for it and
    // unbind leaves it alone.
    target.playerCard1 = Utils.findRequiredViewAsType(view, R.id.player_card_1, "field 'playerCard1'", ComparePlayerCard.class);
    View view_playerCard2 = Utils.findRequiredView(view, R.id.player_card_2, "field 'playerCard2' and method 'onPlayerCard2'");
    target.playerCard2 = Utils.castView(view_playerCard2, R.id.player_card_2, "field 'playerCard2'", ComparePlayerCard.class);
    playerCard2View = view_playerCard2;
    view_playerCard2.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View  clickedView) {
        target.onPlayerCard2();
      }
    });
    View view_playerCard3 = Utils.findRequiredView(view, R.id.player_card_3, "field 'playerCard3' and method 'onPlayerCard3'");
    target.playerCard3 = Utils.castView(view_playerCard3, R.id.player_card_3, "field 'playerCard3'", ComparePlayerCard.class);
    playerCard3View = view_playerCard3;
    view_playerCard3.setOnClickListener(new DebounceClickListener() {
      @Override
      public void onDebouncedClick(View  clickedView) {
        target.onPlayerCard3();
      }
    });
    target.scrollStats = Utils.findRequiredViewAsType(view, R.id.scroll_stats, "field 'scrollStats'", NestedScrollView.class);
    target.recyclerInfo = Utils.findRequiredViewAsType(view, R.id.recycler_info, "field 'recyclerInfo'", RecyclerView.class);
    target.recyclerRpp = Utils.findRequiredViewAsType(view, R.id.recycler_rpp, "field 'recyclerRpp'", RecyclerView.class);
    target.layoutStats = Utils.findRequiredViewAsType(view, R.id.layout_stats, "field 'layoutStats'", LinearLayout.class);
    target.layoutStats1 = Utils.findRequiredViewAsType(view, R.id.layout_stats_1, "field 'layoutStats1'", LinearLayout.class);
    target.layoutStats2 = Utils.findRequiredViewAsType(view, R.id.layout_stats_2, "field 'layoutStats2'", LinearLayout.class);
    target.layoutStats3 = Utils.findRequiredViewAsType(view, R.id.layout_stats_3, "field 'layoutStats3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // This guard makes a second unbind do nothing; without it, the listener fields would already
    // be null and would throw a NullPointerException.
    if (target == null) {
      return;
    }
    // Only target and the listener views are cleared; the fragment's own view fields keep their
    // references.
    target = null;
    textInGameStatsView.setOnClickListener(null);
    textInGameStatsView = null;
    textInformationView.setOnClickListener(null);
    textInformationView = null;
    textRppView.setOnClickListener(null);
    textRppView = null;
    playerCard2View.setOnClickListener(null);
    playerCard2View = null;
    playerCard3View.setOnClickListener(null);
    playerCard3View = null;
  }
}
