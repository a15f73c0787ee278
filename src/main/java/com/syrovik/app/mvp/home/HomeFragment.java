/*
 * Home screen fragment. It inflates the home layout, binds its views, loads the background image,
 * sets up the app bar and connects a ViewPager of child pages to a TabLayout. HomeFragment2 is
 * attached when the view is created and detached when the view is destroyed.
 */
package com.syrovik.app.mvp.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.home.HomePagerAdapter;
import app.home.BaseViewHolder;
import app.home.HomeFragment2;
import image.ImageLoader;
import base.BaseFragment;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements BaseViewHolder {

    @BindView(R.id.tabs_home) TabLayout tabs;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @BindView(R.id.image_bg) ImageView imageBg;
    @Inject ImageLoader imageLoader;

    private HomeFragment2 presenter = new HomeFragment2();
    private HomePagerAdapter pagerAdapter;

    public HomeFragment() {
        super();
        // Injection runs in the constructor, so imageLoader is set before onCreateView uses it.
        App.getAppComponent().inject(this);
    }

    private void setupTabs() {
        // The child pages use the child fragment manager, so their lifecycle follows this
        // fragment's.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewPager);
        // All three listener methods are empty; selecting a tab only switches the page, through
        // setupWithViewPager.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, root);

        // The background's source string is read from the image view's tag in the layout.
        imageLoader.loadBackground((String) imageBg.getTag(), imageBg);

        setupAppBar(appBarLayout);
        presenter.setPresenter(this);
        setupTabs();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The adapter is detached from the pager before its fragments are cleared and the
        // reference is dropped, so the pager no longer reads from it while it is emptied.
        viewPager.setAdapter(null);
        pagerAdapter.clearFragments();
        pagerAdapter = null;

        presenter.detachView();
    }
}
