/*
 * Filter item for team wage: the type key is "wage", the value is normalized text, and the label
 * shows the raw text after a localized caption.
 */
package community;

import app.filter2.FilterItem;

import com.fcm.R;
import com.syrovik.app.App;

public class WageFilter extends FilterItem {
	private final String wageText;
	
	public WageFilter(String wageText) {
		this.wageText = wageText;
	}
	
	@Override
	public String getType() {
		return "wage";
	}
	
	/**
	 * K is replaced before M, each independently. For example, "50 K" gives "50000" and "2 M"
	 * gives "2000000".
	 */
	@Override
	public String getValue() {
		// Entferne alle Leerzeichen und konvertiere K zu 000 und M zu 000000
		return wageText.replace(" ", "").replace("K", "000").replace("M", "000000");
	}
	
	@Override
	public String getLabel() {
		return App.getStringById(R.string.community_team_wage) + ": " + wageText;
	}
}
