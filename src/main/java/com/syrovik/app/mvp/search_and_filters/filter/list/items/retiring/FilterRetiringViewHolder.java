/*
 * Builds a yes/no filter row for retiring status. On each bind the holder attaches its
 * RetiringPresenter to the ProxyPresenter's delegate when one is given, then asks it to bind data.
 * A yes tap submits "1" and a no tap submits "0", and either one rebinds afterwards. setValue
 * turns the stored value into bold selection styling on the matching choice.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.retiring;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseViewHolder;
import app.list.ItemClickListener;
import app.listener.ProxyPresenter;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import retiringfilter.RetiringFilter;
import retiringfilter.RetiringPresenter;

/**
 * Filter row with yes/no choices for retiring status. A choice submits an app.filter2
 * RetiringFilter and refreshes the row.
 */
public class FilterRetiringViewHolder extends BaseViewHolder<RetiringFilter> {

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    /**
     * Stays null until bind receives a ProxyPresenter, in which case taps still rebind but add no
     * filter.
     */
    private ProxyPresenter listener;
    private int selectionColor;
    private int textColor;
    private RetiringPresenter presenter = new RetiringPresenter();

    public FilterRetiringViewHolder(View itemView) {
        super(itemView);

        presenter.setViewHolder(this);
    }

    @Override
    public void bind(final RetiringFilter data, int pos, final ItemClickListener clickListener) {
        super.bind(data, pos, clickListener);

        if (clickListener instanceof ProxyPresenter) {
            this.listener = (ProxyPresenter) clickListener;
            presenter.attach(listener.getDelegate());
        }

        presenter.bindData();
    }

    /**
     * Looks the choice up by id inside layoutMain on every call and picks colours from the current
     * theme each time.
     */
    private void applyTextStyle(int viewId, boolean selected) {
        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectionColor = R.color.filter_selection_dk;
            textColor = R.color.text_primary_dk;
        } else {
            selectionColor = R.color.filter_selection_lt;
            textColor = R.color.text_primary_lt;
        }

        TextView textView = layoutMain.findViewById(viewId);

        if (selected) {
            textView.setTextColor(App.getColorOrTransparent(selectionColor));
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTextColor(App.getColorOrTransparent(textColor));
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @OnClick(R.id.text_yes)
    void yesClicked() {
        submitValue("1");
    }

    @OnClick(R.id.text_no)
    void noClicked() {
        submitValue("0");
    }

    protected void submitValue(@NonNull String val) {
        // The full name is needed because the simple name RetiringFilter already refers to the
        // imported row data type.
        app.filter2.RetiringFilter filter = new app.filter2.RetiringFilter(val);

        if (listener != null)
            listener.addItem(filter);

        presenter.bindData();
    }

    /**
     * Null clears both choices; a value other than null, "1" or "0" leaves the current styles
     * unchanged.
     */
    public void setValue(String val) {
        if (val == null) {
            applyTextStyle(R.id.text_yes, false);
            applyTextStyle(R.id.text_no, false);
        } else if (val.equals("1")) {
            applyTextStyle(R.id.text_yes, true);
            applyTextStyle(R.id.text_no, false);
        } else if (val.equals("0")) {
            applyTextStyle(R.id.text_yes, false);
            applyTextStyle(R.id.text_no, true);
        }
    }
}
