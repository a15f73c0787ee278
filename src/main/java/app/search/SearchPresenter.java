/*
 * When a Team2 item is clicked, opens that team's details through the injected ScreenNavigator,
 * passing the team id and the current query. setQuery keeps that query up to date.
 */
package app.search;

import com.syrovik.app.App;
import app.list.ItemClickListener;
import app.navigation.ScreenNavigator;
import teamdata.Team2;

public class SearchPresenter implements ItemClickListener<Team2> {

   ScreenNavigator repository;

   private String query;

   public SearchPresenter(String query) {
      this.query = query;
	  App.getAppComponent().inject(this);
   }

   @Override
   public void onItemClick(Team2 item) {
      repository.openTeamDetails(item.getId(), query);
   }

   public void setQuery(String query) {
      this.query = query;
   }
}
