package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;
import app.api.model.SortOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chosen stat columns as SortOption entries. getLabel joins their names with ", " inside
 * the translated column format string, and getColumnKeys collects their keys in list order.
 * getType and getValue return null.
 */
public class StatColumnsFilter extends FilterItem {

    private final List<SortOption> columns;

    public StatColumnsFilter(List<SortOption> columns) {
        this.columns = columns;
    }

    private String joinLabels() {
        String retVal = "";

        for (SortOption c : columns) {
            retVal += c.getName() + ", ";
        }

        // Cuts the last ", ". For example, names "Pace" and "Shooting" build "Pace, Shooting, "
        // and end as "Pace, Shooting". An empty list stays empty.
        if (retVal.length() > 2) {
            retVal = retVal.substring(0, retVal.length() - 2);
        }

        return retVal;
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_stat_column_representative), joinLabels());
    }

    public List<String> getColumnKeys() {
        List<String> retVal = new ArrayList<>();

        // The keys keep the order of columns, one entry for each column.
        for (int i = 0; i < this.columns.size(); i++) {
            retVal.add(this.columns.get(i).getKey());
        }

        return retVal;
    }


    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getValue() {
        return null;
    }

    public List<SortOption> getColumns() {
        return columns;
    }
}
