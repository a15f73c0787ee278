/*
 * Drives a playstyle chooser screen that works in one of two modes, picked by an integer read from
 * the fragment arguments; the mode switches the title and the search hint, and the presenter reads
 * it to choose which list to load. Each item click is handed to the single presenter this fragment
 * creates and owns, which flips the item and updates the filters. showTitle works the other way:
 * it brings the selection flags of the adapter rows in line with a comma-separated list of names,
 * and redraws only the rows that changed.
 */
package app.filter.playstyles;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import app.items2.FilterPlaystyleItem;
import app.list.ItemClickListener;
import presenter.FilterChooserPresenter;

public class PlaystyleFilterFragment extends FilterChooserBaseFragment {

    private PlaystyleFilterPresenter presenter = new PlaystyleFilterPresenter();

    // 82 selects playstyles, any other type playstyles plus
    public int getFilterType() {
        // If the arguments are missing or lack the key, the fragment falls back to 82.
        if (getArguments() != null && getArguments().containsKey("FilterChooserPlaystylesFragment.key.type")) {
            return getArguments().getInt("FilterChooserPlaystylesFragment.key.type");
        }
        return 82;
    }

    @Override public String getTitle() {
        if (getFilterType() == 82) {
            return App.getStringById(R.string.filter_playstyles);
        } else {
            return App.getStringById(R.string.filter_playstyles_plus);
        }
    }

    @Override protected String getSearchHint() {
        if (getFilterType() == 82) {
            return App.getStringById(R.string.filter_playstyles_search_hint);
        } else {
            return App.getStringById(R.string.filter_playstyles_plus_search_hint);
        }
    }

    /**
     * Does nothing until the base class has created the adapter.
     */
    @Override public void showTitle(String query) {
        if(adapter == null) return;

        if (query == null) query = "";
        // String.split drops trailing empty strings, so a query made only of commas, such as ",",
        // gives an empty array and clears every selected row, while an empty query gives one empty
        // title.
        String[] saved_titles = query.split(",");

        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows that are not playstyle items, and items with no name, are left untouched.
            if (!(adapter.getItem(i) instanceof  FilterPlaystyleItem)) continue;
            FilterPlaystyleItem item = (FilterPlaystyleItem) adapter.getItem(i);
            if(item.getFilter().getName() == null) continue;

            if(saved_titles.length == 0 && item.getFilter().isSelected()) {
                item.getFilter().setSelected(false);
                adapter.notifyItemChanged(i);
                continue;
            }

            boolean saved = false;
            // Names must match exactly and with the same case: with "Finesse,Power", a row named
            // "finesse" ends up unselected.
            for(String title : saved_titles) {
                if(item.getFilter().getName().equals(title)) {
                    saved = true;
                    break;
                }
            }

            // Only rows whose flag really changes are redrawn, which avoids refreshing the whole
            // list.
            if(item.getFilter().isSelected() != saved) {
                item.getFilter().setSelected(saved);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override protected String getBackButtonText() {
        return App.getStringById(R.string.word_filters);
    }

    @Override protected FilterChooserPresenter getPresenter() {
        return presenter;
    }

    /**
     * The listener reaches the presenter through presenterOf, so clicks always go to this
     * fragment's own presenter instance.
     */
    @Override protected ItemClickListener createItemSource() {
        return new ItemClickListener() {
            @Override public void onItemClick(Object item) {
                presenterOf(PlaystyleFilterFragment.this).onItemToggled(item);
            }
        };
    }

    static PlaystyleFilterPresenter presenterOf (PlaystyleFilterFragment f) { return f.presenter; }

}
