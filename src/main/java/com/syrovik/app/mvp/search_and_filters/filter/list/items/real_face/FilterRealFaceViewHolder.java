/*
 * Shows a yes/no filter whose answers are coded as "1" and "0", highlights the current answer, and
 * turns a tap into a RealFaceFilter that it gives to the ProxyPresenter. bind attaches the
 * presenter to the proxy's delegate and calls presenter.bindData, which runs again after each
 * selection. setValue restyles the two text views from an answer string.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.real_face;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.filter2.RealFaceFilter;
import app.list.ItemClickListener;
import app.listener.ProxyPresenter;
import app.presenter.real.FilterRealFaceLayout;
import app.presenter.real.FilterRealFacePresenter;
import app.ui.base.BaseViewHolder;

public class FilterRealFaceViewHolder extends BaseViewHolder<FilterRealFaceLayout> {

    @BindView(R.id.filter_item_expanded) ViewGroup layoutMain;

    private FilterRealFacePresenter presenter;
    private ProxyPresenter proxyPresenter;

    /**
     * These color resource ids are picked again on every styleText call from the current theme,
     * rather than fixed once at construction.
     */
    private int selectionColor;
    private int textColor;

    public FilterRealFaceViewHolder(View itemView) {
        super(itemView);
        presenter = new FilterRealFacePresenter();
        presenter.setHolder(this);
    }

    /**
     * Selected text gets the selection color and bold type, the other text gets the primary text
     * color and normal weight. The view is found by id inside layoutMain, so both ids must lie
     * within it.
     */
    private void styleText(int viewId, boolean selected) {

        if (GlobalActivity.getInstance().isDarkTheme()) {
            selectionColor = R.color.filter_selection_dk;
            textColor = R.color.text_primary_dk;
        } else {
            selectionColor = R.color.filter_selection_lt;
            textColor = R.color.text_primary_lt;
        }

        TextView textView = (TextView) layoutMain.findViewById(viewId);
        if (selected) {
            textView.setTextColor(App.getColorOrTransparent(selectionColor));
            textView.setTypeface(null, Typeface.BOLD);
        } else {
            textView.setTextColor(App.getColorOrTransparent(textColor));
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void bind(FilterRealFaceLayout data, int position, ItemClickListener listener) {
        super.bind(data, position, listener);
        if (listener instanceof ProxyPresenter) {
            proxyPresenter = (ProxyPresenter) listener;
            presenter.attach(proxyPresenter.getDelegate());
        }
        presenter.bindData();
    }

    /**
     * Without a bound proxy the filter is dropped, but bindData still runs.
     */
    protected void selectAnswer(String answer) {
        RealFaceFilter filter = new RealFaceFilter(answer);
        if (null != proxyPresenter) {
            proxyPresenter.addItem(filter);
        }
        presenter.bindData();
    }

    /**
     * Null clears both highlights; any string other than "1" or "0" leaves the current styling as
     * it is.
     */
    public void setValue(String answer) {
        if (null == answer) {
            styleText(R.id.text_yes, false);
            styleText(R.id.text_no, false);
        } else if (answer.equals("1")) {
            styleText(R.id.text_yes, true);
            styleText(R.id.text_no, false);
        } else if (answer.equals("0")) {
            styleText(R.id.text_yes, false);
            styleText(R.id.text_no, true);
        }
    }

    @OnClick(R.id.text_yes) void yesClicked() {
        selectAnswer("1");
    }

    @OnClick(R.id.text_no) void noClicked() {
        selectAnswer("0");
    }
}
