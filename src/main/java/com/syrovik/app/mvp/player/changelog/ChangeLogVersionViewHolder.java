/*
 * Shows one changelog version heading built from the item's notes and the date encoded in its
 * version string.
 */
package com.syrovik.app.mvp.player.changelog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.items2.ChangelogVersionItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.util.PlayerViewHelper;

public class ChangeLogVersionViewHolder extends ItemViewHolder<ChangelogVersionItem> {

    @BindView(R.id.text_version) TextView textVersion;

    public ChangeLogVersionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ChangelogVersionItem item, int position, ItemClickListener listener) {
        // {0} = notes, {1} = month, {2} = day, {3} = year
        String notes = "";
        String year = "";
        String month = "";
        String day = "";
        if (item.getVersion() != null) {
            // v_20180205 => 20180205
            String version = item.getVersion().replace("v_", "");
            // Only an eight-character remainder is read as YYYYMMDD digits; any other length
            // leaves the year, month and day empty, so the heading shows the notes around blank
            // date parts. The month digits are parsed to a number and turned into a full month
            // name.
            if (version.length() == 8) {
                year = version.substring(0, 4);
                month = PlayerViewHelper.monthFullName(PlayerViewHelper.parseIntSafe(version.substring(4, 6)));
                day = version.substring(6);
            }
        }
        if (item.getNotes() != null) {
            notes = item.getNotes();
        }
        String fullVersion = String.format(App.getStringById(R.string.version_full), notes, month, day, year);
        textVersion.setText(fullVersion);
    }
}
