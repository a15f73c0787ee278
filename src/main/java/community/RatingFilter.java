/*
 * Filter item for a rating: the type key is "rating", the value is the text without spaces, and
 * the label shows the text as typed after a localized caption.
 */
package community;

import app.filter2.FilterItem;

import com.fcm.R;
import com.syrovik.app.App;

public class RatingFilter extends FilterItem {
	private final String ratingText;
	
	public RatingFilter(String ratingText) {
		this.ratingText = ratingText;
	}
	
	@Override
	public String getType() {
		return "rating";
	}
	
	/**
	 * For example, "4 - 5" gives the value "4-5".
	 */
	@Override
	public String getValue() {
		// Entferne alle Leerzeichen
		return ratingText.replace(" ", "");
	}
	
	@Override
	public String getLabel() {
		return App.getStringById(R.string.community_rating) + ": " + ratingText;
	}
}
