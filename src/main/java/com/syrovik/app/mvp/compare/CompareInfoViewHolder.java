/*
 * Fills one comparison row of up to three columns from a CompareInfoItem. For each column, bind
 * checks the item's entry. When the entry is present, it shows the title, value and divider, sets
 * the texts, styles the value through applyTextStyle, and shows or hides the icon. When the entry
 * is absent, it hides that column. Every branch sets the visibility of all four views in its
 * column, so a recycled holder never keeps visibility from an earlier row.
 */
package com.syrovik.app.mvp.compare;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;

import app.items2.CompareInfoItem;
import app.list.ItemClickListener;
import app.list.ItemViewHolder;

public class CompareInfoViewHolder extends ItemViewHolder<CompareInfoItem> {
    @BindView(R.id.text_title_1)
    TextView textTitle1;
    @BindView(R.id.text_value_1)
    TextView textValue1;
    @BindView(R.id.image_icon_1)
    AppCompatImageView imageIcon1;
    @BindView(R.id.divider_1)
    View divider1;

    @BindView(R.id.text_title_2)
    TextView textTitle2;
    @BindView(R.id.text_value_2)
    TextView textValue2;
    @BindView(R.id.image_icon_2)
    AppCompatImageView imageIcon2;
    @BindView(R.id.divider_2)
    View divider2;

    @BindView(R.id.text_title_3)
    TextView textTitle3;
    @BindView(R.id.text_value_3)
    TextView textValue3;
    @BindView(R.id.image_icon_3)
    AppCompatImageView imageIcon3;
    @BindView(R.id.divider_3)
    View divider3;

    public CompareInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CompareInfoItem item, int position, ItemClickListener listener) {
        // This is column one; columns two and three below repeat these steps with getSecond and
        // getThird and their own views.
        if (item.getFirst() != null) {
            textTitle1.setVisibility(View.VISIBLE);
            textValue1.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);

            textTitle1.setText(item.getFirst().getTitle());
            textValue1.setText(item.getFirst().getValue());
            // Styling runs on every bind because a traits or specialities row this holder showed
            // before may have changed the max lines and text size.
            applyTextStyle(textValue1, item.getFirst().getTitle());

            // A present entry with a null icon hides only the icon and leaves the title and value
            // showing.
            if (item.getFirst().getIcon() != null) {
                imageIcon1.setVisibility(View.VISIBLE);
                imageIcon1.setImageDrawable(item.getFirst().getIcon());
            } else {
                imageIcon1.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE still takes up layout space, unlike the GONE used for the icon.
            textTitle1.setVisibility(View.INVISIBLE);
            textValue1.setVisibility(View.INVISIBLE);
            divider1.setVisibility(View.INVISIBLE);
            imageIcon1.setVisibility(View.GONE);
        }

        if (item.getSecond() != null) {
            textTitle2.setVisibility(View.VISIBLE);
            textValue2.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);

            textTitle2.setText(item.getSecond().getTitle());
            textValue2.setText(item.getSecond().getValue());
            applyTextStyle(textValue2, item.getSecond().getTitle());

            if (item.getSecond().getIcon() != null) {
                imageIcon2.setVisibility(View.VISIBLE);
                imageIcon2.setImageDrawable(item.getSecond().getIcon());
            } else {
                imageIcon2.setVisibility(View.GONE);
            }
        } else {
            textTitle2.setVisibility(View.INVISIBLE);
            textValue2.setVisibility(View.INVISIBLE);
            divider2.setVisibility(View.INVISIBLE);
            imageIcon2.setVisibility(View.GONE);
        }

        if (item.getThird() != null) {
            textTitle3.setVisibility(View.VISIBLE);
            textValue3.setVisibility(View.VISIBLE);
            divider3.setVisibility(View.VISIBLE);

            textTitle3.setText(item.getThird().getTitle());
            textValue3.setText(item.getThird().getValue());
            applyTextStyle(textValue3, item.getThird().getTitle());

            if (item.getThird().getIcon() != null) {
                imageIcon3.setVisibility(View.VISIBLE);
                imageIcon3.setImageDrawable(item.getThird().getIcon());
            } else {
                imageIcon3.setVisibility(View.GONE);
            }
        } else {
            textTitle3.setVisibility(View.INVISIBLE);
            textValue3.setVisibility(View.INVISIBLE);
            divider3.setVisibility(View.INVISIBLE);
            imageIcon3.setVisibility(View.GONE);
        }
    }

    // Traits and specialities get several smaller lines, all other values a single line.
    private void applyTextStyle(TextView textView, String title) {
        // With a null title, the value keeps whatever max lines and text size it had before,
        // possibly from an earlier row.
        if (title == null) {
            return;
        }

        // The title is compared with the resolved string resources, so both sides are the same
        // localized text. For example, a title equal to compare_traits gives up to 10 lines at
        // 12sp, and any other title gives 1 line at the compare_info_value_text_size dimension.
        if (title.equals(App.getStringById(R.string.compare_traits)) || title.equals(App.getStringById(R.string.compare_specialities))) {
            textView.setMaxLines(10);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        } else {
            textView.setMaxLines(1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, App.dimenToDp(R.dimen.compare_info_value_text_size));
        }
    }
}
