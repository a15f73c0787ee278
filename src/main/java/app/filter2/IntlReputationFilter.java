/*
 * Filter holding one integer reputation level, sent as its decimal string under type key "intlrep"
 * and shown through a format template.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class IntlReputationFilter extends FilterItem {

    private final int reputation;

    public IntlReputationFilter(int reputation) {
        this.reputation = reputation;
    }

    @Override
    public String getValue() {
        // For example, a reputation of 4 gives "4".
        return String.valueOf(reputation);
    }

    @Override
    public String getLabel() {
        return String.format(App.getStringById(R.string.filter_intl_reputation_representative), reputation);
    }

    @Override
    public String getType() {
        return "intlrep";
    }
}
