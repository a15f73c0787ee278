/*
 * Fills one saved-squad row with its name, formation, value, wage, rating and last save date. It
 * forwards taps on the row and on its delete icon to a SquadActionHandler. bind stores the squad
 * and the handler that the click methods read later, so a tap before a successful bind does
 * nothing.
 */
package com.syrovik.app.mvp.my_squads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.model.my_squads.MySquad;

import java.util.Date;

import app.items2.MySquadItem;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.squads.SquadActionHandler;

import app.util.DataRepository;
import app.util.PlayerViewHelper;

import app.playerdata.PlayerConfig;

import image.ImageLoader;

public class MySquadsViewHolder extends ItemViewHolder<MySquadItem> {

    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_formation)
    TextView textFormation;
    @BindView(R.id.text_value)
    TextView textValue;
    @BindView(R.id.text_wage)
    TextView textWage;
    @BindView(R.id.text_rating)
    TextView textRating;
    @BindView(R.id.text_updated)
    TextView textUpdated;
    @BindView(R.id.layout_main)
    ViewGroup layoutMain;

    ImageLoader imageLoader;

    /**
     * Assigned only when the listener passed to bind is a SquadActionHandler; otherwise it keeps
     * whatever value it held before.
     */
    private SquadActionHandler listener;
    private MySquad squad;

    public MySquadsViewHolder(View itemView) {
        super(itemView);
        App.getAppComponent().inject(this);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(MySquadItem item, int position, ItemClickListener clickListener) {
        this.squad = item.getSquad();

        // A squad-less item leaves the row's texts as they were, and the click methods then see a
        // null squad and do nothing.
        if (this.squad == null) {
            return;
        }

        if (clickListener instanceof SquadActionHandler) {
            this.listener = (SquadActionHandler) clickListener;
        }

        textName.setText(squad.getSquadName());
        textFormation.setText(DataRepository.getFormationKey(squad.getFormation(), App.getAppContext()));

        // The raw value is parsed with parseIntSafe, then scaled by PlayerConfig's multiplier
        // before formatting. The wage below goes the same way, while the rating is shown unscaled.
        int value = PlayerConfig.applyMultiplierToInt(PlayerViewHelper.parseIntSafe(squad.getValue()));
        textValue.setText(PlayerViewHelper.formatCount(value));

        int wage = PlayerConfig.applyMultiplierToInt(PlayerViewHelper.parseIntSafe(squad.getWage()));
        textWage.setText(PlayerViewHelper.formatCount(wage));

        int rating = PlayerViewHelper.parseIntSafe(squad.getRating());
        // The one parsed rating chooses both the background frame and the displayed text.
        textRating.setBackground(App.getDrawableById(PlayerViewHelper.frameSolidRes(rating)));
        textRating.setText(PlayerViewHelper.formatIdOrDash(rating));

        // The save date is read as year-month-day with 24-hour time and shown as day-month-year.
        Date dateUpdated = PlayerViewHelper.parseDate("yyyy-MM-dd HH:mm:ss", squad.getSaveDate());

        // When parsing fails, textUpdated is left unchanged.
        if(dateUpdated != null) {
            textUpdated.setText(PlayerViewHelper.formatDate("dd-MM-yyyy", dateUpdated));
        }
    }

    @OnClick(R.id.layout_main)
    void onClick() {
        // Both checks cover taps that land before bind has set a squad and a handler.
        if (listener != null && squad != null) {
            listener.onItemClick(squad);
        }
    }

    @OnClick(R.id.image_delete)
    void onDelete() {
        if (listener != null && squad != null) {
            listener.confirmDelete(squad);
        }
    }

}
