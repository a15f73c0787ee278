/*
 * Looks up each view the player details screen needs inside a given root view, stores it in the
 * fragment's fields, and wires seven click listeners that forward taps to fragment handler
 * methods. The constructor does every lookup at once, so a missing id or a wrong view type fails
 * on the first bind rather than later. References to the clicked views are kept in this object so
 * that unbind can detach their listeners. unbind may run only once; after it, the fragment's view
 * fields are null and must not be read until a new binding is made.
 */
package com.syrovik.app.mvp.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class PlayerDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats a null value as the already-cleared
     * marker and throws when it sees it.
     */
    private PlayerDetailsFragment target;

    /**
     * The seven views that get click listeners are kept here, including three image views that
     * have no fragment field, so unbind can remove each listener without a fresh lookup.
     */
    private View textYearView;

    private View textVersionView;

    private View imageCopyView;

    private View fabScrollView;

    private View imageYearView;

    private View imageHistoryView;

    private View imageVersionView;

    /**
     * Must run on the UI thread. ButterKnife's Utils.findRequiredView throws
     * IllegalStateException, quoting the description string, when an id is absent. castView and
     * findRequiredViewAsType throw when the view is not of the expected class. A layout change
     * that drops or retypes one of these views therefore fails here.
     */
    @UiThread
    public PlayerDetailsFragment_ViewBinding(final PlayerDetailsFragment target, View source) {
        this.target = target;

        target.recyclerMain = Utils.findRequiredViewAsType(source, R.id.recycler_main, "field 'recyclerMain'", RecyclerView.class);
        target.recyclerCommon = Utils.findRequiredViewAsType(source, R.id.recycler_common, "field 'recyclerCommon'", RecyclerView.class);
        // The view is found once without a type and then cast for the field, so the same untyped
        // reference can carry the click listener and be remembered for unbind.
        View view = Utils.findRequiredView(source, R.id.text_year, "field 'textYear' and method 'onClickYear'");
        target.textYear = Utils.castView(view, R.id.text_year, "field 'textYear'", TextView.class);
        textYearView = view;
        // Taps reach the fragment only through DebounceClickListener's onDebouncedClick. The
        // anonymous listener captures the final target, so the view keeps the fragment reachable
        // until unbind removes the listener.
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClickYear();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_version, "field 'textVersion' and method 'onClickVersion'");
        target.textVersion = Utils.castView(view, R.id.text_version, "field 'textVersion'", TextView.class);
        textVersionView = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClickVersion();
            }
        });
        target.layoutYears = Utils.findRequiredViewAsType(source, R.id.layout_years, "field 'layoutYears'", LinearLayout.class);
        target.layoutVersions = Utils.findRequiredViewAsType(source, R.id.layout_versions, "field 'layoutVersions'", LinearLayout.class);
        target.textNoResults = Utils.findRequiredViewAsType(source, R.id.text_no_results, "field 'textNoResults'", TextView.class);
        target.textSimilarHeader = Utils.findRequiredViewAsType(source, R.id.text_similar_header, "field 'textSimilarHeader'", TextView.class);
        target.recyclerSimilar = Utils.findRequiredViewAsType(source, R.id.recycler_similar, "field 'recyclerSimilar'", RecyclerView.class);
        target.scrollSimilar = Utils.findRequiredViewAsType(source, R.id.scroll_similar, "field 'scrollSimilar'", ViewGroup.class);
        target.textScreenPreTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_pre_title, "field 'textScreenPreTitle'", TextView.class);
        target.textScreenTitle = Utils.findRequiredViewAsType(source, R.id.text_screen_title, "field 'textScreenTitle'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
        target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
        // toolbarSpace, shadow and shadowRtl are bound as plain View with no cast, so any view
        // class under these ids is accepted.
        target.toolbarSpace = Utils.findRequiredView(source, R.id.view_toolbar_space, "field 'toolbarSpace'");
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", ConstraintLayout.class);
        target.shadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'shadow'");
        target.shadowRtl = Utils.findRequiredView(source, R.id.view_shadow_rtl, "field 'shadowRtl'");
        view = Utils.findRequiredView(source, R.id.image_copy, "field 'imageCopy' and method 'onCopyPlayerName'");
        target.imageCopy = Utils.castView(view, R.id.image_copy, "field 'imageCopy'", ImageView.class);
        imageCopyView = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onCopyPlayerName();
            }
        });
        // viewLoanHeader and viewKeyboardUp are likewise untyped Views; only their presence in the
        // layout is required.
        target.viewLoanHeader = Utils.findRequiredView(source, R.id.view_loan_header, "field 'viewLoanHeader'");
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.layoutModel = Utils.findRequiredViewAsType(source, R.id.layout_model, "field 'layoutModel'", ViewGroup.class);
        target.imageModel = Utils.findRequiredViewAsType(source, R.id.image_model, "field 'imageModel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fab_scroll, "field 'fabScroll' and method 'onFabScroll'");
        target.fabScroll = Utils.castView(view, R.id.fab_scroll, "field 'fabScroll'", FloatingActionButton.class);
        fabScrollView = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onFabScroll();
            }
        });
        target.viewKeyboardUp = Utils.findRequiredView(source, R.id.view_keyboard_up, "field 'viewKeyboardUp'");
        // image_year, image_history and image_version are click targets only. The fragment gets no
        // field for them, so these binding fields hold the only stored references.
        view = Utils.findRequiredView(source, R.id.image_year, "method 'onClickImageYear'");
        imageYearView = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClickImageYear();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_history, "method 'onClickImageHistory'");
        imageHistoryView = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClickImageHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_version, "method 'onClickImageVersion'");
        imageVersionView = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onClickImageVersion();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local and nulls the field before clearing anything, so a second
        // unbind call hits the null check and throws instead of clearing twice.
        PlayerDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops views of a torn-down layout from staying reachable
        // through the fragment; the fragment must not touch them after this point.
        target.recyclerMain = null;
        target.recyclerCommon = null;
        target.textYear = null;
        target.textVersion = null;
        target.layoutYears = null;
        target.layoutVersions = null;
        target.textNoResults = null;
        target.textSimilarHeader = null;
        target.recyclerSimilar = null;
        target.scrollSimilar = null;
        target.textScreenPreTitle = null;
        target.textScreenTitle = null;
        target.appBarLayout = null;
        target.imageBg = null;
        target.imageHeader = null;
        target.toolbarSpace = null;
        target.layoutHeader = null;
        target.shadow = null;
        target.shadowRtl = null;
        target.imageCopy = null;
        target.viewLoanHeader = null;
        target.tabs = null;
        target.layoutModel = null;
        target.imageModel = null;
        target.fabScroll = null;
        target.viewKeyboardUp = null;

        // Removing each listener drops the fragment reference captured by the view, and then the
        // stored view reference is released.
        textYearView.setOnClickListener(null);
        textYearView = null;
        textVersionView.setOnClickListener(null);
        textVersionView = null;
        imageCopyView.setOnClickListener(null);
        imageCopyView = null;
        fabScrollView.setOnClickListener(null);
        fabScrollView = null;
        imageYearView.setOnClickListener(null);
        imageYearView = null;
        imageHistoryView.setOnClickListener(null);
        imageHistoryView = null;
        imageVersionView.setOnClickListener(null);
        imageVersionView = null;
    }
}
