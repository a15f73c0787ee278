/*
 * Lets the user pick a reputation rating from 1 to 5 by tapping one of five text views, and styles
 * those views from a rating string. bind takes a ProxyPresenter listener from the click listener,
 * gives its delegate to the IntlReputationPresenter as the model, wires one shared click handler
 * to all five views and then refreshes. A tap reads the view's text, wraps the number in an
 * IntlReputationFilter for the listener and refreshes again. highlightRating bolds and colors the
 * view for the given rating and resets the other four for the current theme.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.intl_reputation;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import reputationitem.IntlReputationModel;
import reputationitem.IntlReputationPresenter;

import app.listener.ProxyPresenter;

import app.list.ItemClickListener;

import app.util.PlayerViewHelper;

import app.filter2.IntlReputationFilter;

public class FilterIntlReputationItemViewHolder extends BaseViewHolder<IntlReputationModel> {

    /**
     * Attached to this holder in the constructor and again on every bind; it gets a model only
     * once bind has received a ProxyPresenter.
     */
    private IntlReputationPresenter presenter = new IntlReputationPresenter();
    /**
     * Set only when bind receives a ProxyPresenter; while it is null, taps still build a filter
     * and refresh, but the filter goes nowhere.
     */
    private ProxyPresenter listener;

    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_4)
    TextView text4;
    @BindView(R.id.text_5)
    TextView text5;

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    /**
     * Ids in rating order: index i is the view for rating i+1, which highlightRating relies on.
     */
    private int[] textIds = {
            R.id.text_1,
            R.id.text_2,
            R.id.text_3,
            R.id.text_4,
            R.id.text_5
    };

    /**
     * One listener is shared by all five views, and the rating comes from the tapped view's
     * displayed text, so that text must be exactly one of "1" to "5".
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Find rating selected
            String ratingSelected = ((TextView)view).getText().toString();
            // Any other text, including an empty string, is ignored: no filter is sent and no
            // refresh happens.
            if (ratingSelected.equals("1") || ratingSelected.equals("2")
                    || ratingSelected.equals("3") || ratingSelected.equals("4")
                    || ratingSelected.equals("5")) {
                notifyRatingSelected(Integer.parseInt(ratingSelected));
            } else {
                return;
            }
        }
    };

    public FilterIntlReputationItemViewHolder(View itemView) {
        super(itemView);
        presenter.attachView(this);
    }

    @Override
    public void bind(IntlReputationModel model, int position, ItemClickListener clickListener) {
        super.bind(model, position, clickListener);
        // Any other listener type leaves both the listener field and the presenter's model as an
        // earlier bind left them.
        if (clickListener instanceof ProxyPresenter) {
            listener = (ProxyPresenter)clickListener;
            presenter.setModel(listener.getDelegate());
        }

        text1.setOnClickListener(this.clickListener);
        text2.setOnClickListener(this.clickListener);
        text3.setOnClickListener(this.clickListener);
        text4.setOnClickListener(this.clickListener);
        text5.setOnClickListener(this.clickListener);

        // This runs after setModel, so the refresh works with the delegate just taken from the
        // listener.
        presenter.attachView(this);
        presenter.refresh();
    }

    /**
     * Wraps the rating in an IntlReputationFilter for the listener, then refreshes whether or not
     * a listener was present.
     */
    protected void notifyRatingSelected(int rating) {
        IntlReputationFilter filter = new IntlReputationFilter(rating);
        if (listener != null) {
            listener.addItem(filter);
        }
        presenter.refresh();
    }

    /**
     * Resets one rating view to the unselected look: the text color and star drawable follow the
     * global theme flag, and the weight is normal. The lookup goes through layoutMain, so the id
     * must lie inside filter_item_expanded.
     */
    private void styleUnselected(int view) {
        // Bind components
        TextView textView = layoutMain.findViewById(view);

        if (GlobalActivity.getInstance().isDarkTheme()) {
            textView.setTextColor(App.getColorOrTransparent(R.color.text_primary_lt));
            PlayerViewHelper.setDrawableEnd(textView, R.drawable.ic_filter_star_not_selected_dark);
        } else {
            textView.setTextColor(App.getColorOrTransparent(R.color.text_primary_dk));
            PlayerViewHelper.setDrawableEnd(textView, R.drawable.ic_filter_star_not_selected_light);
        }
        textView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Same steps as styleUnselected, but with the selection color, the selected star drawable and
     * bold text.
     */
    private void styleSelected(int view) {
        // Bind components
        TextView textView = layoutMain.findViewById(view);

        if (GlobalActivity.getInstance().isDarkTheme()) {
            textView.setTextColor(App.getColorOrTransparent(R.color.filter_selection_lt));
            PlayerViewHelper.setDrawableEnd(textView, R.drawable.ic_filter_star_selected_dark);
        } else {
            textView.setTextColor(App.getColorOrTransparent(R.color.filter_selection_dk));
            PlayerViewHelper.setDrawableEnd(textView, R.drawable.ic_filter_star_selected_light);
        }
        textView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Restyles all five views from a rating string. For example, "3" parses to 3, so index 2
     * (text_3) is styled as selected and the other four as unselected. Null or non-numeric input
     * leaves ratingInt at 0, which matches no index, so every view ends up unselected; an
     * out-of-range number such as 7 has the same effect.
     */
    public void highlightRating(String ratingRequested) {
        int ratingInt = 0;
        try {
            ratingInt = Integer.parseInt(ratingRequested);
        } catch (NumberFormatException e) {
            // Could not parse
        }
        for (int i=0; i<textIds.length; i++) {
            if (i+1 == ratingInt) {
                // Style selected
                styleSelected(textIds[i]);
            } else {
                // Style unselected
                styleUnselected(textIds[i]);
            }
        }
    }
}
