/*
 * Chooser screen for role filters that works in one of two modes, chosen by an integer argument.
 * It hands item clicks to its RolesFilterPresenter. The mode picks the title and search hint.
 * showTitle syncs row selection with a comma-separated title: each RoleFilterItem becomes selected
 * exactly when its role's display name equals one of the parts. The adapter is notified only for
 * rows whose selection actually changed.
 */
package filters;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.mvp.search_and_filters.filter.chooser.FilterChooserBaseFragment;

import app.items2.RoleFilterItem;

import app.list.ItemClickListener;

import presenter.BasePresenter;

public class RolesFilterChooserFragment extends FilterChooserBaseFragment {
	
	private RolesFilterPresenter presenter = new RolesFilterPresenter();
	
	// 48 selects the "+" roles, 157 the "++" roles
	public int getChooserType(){
		// Without arguments or without the type key, the chooser falls back to 48.
		if(getArguments() != null && getArguments().containsKey("FilterChooserRolesFragment.key.type"))
			return getArguments().getInt("FilterChooserRolesFragment.key.type");
		else
			return 48;
	}
	
	@Override
	public void showTitle(String title) {
		if(adapter == null)
			return;
		
		if(title == null)
			title = "";
		
		// Matching below is exact and case-sensitive, with no trimming, so "A, B" gives the parts
		// "A" and " B". An empty title splits into one empty part, so the zero-length branch below
		// is reached only for a title made solely of commas.
		String[] multisearch = title.split(",");
		
		for(int i = 0 ; i < adapter.getItemCount() ; i++)
		{
			if(!(adapter.getItem(i) instanceof RoleFilterItem)) continue;
			
			RoleFilterItem item = (RoleFilterItem) adapter.getItem(i);
			if(item.getRole().getDisplayName() == null)
			{
				continue;
			}
			if(multisearch.length == 0 && item.getRole().isSelected())
			{
				item.getRole().setSelected(false);
				adapter.notifyItemChanged(i);
				continue;
			}
			boolean found = false;
			for(String singleSearch : multisearch)
			{
				if(item.getRole().getDisplayName().equals(singleSearch))
				{
					found = true;
					break;
				}
			}
			// Notifying only changed rows avoids rebinding rows that already show the right state.
			if(item.getRole().isSelected() != found)
			{
				item.getRole().setSelected(found);
				adapter.notifyItemChanged(i);
			}
		}
	}
	
	@Override
	public String getTitle(){
		// Any chooser type other than 48 is treated as the "++" mode.
		if(getChooserType() == 48)
			return App.getStringById(R.string.filter_roles_plus);
		else
			return App.getStringById(R.string.filter_roles_plus_plus);
	}
	
	@Override
	protected String getSearchHint(){
		if(getChooserType() == 48)
			return App.getStringById(R.string.filter_role_plus_search_hint);
		else
			return App.getStringById(R.string.filter_role_plus_plus_search_hint);
	}
	
	/**
	 * Static accessor that the anonymous click listener below uses to reach the presenter.
	 */
	static RolesFilterPresenter presenterOf(RolesFilterChooserFragment source) {
		return source.presenter;
	}
	
	@Override
	protected String getBackButtonText() {
		return App.getStringById(R.string.word_filters);
	}
	
	@Override
	protected BasePresenter getPresenter(){
		return presenter;
	}
	
	@Override
	protected ItemClickListener createItemSource(){
		return new ItemClickListener(){
			@Override
			public void onItemClick(Object item) {
				presenterOf(RolesFilterChooserFragment.this).onItemClicked(item);
			}
		};
	}
}
