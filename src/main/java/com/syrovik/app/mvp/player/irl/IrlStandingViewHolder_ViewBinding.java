/*
 * Connects an IrlStandingViewHolder to its row view. It assigns the three tab labels, three
 * recyclers and three underline views by id, then attaches a DebounceClickListener to each tab
 * layout that calls onTotal, onHome or onAway. The clickable layouts are kept in fields next to
 * the holder reference, and unbind clears only the holder reference.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fcm.R;

import app.binding.DebounceClickListener;
import butterknife.internal.Utils;

public class IrlStandingViewHolder_ViewBinding implements Unbinder {

    private IrlStandingViewHolder target;

    private View viewTabTotal;

    private View viewTabHome;

    private View viewTabAway;

    @UiThread
    public IrlStandingViewHolder_ViewBinding(final IrlStandingViewHolder target, View source) {
        this.target = target;

        View view;
        // Typed lookups check the class as well as the presence of the view. All lookups throw if
        // the id is absent, using the quoted text in the error.
        target.textTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'textTotal'", TextView.class);
        target.textHome = Utils.findRequiredViewAsType(source, R.id.text_home, "field 'textHome'", TextView.class);
        target.textAway = Utils.findRequiredViewAsType(source, R.id.text_away, "field 'textAway'", TextView.class);
        target.recyclerTotal = Utils.findRequiredViewAsType(source, R.id.recycler_total, "field 'recyclerTotal'", RecyclerView.class);
        target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
        target.recyclerAway = Utils.findRequiredViewAsType(source, R.id.recycler_away, "field 'recyclerAway'", RecyclerView.class);
        // The underlines are looked up as plain views, since selectTab only changes their
        // visibility.
        target.tabLineTotal = Utils.findRequiredView(source, R.id.tab_line_total, "field 'tabLineTotal'");
        target.tabLineHome = Utils.findRequiredView(source, R.id.tab_line_home, "field 'tabLineHome'");
        target.tabLineAway = Utils.findRequiredView(source, R.id.tab_line_away, "field 'tabLineAway'");
        // The whole tab layout is the tap target, not just its label, and it routes to the handler
        // marked @OnClick for the same id.
        view = Utils.findRequiredView(source, R.id.layout_tab_total, "method 'onTotal'");
        viewTabTotal = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onTotal();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_tab_home, "method 'onHome'");
        viewTabHome = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onHome();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_tab_away, "method 'onAway'");
        viewTabAway = view;
        view.setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                target.onAway();
            }
        });
    }

    @Override
    public void unbind() {
        target = null;
    }
}
