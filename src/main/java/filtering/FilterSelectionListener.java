/*
 * Because it extends FilterDataSource, one reference to the screen carries both these calls and
 * that type's. The methods only declare the calls; nothing here fixes an order between them.
 */
package filtering;

import app.filter2.FilterItem;
import app.list.ListItem;
import datasource.FilterDataSource;
import sections.ExpandableFilterItem;

import java.util.List;

/**
 * The filter screen: it holds the filters being built, shows the filter sections and the content
 * of the open one, and passes the rows' events to its presenter. The rows, the choosers and the
 * presenter all reach it through this type.
 */
public interface FilterSelectionListener extends FilterDataSource {

    /**
     * The event is typed as Object, so the compiler checks nothing about what is sent.
     */
    void sendEvent(Object event);

    void setItems(List<ListItem> items);

    void setFilters(List<FilterItem> filters);

    void scrollToSelected();

    void sendText(String text);

    void closeFilters();

    void onItemSelected(boolean isSelected, ExpandableFilterItem item, ListItem content);
}
