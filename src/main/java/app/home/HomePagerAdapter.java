/*
 * Supplies a two-page pager with fragments created once in the constructor, returning the same
 * instance for each position and a string-resource title for each page.
 */
package app.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.home.latest_updates.LatestUpdatesFragment;
import com.syrovik.app.mvp.home.popular_players.PopularPlayersFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

  Context context;

  private PopularPlayersFragment popularPlayersFragment;
  private LatestUpdatesFragment latestUpdatesFragment;

  public HomePagerAdapter(@NonNull FragmentManager fm, int behavior) {
    super(fm, behavior);
    App.getAppComponent().inject(this);
    popularPlayersFragment = new PopularPlayersFragment();
    latestUpdatesFragment = new LatestUpdatesFragment();
  }

  /**
   * Once cleared, getItem returns null for both positions, since the constructor is the only place
   * these fields are filled.
   */
  public void clearFragments() {
    this.popularPlayersFragment = null;
    this.latestUpdatesFragment = null;
  }

  @Override
  @NonNull
  public Fragment getItem(int position) {
    // The default label shares case 0, so any position other than 1, including out-of-range ones,
    // gets the popular-players page.
    switch (position) {
      default:
      case 0:
        return popularPlayersFragment;
      case 1:
        return latestUpdatesFragment;
    }
  }

  @Nullable @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      default:
      case 0:
        return App.getStringById(R.string.home_popular_players);
      case 1:
        return App.getStringById(R.string.home_latest_updated);
    }
  }

  @Override
  public int getCount() {
    // Must match the cases handled in getItem and getPageTitle, where 1 is the highest position.
    return 2;
  }
}
