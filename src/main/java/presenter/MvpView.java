/*
 * Contract a presenter uses to reach its data source and to show items and a title.
 */
package presenter;

import app.list.ListItem;
import datasource.FilterDataSource;

import java.util.List;

public interface MvpView {

    FilterDataSource getDataSource();

    void showItems(List<? extends ListItem> items);

    void showTitle(String title);

}
