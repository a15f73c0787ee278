/*
 * Filter item for team value: the type key is "value", the value is normalized text, and the label
 * shows the text as typed after a localized caption.
 */
package community;

import app.filter2.FilterItem;

import com.fcm.R;
import com.syrovik.app.App;

public class ValueFilter extends FilterItem {
	private final String valueText;
	
	public ValueFilter(String valueText) {
		this.valueText = valueText;
	}
	
	@Override
	public String getType() {
		return "value";
	}
	
	/**
	 * Worked example: "10 M" becomes "10M" and then "10000000". This is plain text substitution.
	 */
	@Override
	public String getValue() {
		// Entferne alle Leerzeichen und konvertiere M zu 000000
		return valueText.replace(" ", "").replace("M", "000000");
	}
	
	@Override
	public String getLabel() {
		return App.getStringById(R.string.community_team_value) + ": " + valueText;
	}
}
