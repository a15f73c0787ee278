/*
 * Displays one league in a list row, showing its name and logo and forwarding row clicks to a
 * SearchObserver. bind caches the league and the listener; the click handler later uses only these
 * cached values.
 */
package com.syrovik.app.mvp.leagues;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;

import app.fifa.AppInit;
import image.ImageLoader;
import app.items2.LeagueItem;
import app.league.model.League;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import search.SearchObserver;

/**
 * ViewHolder for a league
 */
public class LeagueViewHolder extends ItemViewHolder<LeagueItem> {
    @BindView(R.id.image_league) ImageView imageLeague;
    @BindView(R.id.text_name) TextView textName;
    ImageLoader imageLoader;

    private SearchObserver listener;
    private League league;

    public LeagueViewHolder(View itemView) {
        super(itemView);
        // The image loader is injected from the app component before the views are bound, and bind
        // relies on it being set.
        App.getAppComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    @Override public void bind(final LeagueItem item, int position, ItemClickListener clickListener) {
        //Cache the league obj
        league = item.getLeague();
        // A null league leaves the text, image and listener from any earlier bind. Because the
        // cached league is now null, clicks do nothing.
        if (league == null) return;

        if (clickListener instanceof SearchObserver) {
            listener = (SearchObserver) clickListener;
        }

        textName.setText(league.getName());

        // The full logo address is AppInit.siteUrl followed by the league's logo path.
        imageLoader.loadFitImage(AppInit.siteUrl + league.getLogoPath(), imageLeague);
    }

    @OnClick(R.id.layout_main) void onClick() {
        if (listener != null && league != null) {
            listener.onItemClick(league);
        }
    }
}
