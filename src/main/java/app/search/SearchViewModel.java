/*
 * Holds the query, the selected PlayerSquad filter and the sort key in a ViewModel, so they
 * survive configuration changes as the lifecycle library keeps ViewModels. All three start null
 * and are plain get/set fields.
 */
package app.search;

import androidx.lifecycle.ViewModel;

import teamdata.PlayerSquad;

public class SearchViewModel extends ViewModel {

   private String query;

   private PlayerSquad selectedFilter;

   private String sortKey;

   public PlayerSquad getSelectedFilter() {
      return selectedFilter;
   }

   public String getSortKey() {
      return sortKey;
   }

   public String getQuery() {
      return query;
   }

   public void setSelectedFilter(PlayerSquad item) {
      this.selectedFilter = item;
   }

   public void setSortKey(String key) {
      this.sortKey = key;
   }

   public void setQuery(String query) {
      this.query = query;
   }
}
