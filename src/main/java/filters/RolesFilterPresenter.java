/*
 * Presenter for the roles chooser. It loads the roles of every category from DataRepository, in
 * "++" mode when the attached view is a chooser of type 157 and in "+" mode otherwise. Roles that
 * have a RolesFilter among the global filters are marked selected, and the list is pushed to the
 * view as RoleFilterItem rows. setError stores a search query and applies it. A click toggles a
 * role, adds or removes its filter through the view's data source, unselects every other role, and
 * redisplays the current list, filtered if a query is set.
 */
package filters;

import app.api.model.Player;

import com.syrovik.app.mvp.global.GlobalActivity;

import java.util.ArrayList;
import java.util.List;

import app.items2.RoleFilterItem;

import app.filter2.FilterItem;
import app.filter2.RolesFilter;

import app.util.DataRepository;

import presenter.BasePresenter;
import presenter.MvpView;

public class RolesFilterPresenter extends BasePresenter {
	private ArrayList<Player> allItems = null;
	
	private String searchQuery = null;
	
	/**
	 * Assumes a non-null query, and roles without a display name are skipped. The match is a
	 * case-insensitive substring test, so "abc" matches "xABCy".
	 */
	private ArrayList<Player> filterItems(String query) {
		ArrayList<Player> matchingItems = new ArrayList<>();
		if(allItems == null)
			return matchingItems;
		
		for (Player item : allItems) {
			if(item.getDisplayName() == null)
				continue;
			
			
			if (item.getDisplayName().toLowerCase().contains(query.toLowerCase()))
				matchingItems.add(item);
		}
		
		return matchingItems;
	}
	
	/**
	 * Any other view, including none, counts as "+" mode.
	 */
	private boolean isRoleMode() {
		if(!(view instanceof RolesFilterChooserFragment)) return false;
		return ((RolesFilterChooserFragment) view).getChooserType() == 157;
	}

	private List<RoleFilterItem> toAdapterItems(List<Player> players) {
		List<RoleFilterItem> items = new ArrayList<>();
		if ( players == null ) {
			return items;
		}

		for (Player player : players) {
			items.add(new RoleFilterItem(player));
		}

		return items;
	}

	@Override
	public void refreshItems() {
		markSelected();
		
		if(searchQuery != null && searchQuery.length() > 0)
			view.showItems(toAdapterItems(filterItems(searchQuery)));
		else
			view.showItems(toAdapterItems(allItems));
	}
	
	@Override
	public void setError(String query) {
		if(view == null) return;
		
		this.searchQuery = query;
		// A null or empty query shows every role, but only after the roles have been loaded;
		// otherwise the view is left unchanged.
		if( query == null || query.length() == 0)
		{
			if(this.allItems != null)
				view.showItems(toAdapterItems(this.allItems));
		}
		else
		{
			view.showItems(toAdapterItems(filterItems(query)));
		}
	}
	
	@Override
	public void refresh() {
		// refresh always rebuilds the list, which throws away the selection flags, so markSelected
		// must run afterwards to restore them.
		allItems = new ArrayList<>();
		for(String cat : DataRepository.getRoleCategories())
		{
			if(isRoleMode())
				allItems.addAll(DataRepository.getRolesForCategory(cat, "++"));
			else
				allItems.addAll(DataRepository.getRolesForCategory(cat, "+"));
		}
		markSelected();
		
		view.showItems(toAdapterItems(allItems));
	}
	
	public void markSelected() {
		if(view == null) return;
		// Loads roles lazily with the same mode rule as refresh, so markSelected also works before
		// the first refresh.
		if(allItems == null)
		{
			allItems = new ArrayList<>();
			for(String cat : DataRepository.getRoleCategories())
			{
				if(isRoleMode())
					allItems.addAll(DataRepository.getRolesForCategory(cat, "++"));
				else
					allItems.addAll(DataRepository.getRolesForCategory(cat, "+"));
			}
		}
		// All flags are cleared first, so roles whose filter has since been removed show as
		// unselected. Matching against the filters compares ids ignoring case.
		for(Player role : allItems)
		{
			role.setSelected(false);
		}
		for(FilterItem filter : GlobalActivity.getInstance().getFilters()) {
			if( !(filter instanceof RolesFilter)) continue;
			for(Player role : allItems)
			{
				if(role.getId().equalsIgnoreCase(((RolesFilter) filter).getRole().getId()))
					role.setSelected(true);
			}
		}
	}
	
	public void onItemClicked(Object item) {
		if(!(item instanceof Player)) return;
		Player clickedRole = (Player) item;
		//toggle selection
		clickedRole.setSelected(!clickedRole.isSelected());
		if(clickedRole.isSelected()){
			view.getDataSource().addFilter(new RolesFilter(clickedRole));
		} else {
			view.getDataSource().removeFilter(new RolesFilter(clickedRole));
		}
		
		// This leaves one role selected in the list. Other roles are only unselected here; their
		// filters are not touched in the data source.
		for(Player other : allItems)
		{
			if(other.getId().equals(clickedRole.getId())) continue;
			other.setSelected(false);
		}
		
		if(searchQuery != null && searchQuery.length() > 0)
			view.showItems(toAdapterItems(filterItems(searchQuery)));
		else
			view.showItems(toAdapterItems(allItems));
	}
	
	@Override
	public void attachView(MvpView view) {
		super.attachView(view);
	}

}
