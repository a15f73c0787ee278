/*
 * ViewPager adapter that builds the team tabs and keeps a map from position to fragment for the
 * live pages. instantiateItem and destroyItem keep that map current. selectPage and refresh walk
 * it to push visibility or reload calls, and finishUpdate reapplies the last selection after each
 * transaction. clear empties the map once the screen's view is gone.
 */
package teamdetails;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.team.info.TeamInfoFragment;
import com.syrovik.app.mvp.team.main.TeamMainFragment;
import com.syrovik.app.mvp.team.players.TeamPlayersFragment;

/**
 * The team screen's tabs: main, info and the whole squad, plus the loaned players when the team
 * has any. The pages read the squad from the activity's SearchViewModel; the adapter tells them
 * when it changes and which one the user sees.
 */
public class TeamPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The squad list's type for the loaned players; 365 is the whole squad.
     */
    private static final int LOANS_TYPE = 366;

    /**
     * Fixed at construction and decides whether getCount is 3 or 4, so a change in whether the
     * team has loans needs a new adapter.
     */
    private final boolean withLoans;
    /**
     * Keyed by position; holds only the pages currently instantiated, whether newly made or
     * restored by the state adapter.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();
    /**
     * Remembered so finishUpdate can reapply it to pages whose views appear later; starts on the
     * first tab.
     */
    private int selected = 0;

    public TeamPagerAdapter(@NonNull FragmentManager fm, int behavior, boolean withLoans) {
        super(fm, behavior);
        this.withLoans = withLoans;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TeamMainFragment();
            case 1:
                return new TeamInfoFragment();
            case 2:
                return TeamPlayersFragment.newInstance(365);
            // Position 3 is requested only when getCount is 4, and it holds the loans list.
            default:
                return TeamPlayersFragment.newInstance(LOANS_TYPE);
        }
    }

    @Override
    public int getCount() {
        return withLoans ? 4 : 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return App.getStringById(R.string.team_tab_main);
            case 1:
                return App.getStringById(R.string.team_tab_info);
            case 2:
                return App.getStringById(R.string.team_tab_players);
            default:
                return App.getStringById(R.string.loans);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Tracking pages here rather than in getItem also catches fragments the state adapter
        // reuses or restores without calling getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the super call, so selectPage and refresh never reach a page that is
        // being torn down.
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Pages made in this update have their views once it is committed, so they learn here whether
     * they are the one shown.
     */
    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        selectPage(selected);
    }

    /**
     * The page at position is shown and the others hidden, which decides when their ads appear.
     * Pages without a view yet learn it once their update is committed.
     */
    public void selectPage(int position) {
        selected = position;
        for (int i = 0; i < pages.size(); i++) {
            Fragment page = pages.valueAt(i);
            if (page.getView() == null) {
                continue;
            }
            // For selectPage(2) with four pages held, only the squad page gets true; the main,
            // info and loans pages get false.
            boolean visible = pages.keyAt(i) == position;
            if (page instanceof TeamMainFragment) {
                ((TeamMainFragment) page).setUserVisible(visible);
            } else if (page instanceof TeamInfoFragment) {
                ((TeamInfoFragment) page).setUserVisible(visible);
            } else if (page instanceof TeamPlayersFragment) {
                ((TeamPlayersFragment) page).setVisibleToUser(visible);
            }
        }
    }

    /**
     * The squad in the view model changed: every page with a view reads it again; the others read
     * it when their view is made.
     */
    public void refresh() {
        for (int i = 0; i < pages.size(); i++) {
            Fragment page = pages.valueAt(i);
            if (page.getView() == null) {
                continue;
            }
            if (page instanceof TeamMainFragment) {
                ((TeamMainFragment) page).loadTeam();
            } else if (page instanceof TeamInfoFragment) {
                ((TeamInfoFragment) page).populateViews();
            } else if (page instanceof TeamPlayersFragment) {
                ((TeamPlayersFragment) page).loadPlayers();
            }
        }
    }

    /**
     * Drops the adapter's hold on its pages once the screen's view is gone.
     */
    public void clear() {
        // Only empties the map; it does not remove or destroy any fragment.
        pages.clear();
    }
}
