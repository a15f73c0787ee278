/*
 * Holds a screen's app bar only between setupAppBar and releaseAppBar, so no view reference
 * outlives the fragment's view.
 */
package base;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base of the app's screens. A screen with its own app bar hands it over in onCreateView and
 * releases it in onDestroyView; getTitle gives the title the navigator shows, null for none.
 */
public class BaseFragment extends Fragment {
    private AppBarLayout appBar;

    /**
     * A screen opens with its app bar fully shown, whatever a previous screen scrolled away.
     */
    protected void setupAppBar(AppBarLayout appBar) {
        this.appBar = appBar;
        // Passing false turns off the animation, so the bar is already fully expanded when the
        // screen appears.
        appBar.setExpanded(true, false);
    }

    protected void releaseAppBar() {
        // Drops the reference so the destroyed view is not kept alive by the fragment.
        appBar = null;
    }

    public String getTitle() {
        return null;
    }
}
