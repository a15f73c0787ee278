/*
 * Supplies the four fragments of the search and filters pager to a FragmentPagerAdapter. The array
 * of pages is the single source for getItem, getCount and refreshLists. instantiateItem writes
 * back whichever fragment the manager really hands out, so the array follows the live pages.
 */
package search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.search_and_filters.favorites.SearchAndFiltersFavoritesFragment;
import com.syrovik.app.mvp.search_and_filters.filter.FilterFragment;
import com.syrovik.app.mvp.search_and_filters.recent.SearchAndFiltersRecentFragment;
import com.syrovik.app.mvp.search_and_filters.search.SearchFragment;

/**
 * The pages of the search and filters panel: 0 the player search (favourites until something is
 * typed), 1 the filters, 2 the saved filters, 3 the recent filter sets. The page fragments are
 * created once; refreshLists has the two lists read their data again.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept to run the detach and attach transactions in refreshLists.
     */
    private final FragmentManager fragmentManager;
    private Fragment[] pages;

    public SearchPagerAdapter(@NonNull FragmentManager fm) {
        // With this behaviour only the page on screen is resumed; the others stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
        // The order here fixes the positions that getPageTitle labels.
        pages = new Fragment[]{
                new SearchFragment(),
                new FilterFragment(),
                new SearchAndFiltersFavoritesFragment(),
                new SearchAndFiltersRecentFragment()
        };
    }

    /**
     * After this call the adapter hands out no page any more.
     */
    public void destroy() {
        // An empty array rather than null keeps getCount and refreshLists working; getItem on any
        // position would then throw ArrayIndexOutOfBoundsException.
        pages = new Fragment[0];
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base may return a fragment the manager already holds, such as one restored after a
        // configuration change, instead of calling getItem. Storing it replaces the instance made
        // in the constructor, so later refreshes reach the page actually on screen.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    /**
     * The saved and recent lists are detached and attached again, which builds their views, and
     * so loads their lists, anew. Pages that are not shown yet load when they are.
     */
    public void refreshLists() {
        for (Fragment page : pages) {
            boolean list = page instanceof SearchAndFiltersFavoritesFragment
                    || page instanceof SearchAndFiltersRecentFragment;
            // A page without a view has not been built yet. Once state is saved, committing a
            // transaction would throw IllegalStateException, so the refresh is skipped then.
            if (list && page.getView() != null && !fragmentManager.isStateSaved()) {
                // commitNow runs each transaction at once, so the detach is done before the attach
                // begins.
                fragmentManager.beginTransaction().detach(page).commitNow();
                fragmentManager.beginTransaction().attach(page).commitNow();
            }
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return App.getStringById(R.string.search_and_filters_tab_search);
            case 1:
                return App.getStringById(R.string.search_and_filters_tab_filters);
            case 2:
                return App.getStringById(R.string.search_and_filters_tab_saved);
            // Position 3, and any position past it, gets the recent title.
            default:
                return App.getStringById(R.string.search_and_filters_tab_recent);
        }
    }
}
