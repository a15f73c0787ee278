/*
 * Builds every page up front in the constructor and hands them out by position. instantiateItem
 * swaps in whatever fragment the FragmentManager actually attaches, so the pages list keeps
 * pointing at live fragments.
 */
package mvp;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syrovik.app.common.dialog.emoji.grid_fragment.EmojiGridFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji picker's pages: the search page at 0, then one page per category name. getItem hands
 * out the same page each time, so results can be passed to the page that is shown.
 */
public class EmojiPagerAdapter extends FragmentPagerAdapter {

    private final String[] tabNames;
    private final List<Fragment> pages = new ArrayList<>();

    public EmojiPagerAdapter(FragmentManager fragmentManager, String[] tabNames) {
        // Only the page on screen is resumed; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabNames = tabNames;
        for (int i = 0; i < tabNames.length; i++) {
            EmojiGridFragment page = new EmojiGridFragment();
            // Index 0 gets no arguments, so the names {"Search", "Smileys"} give a search page and
            // a page with category "Smileys".
            if (i > 0) {
                Bundle args = new Bundle();
                args.putString("KEY_EMOJI_CATEGORY", tabNames[i]);
                page.setArguments(args);
            }
            pages.add(page);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // After a restore the manager reuses its saved fragment instead of calling getItem.
        // Without this swap, results would go to a page that is not shown.
        pages.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }
}
