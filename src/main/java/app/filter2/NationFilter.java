package app.filter2;

import com.syrovik.app.model.FilterNationModel;

public class NationFilter extends FilterItem {

    private final FilterNationModel nation;

    /**
     * A null model is accepted. Value and label then both become null.
     */
    public NationFilter(FilterNationModel filterNation) {
        this.nation = filterNation;
    }

    @Override
    public String getType() {
        return "nations";
    }

    @Override
    public String getValue() {
        // The country id is sent as the filter value, and the country name is shown as the label.
        return nation == null ? null : nation.getCountryId();
    }

    @Override
    public String getLabel() {
        return nation == null ? null : nation.getCountryName();
    }

    public FilterNationModel getNation() {
        return nation;
    }

    /**
     * Several of these stand side by side, one per chosen entry, so the value tells them apart.
     */
    @Override
    protected boolean comparesValue() {
        return true;
    }
}
