/*
 * Hosts a tabbed pager for the search screen: a SearchPagerAdapter on the child fragment manager
 * feeds the pager, the tab strip follows the pager, and a SearchPresenter hears about tab changes.
 * onCreateView binds views, builds the pager, attaches the presenter and may open the second page
 * from the arguments. onDestroyView undoes the attach and the adapter. The two public tab methods
 * let other code switch between page 0 and page 1 once the views exist.
 */
package com.syrovik.app.mvp.search_and_filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import base.BaseFragment;
import search.SearchPagerAdapter;
import app.util.LanguageManager;
import com.google.android.material.tabs.TabLayout;

public class SearchAndFiltersFragment extends BaseFragment {
    /**
     * Created together with the fragment, so the same presenter is reattached each time the view
     * is recreated.
     */
    private SearchPresenter presenter = new SearchPresenter();
    private SearchPagerAdapter pagerAdapter;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.layout_main)
    ViewGroup layoutMain;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.shadowRtl)
    View shadowRtl;

    private void setupPager() {
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        pagerAdapter = new SearchPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);

        tabs.setupWithViewPager(pager);
        // Only selecting a page other than the first reaches the presenter; unselecting or
        // reselecting a tab does nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() != 0) {
                    presenter.onTabSelected();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void updateShadowVisibility(){
        if (LanguageManager.isRightToLeft()){
            shadow.setVisibility(View.GONE);
            shadowRtl.setVisibility(View.VISIBLE);
        } else {
            shadow.setVisibility(View.VISIBLE);
            shadowRtl.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search_and_filters, container, false);
        ButterKnife.bind(this, view);

        setupPager();
        presenter.attachView(this);

        // When the key.type argument equals 884 the pager opens on page 1; any other value, or no
        // arguments, leaves it on page 0.
        if (getArguments() != null && getArguments().containsKey("key.type")){
            if (getArguments().getInt("key.type") == 884)
                pager.setCurrentItem(1);
        }

        updateShadowVisibility();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();

        // The adapter is removed from the pager before destroy() is called on it, so the pager
        // never holds a destroyed adapter.
        pager.setAdapter(null);
        pagerAdapter.destroy();
        pagerAdapter = null;
    }

    public void showFiltersTab() {
        // pager stays null until onCreateView binds the views, so calls before then are ignored.
        if (pager != null) pager.setCurrentItem(1);
    }

    public void showFavoritesTab() {
        if (pager != null) pager.setCurrentItem(0);
    }
}
