/*
 * Fills a changelog row for one numeric stat change: a translated stat label, the old and new
 * values with rating-based background colours, and an up or down icon. The name is capitalized,
 * then passed through two translation steps in turn, before going into the label format.
 */
package com.syrovik.app.mvp.player.changelog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.items2.ChangelogStatItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.util.DataRepository;
import app.util.LanguageManager;
import app.util.PlayerViewHelper;

public class ChangeLogStatViewHolder extends ItemViewHolder<ChangelogStatItem> {
    @BindView(R.id.text_name) TextView textName;
    @BindView(R.id.text_old) TextView textOld;
    @BindView(R.id.text_new) TextView textNew;
    @BindView(R.id.image_change) AppCompatImageView imageChange;

    public ChangeLogStatViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ChangelogStatItem item, int position, ItemClickListener listener) {
        // A null stat returns before any view is touched, so the recycled row keeps its earlier
        // content.
        if (item.getStat() == null) return;

        String name = item.getStat().getName();
        // A null or empty name skips capitalization and is handed to translation unchanged.
        if (name != null && name.length() > 0) {
            name = name.substring(0,1).toUpperCase() + name.substring(1);
        }
        String statLabel = DataRepository.translateStatName(name);
        statLabel = LanguageManager.translateStatName(statLabel);
        textName.setText(String.format(App.getStringById(R.string.player_stat_name), statLabel));

        textNew.setText(PlayerViewHelper.formatIdOrDash(item.getStat().getNewValue()));
        textNew.setBackgroundColor(App.getColorOrTransparent(
                PlayerViewHelper.colorResForRating(item.getStat().getNewValue())));

        textOld.setText(PlayerViewHelper.formatIdOrDash(item.getStat().getOldValue()));
        textOld.setBackgroundColor(App.getColorOrTransparent(
                PlayerViewHelper.colorResForRating(item.getStat().getOldValue())));

        // A change of zero counts as an increase and shows the level-up icon.
        if (item.getStat().getChange() >= 0) {
            imageChange.setImageDrawable(App.getDrawableById(R.drawable.ic_level_up));
        } else {
            imageChange.setImageDrawable(App.getDrawableById(R.drawable.ic_level_down));
        }
    }
}
