/*
 * Adds space through item offsets only, so nothing is drawn in the gap. The gap is measured again
 * for each item from the view's display density, and it is placed on the top in a vertical list
 * and on the left otherwise.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a gap of 8dp between neighbouring items of a list, before every item but the first; the
 * gap runs along the list's orientation.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private static final float SPACING_DP = 8f;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Position 0 and -1, which the list reports for a view no longer in the adapter, both get
        // no gap.
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        // At density 2.75 the gap is 8 × 2.75 = 22 px; at 1.5 it is 12 px, and rounding covers
        // fractional results.
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        // With no layout manager, or one that scrolls only horizontally, the gap goes on the left.
        boolean vertical = parent.getLayoutManager() != null && parent.getLayoutManager().canScrollVertically();
        if (vertical) {
            outRect.top = spacing;
        } else {
            outRect.left = spacing;
        }
    }
}
