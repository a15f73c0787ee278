/*
 * Holds one contract choice under the key "contract". The same string is returned by getValue and
 * getContract, and getLabel puts the translated contract title and ": " before it.
 */
package app.filter2;

import com.fcm.R;
import com.syrovik.app.App;

public class ContractFilter extends FilterItem {

    private String contract;

    public ContractFilter(String contract) {
        this.contract = contract;
    }

    @Override
    public String getType() {
        return "contract";
    }

    @Override
    public String getValue() {
        return contract;
    }

    @Override
    public String getLabel() {
        return App.getStringById(R.string.filter_contract) + ": " + contract;
    }

    /**
     * Returns the same field as getValue.
     */
    public String getContract() {
        return contract;
    }
}
