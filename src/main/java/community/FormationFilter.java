/*
 * Filter item for a formation: the type key is "formation", the value is the name unchanged, and
 * the label puts a localized caption before the name.
 */
package community;

import app.filter2.FilterItem;

import com.fcm.R;
import com.syrovik.app.App;

public class FormationFilter extends FilterItem {
	private final String formationName;
	
	public FormationFilter(String formationName) {
		this.formationName = formationName;
	}
	
	@Override
	public String getType() {
		return "formation";
	}
	
	@Override
	public String getValue() {
		return formationName;
	}
	
	@Override
	public String getLabel() {
		return App.getStringById(R.string.community_formation) + ": " + formationName;
	}
}
