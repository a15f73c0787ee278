/*
 * Fills one row of up to three rating columns from a CompareRppItem. For each present entry, bind
 * shows the title, value and divider and sets the texts. It colours the value by passing the text
 * through parseIntSafe and asking PlayerViewHelper for a colour resource. An absent entry hides
 * the column's three views with INVISIBLE, which keeps their space. The three blocks differ only
 * in the getter and the views they use.
 */
package com.syrovik.app.mvp.compare;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.items2.CompareRppItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;
import app.util.PlayerViewHelper;

public class CompareRppViewHolder extends ItemViewHolder<CompareRppItem> {
    @BindView(R.id.text_title_1)
    TextView textTitle1;
    @BindView(R.id.text_value_1)
    TextView textValue1;
    @BindView(R.id.divider_1)
    View divider1;

    @BindView(R.id.text_title_2)
    TextView textTitle2;
    @BindView(R.id.text_value_2)
    TextView textValue2;
    @BindView(R.id.divider_2)
    View divider2;

    @BindView(R.id.text_title_3)
    TextView textTitle3;
    @BindView(R.id.text_value_3)
    TextView textValue3;
    @BindView(R.id.divider_3)
    View divider3;

    public CompareRppViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CompareRppItem item, int position, ItemClickListener listener) {
        // This is column one; the value text goes through parseIntSafe rather than a plain parse,
        // and the result picks the colour.
        if (item.getFirst() != null) {
            textTitle1.setVisibility(View.VISIBLE);
            textValue1.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);

            textTitle1.setText(item.getFirst().getTitle());
            textValue1.setText(item.getFirst().getValue());

            // -1 means no colour for this value; white is used then.
            int color = PlayerViewHelper.colorResForRating(PlayerViewHelper.parseIntSafe(item.getFirst().getValue()));
            // The colour is set in both branches, so a recycled holder never keeps the colour of a
            // value it showed before.
            if (color != -1) {
                textValue1.setTextColor(App.getColorOrTransparent(color));
            } else {
                textValue1.setTextColor(App.getColorOrTransparent(R.color.white));
            }
        } else {
            // A hidden column keeps its last text and colour, which stay unseen until the next
            // bind with an entry resets them.
            textTitle1.setVisibility(View.INVISIBLE);
            textValue1.setVisibility(View.INVISIBLE);
            divider1.setVisibility(View.INVISIBLE);
        }

        if (item.getSecond() != null) {
            textTitle2.setVisibility(View.VISIBLE);
            textValue2.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);

            textTitle2.setText(item.getSecond().getTitle());
            textValue2.setText(item.getSecond().getValue());

            // Same rating-to-colour rule as in column one.
            int color = PlayerViewHelper.colorResForRating(PlayerViewHelper.parseIntSafe(item.getSecond().getValue()));
            if (color != -1) {
                textValue2.setTextColor(App.getColorOrTransparent(color));
            } else {
                textValue2.setTextColor(App.getColorOrTransparent(R.color.white));
            }
        } else {
            textTitle2.setVisibility(View.INVISIBLE);
            textValue2.setVisibility(View.INVISIBLE);
            divider2.setVisibility(View.INVISIBLE);
        }

        if (item.getThird() != null) {
            textTitle3.setVisibility(View.VISIBLE);
            textValue3.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);

            textTitle3.setText(item.getThird().getTitle());
            textValue3.setText(item.getThird().getValue());

            // Same rating-to-colour rule for the third column.
            int color = PlayerViewHelper.colorResForRating(PlayerViewHelper.parseIntSafe(item.getThird().getValue()));
            if (color != -1) {
                textValue3.setTextColor(App.getColorOrTransparent(color));
            } else {
                textValue3.setTextColor(App.getColorOrTransparent(R.color.white));
            }
        } else {
            textTitle3.setVisibility(View.INVISIBLE);
            textValue3.setVisibility(View.INVISIBLE);
            divider3.setVisibility(View.INVISIBLE);
        }
    }
}
