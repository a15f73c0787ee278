/*
 * Shows a league table with Total, Home and Away tabs inside one list row. bind splits the item's
 * standings by type into three lists of IrlStandingDetailsItem, each shown by its own RecyclerView
 * and adapter, and resets the tab to Total. Each tab handler shows one recycler, hides the other
 * two and calls selectTab to recolour the labels and underlines.
 */
package com.syrovik.app.mvp.player.irl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.items2.IrlStandingDetailsItem;
import app.items2.IrlStandingItem;
import app.list.ItemClickListener;
import app.list.ItemListAdapter;
import app.list.ItemViewHolder;
import app.model.squad.Standing;

public class IrlStandingViewHolder extends ItemViewHolder<IrlStandingItem> {

    @BindView(R.id.text_total)
    TextView textTotal;
    @BindView(R.id.text_home)
    TextView textHome;
    @BindView(R.id.text_away)
    TextView textAway;
    @BindView(R.id.recycler_total)
    RecyclerView recyclerTotal;
    @BindView(R.id.recycler_home)
    RecyclerView recyclerHome;
    @BindView(R.id.recycler_away)
    RecyclerView recyclerAway;
    @BindView(R.id.tab_line_total)
    View tabLineTotal;
    @BindView(R.id.tab_line_home)
    View tabLineHome;
    @BindView(R.id.tab_line_away)
    View tabLineAway;

    /**
     * These adapters are recreated on every bind, and each one feeds one of the three recyclers.
     */
    private ItemListAdapter totalAdapter;
    private ItemListAdapter homeAdapter;
    private ItemListAdapter awayAdapter;

    public IrlStandingViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(IrlStandingItem item, int position, ItemClickListener onItemClickListener) {
        List<Standing> standings = item.getStandings();
        if (standings == null) {
            // Without standings nothing is rebuilt, so the tabs and lists keep their previous
            // state.
            return;
        }
        // New adapters and layout managers replace any from an earlier bind, so a reused holder
        // starts from empty lists.
        setupAdapters();
        // Each bind resets the tab to Total, both the highlight and the visible list.
        onTotal();

        List totalList = new ArrayList<>();
        List homeList = new ArrayList<>();
        List awayList = new ArrayList<>();

        for (Standing standing : standings) {
            // Matching ignores case, so "Home" and "HOME" both land in the home list. A type other
            // than total, home or away is dropped.
            if (standing.getType().equalsIgnoreCase("total")) {
                totalList.add(new IrlStandingDetailsItem(standing));
            } else if (standing.getType().equalsIgnoreCase("home")) {
                homeList.add(new IrlStandingDetailsItem(standing));
            } else if (standing.getType().equalsIgnoreCase("away")) {
                awayList.add(new IrlStandingDetailsItem(standing));
            }
        }
        // Each list keeps the source order, and IrlStandingDetailsViewHolder numbers its rows by
        // that order.
        totalAdapter.updateItems(totalList);
        homeAdapter.updateItems(homeList);
        awayAdapter.updateItems(awayList);
    }

    private void setupAdapters() {
        totalAdapter = new ItemListAdapter();
        recyclerTotal.setAdapter(totalAdapter);
        recyclerTotal.setLayoutManager(new LinearLayoutManager(App.getInstance().getApplicationContext()));
        homeAdapter = new ItemListAdapter();
        recyclerHome.setAdapter(homeAdapter);
        recyclerHome.setLayoutManager(new LinearLayoutManager(App.getInstance().getApplicationContext()));
        awayAdapter = new ItemListAdapter();
        recyclerAway.setAdapter(awayAdapter);
        recyclerAway.setLayoutManager(new LinearLayoutManager(App.getInstance().getApplicationContext()));
    }

    private void selectTab(TextView selectedTab) {
        int selectionColor;
        int primaryColor;
        // Colour resource ids are chosen per theme here and resolved by App.getColorOrTransparent
        // below.
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectionColor = R.color.filter_selection_dk;
            primaryColor = R.color.text_primary_dk;
        } else {
            selectionColor = R.color.filter_selection_lt;
            primaryColor = R.color.text_primary_lt;
        }
        TextView[] textViews = {textTotal, textHome, textAway};
        View[] lines = {tabLineTotal, tabLineHome, tabLineAway};
        // One tab matches by identity and gets the selection colour and a visible underline. The
        // other two get the primary text colour and an invisible underline that still keeps its
        // space.
        for (int i = 0; i < 3; i++) {
            if (textViews[i] == selectedTab) {
                textViews[i].setTextColor(App.getColorOrTransparent(selectionColor));
                lines[i].setVisibility(View.VISIBLE);
            } else {
                textViews[i].setTextColor(App.getColorOrTransparent(primaryColor));
                lines[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.layout_tab_total)
    void onTotal() {
        selectTab(textTotal);
        // Lists use GONE rather than INVISIBLE, so the hidden ones take no room in the row.
        recyclerTotal.setVisibility(View.VISIBLE);
        recyclerHome.setVisibility(View.GONE);
        recyclerAway.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_tab_home)
    void onHome() {
        selectTab(textHome);
        recyclerTotal.setVisibility(View.GONE);
        recyclerHome.setVisibility(View.VISIBLE);
        recyclerAway.setVisibility(View.GONE);
    }

    @OnClick(R.id.layout_tab_away)
    void onAway() {
        selectTab(textAway);
        recyclerTotal.setVisibility(View.GONE);
        recyclerHome.setVisibility(View.GONE);
        recyclerAway.setVisibility(View.VISIBLE);
    }
}
