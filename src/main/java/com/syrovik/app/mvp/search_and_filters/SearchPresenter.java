/*
 * Runs on each tab change of the fragment's pager. It holds the fragment only between attachView
 * and detachView.
 */
package com.syrovik.app.mvp.search_and_filters;

import com.syrovik.app.mvp.global.GlobalActivity;

import search.SearchPagerAdapter;

/**
 * Presenter of the search and filters panel. The search tab is the only one that types, so
 * leaving it puts the keyboard away; the saved and recent lists are read again whenever a tab
 * other than the search is chosen, so they show what was saved or applied meanwhile.
 */
public class SearchPresenter {

    private SearchAndFiltersFragment view;

    public void attachView(SearchAndFiltersFragment view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void onTabSelected() {
        // Guarded because GlobalActivity's static instance can be null.
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().hideKeyboard();
        }
        // Skipped after detachView, before the pager exists, or when the adapter is of another
        // type.
        if (view != null && view.pager != null
                && view.pager.getAdapter() instanceof SearchPagerAdapter) {
            // Posted, so the pager finishes the page change before it rebuilds the lists.
            final SearchPagerAdapter adapter = (SearchPagerAdapter) view.pager.getAdapter();
            view.pager.post(adapter::refreshLists);
        }
    }
}
