/*
 * Shows the foot filter row with a left and a right choice. A tap on either becomes a FootFilter
 * carrying "Left" or "Right". That filter goes to the row's ProxyPresenter when one was bound, and
 * then the FootPresenter binds again. setSelectedFoot styles the matching text bold in the theme's
 * selection color and the other text in the normal color.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.foot;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseViewHolder;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import footitem.FootItem;
import footitem.FootPresenter;

import app.list.ItemClickListener;

import app.filter2.FootFilter;

import app.listener.ProxyPresenter;

public class FilterFootItemViewHolder extends BaseViewHolder<FootItem> {

    private ProxyPresenter listener;

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    private FootPresenter presenter = new FootPresenter();

    private int textColorRes;
    private int selectionColorRes;

    public FilterFootItemViewHolder(View itemView) {
        super(itemView);

        presenter.attachView(this);
    }

    @Override
    public void bind(FootItem data, int position, ItemClickListener listener) {
        super.bind(data, position, listener);

        // Without a ProxyPresenter the earlier listener and delegate stay in place, but the
        // presenter still binds.
        if (listener instanceof ProxyPresenter) {
            this.listener = (ProxyPresenter) listener;
            presenter.setDelegate(this.listener.getDelegate());
        }

        presenter.bindData();
    }

    protected void onFootClicked(String tag) {
        FootFilter item = new FootFilter(tag);
        if (listener != null) {
            listener.addItem(item);
        }

        presenter.bindData();
    }

    /**
     * The TextView is looked up inside layoutMain by id on every call, and the colors follow the
     * theme as read at that moment.
     */
    private void styleFootText(int viewId, boolean selected) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectionColorRes = R.color.filter_selection_dk;
            textColorRes = R.color.text_primary_dk;
        } else {
            selectionColorRes = R.color.filter_selection_lt;
            textColorRes = R.color.text_primary_lt;
        }

        TextView tv = layoutMain.findViewById(viewId);

        if (selected) {
            tv.setTextColor(App.getColorOrTransparent(selectionColorRes));
            tv.setTypeface(null, Typeface.BOLD);
        } else {
            tv.setTextColor(App.getColorOrTransparent(textColorRes));
            tv.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Only the exact strings "Left" and "Right" select a side; null or any other value, including
     * other casing, leaves both sides unselected.
     */
    public void setSelectedFoot(String selectedValue) {
        if ("Left".equals(selectedValue)) {
            styleFootText(R.id.text_left_foot, true);
            styleFootText(R.id.text_right_foot, false);
        } else if ("Right".equals(selectedValue)) {
            styleFootText(R.id.text_left_foot, false);
            styleFootText(R.id.text_right_foot, true);
        } else {
            styleFootText(R.id.text_left_foot, false);
            styleFootText(R.id.text_right_foot, false);
        }
    }

    /**
     * The clickable views and the styled text views have different ids; both click handlers pass
     * the same strings that setSelectedFoot compares against.
     */
    @OnClick(R.id.filterItemFootLeft)
    void leftFootClicked() {
        onFootClicked("Left");
    }

    @OnClick(R.id.filterItemFootRight)
    void rightFootClicked() {
        onFootClicked("Right");
    }


}
