/*
 * Fills one community squad row and reports taps on it. bind reads the CommunitySquad from the
 * item and keeps it and a SquadSubscriber handler in fields. It then writes the name, formation,
 * value, wage, rating badge and save date into the bound views. onClick later reads those fields
 * and passes the squad to the handler.
 */
package com.syrovik.app.mvp.community_squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.community_squads.CommunitySquad;

import java.util.Date;

import app.items2.CommunitySquadItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.playerdata.PlayerConfig;
import app.squads2.SquadSubscriber;
import app.util.DataRepository;
import app.util.PlayerViewHelper;
import image.ImageLoader;

public class CommunitySquadsViewHolder extends ItemViewHolder<CommunitySquadItem> {
    ImageLoader imageLoader;

    @BindView(R.id.layout_main)
    ViewGroup layoutMain;

    @BindView(R.id.text_name)
    TextView textName;

    @BindView(R.id.text_formation)
    TextView textFormation;

    @BindView(R.id.text_updated)
    TextView textUpdated;

    @BindView(R.id.text_value)
    TextView textValue;

    @BindView(R.id.text_wage)
    TextView textWage;

    @BindView(R.id.text_rating)
    TextView textRating;

    private SquadSubscriber clickHandler;

    private CommunitySquad squad;

    public CommunitySquadsViewHolder(View view) {
        super(view);
        // Injection and view binding happen once per holder, and bind may then run many times as
        // the holder is reused.
        App.getAppComponent().inject(this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(CommunitySquadItem item, int position, ItemClickListener handler) {
        CommunitySquad _squad = item.getSquad();
        // Stored before the null check, so a row with no squad makes later clicks do nothing.
        squad = _squad;
        if (_squad == null) return;

        // Handlers of other types are not stored.
        if (handler instanceof SquadSubscriber) {
            clickHandler = (SquadSubscriber) handler;
        }

        textName.setText(_squad.getSquadName());
        textFormation.setText(DataRepository.getFormationKey(_squad.getFormation(), App.getAppContext()));
        // Value and wage strings are parsed with parseIntSafe, scaled by
        // PlayerConfig.applyMultiplierToInt, then formatted for display.
        textValue.setText(PlayerViewHelper.formatCount(PlayerConfig.applyMultiplierToInt(PlayerViewHelper.parseIntSafe(_squad.getValue()))));
        textWage.setText(PlayerViewHelper.formatCount(PlayerConfig.applyMultiplierToInt(PlayerViewHelper.parseIntSafe(_squad.getWage()))));
        // The parsed rating picks both the badge background and its text.
        textRating.setBackground(App.getDrawableById(PlayerViewHelper.frameSolidRes(PlayerViewHelper.parseIntSafe(_squad.getRating()))));
        textRating.setText(PlayerViewHelper.formatIdOrDash(PlayerViewHelper.parseIntSafe(_squad.getRating())));
        Date date = PlayerViewHelper.parseDate("yyyy-MM-dd HH:mm:ss", _squad.getSaveDate());
        // When the save date does not parse, textUpdated keeps whatever text it already had.
        if (date != null) {
            textUpdated.setText(PlayerViewHelper.formatDate("dd-MM-yyyy", date));
        }

    }

    @OnClick(R.id.layout_main)
    void onClick() {
        // Does nothing until bind has stored a handler and a squad.
        if (clickHandler == null) return;

        CommunitySquad _squad = squad;
        if (_squad == null) return;

        clickHandler.onItemClick(_squad);
    }
}
