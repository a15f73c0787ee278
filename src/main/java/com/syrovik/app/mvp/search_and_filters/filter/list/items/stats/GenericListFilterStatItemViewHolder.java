/*
 * Displays one row of the stat filter list: either a section title, or a stat name with min and
 * max fields whose defaults of 1 and 99 mean no bound. Typed text updates the MenuItem2 taken from
 * the bound item. When a field loses focus or the Done key is pressed, commitRange turns the range
 * into a RatioFilter that is added to, or removed from, the ProxyPresenter listener. Field colors
 * show whether a bound is set.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.stats;

import app.listener.ProxyPresenter;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.model.MenuItem2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fcm.R;
import com.syrovik.app.App;
import com.syrovik.app.common.ui.EditTextWithBackListener;
import com.syrovik.app.mvp.global.GlobalActivity;

import app.items2.FilterStatItem;

import app.list.ItemClickListener;
import app.list.ItemViewHolder;

import app.filter2.RatioFilter;

import app.util.LanguageManager;

public class GenericListFilterStatItemViewHolder extends ItemViewHolder<FilterStatItem> {
	@Nullable @BindView(R.id.item_filter_card_version_layout) ViewGroup layoutMain;
	@Nullable @BindView(R.id.text_title) TextView textTitle;
	@Nullable @BindView(R.id.text_name) TextView textName;
	@Nullable @BindView(R.id.edit_min) EditTextWithBackListener editMin;
	@Nullable @BindView(R.id.edit_max) EditTextWithBackListener editMax;

	/**
	 * Color resource ids, rewritten from the current theme on each styleRangeText call.
	 */
	private int selectedColor;
	private int textColor;

	private MenuItem2 item;
	private ProxyPresenter listener;

	public GenericListFilterStatItemViewHolder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}

	@Override public void bind(FilterStatItem data, int position, ItemClickListener listener) {
		item = data.getFilter();
		// Without a filter item, the row keeps whatever it showed before.
		if(item == null) {
			return;
		}

		if(listener instanceof ProxyPresenter) {
			this.listener = (ProxyPresenter) listener;	
		}

		if(item.isTitle()) {
			textTitle.setText(LanguageManager.translateStatName(item.getName()));
		}else{
			textName.setText(LanguageManager.translateStatName(item.getName()));
			// A bound other than the default is shown as text in the selection style, while the
			// default leaves the field empty with the default as its hint; for example, min 1
			// shows hint 1, and max 85 shows 85 in bold.
			if(item.getMinValue() != 1) {
				editMin.setText(String.valueOf(item.getMinValue()));
				editMin.setHint("");
				styleRangeText(editMin, true);
			}else{
				editMin.setText("");
				editMin.setHint(String.valueOf(1));
				styleRangeText(editMin, false);
			}
			if(item.getMaxValue() != 99) {
				editMax.setText(String.valueOf(item.getMaxValue()));
				editMax.setHint("");
				styleRangeText(editMax, true);
			}else{
				editMax.setText("");
				editMax.setHint(String.valueOf(99));
				styleRangeText(editMax, false);
			}
			attachTextWatchers();
		}
		attachEditorListeners();
	}

	private void attachTextWatchers() {
		editMin.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(item == null) {
					return;
				}
				// Empty text ends at 1: the length check sets 1, then parsing the empty string
				// throws and the catch sets 1 again; non-numeric text also falls back to 1.
				if(s.length() == 0) {
					item.setMinValue(1);
				}
				try{
					item.setMinValue(Integer.parseInt(s.toString()));
				}catch(NumberFormatException ex) {
					item.setMinValue(1);
				}
			}
			@Override public void afterTextChanged(Editable s) {
			}
		});
		editMax.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(item == null) {
					return;
				}
				// Empty text first sets 1, but parsing the empty string then throws and the catch
				// sets 99, so an emptied max field means no upper bound.
				if(s.length() == 0) {
					item.setMaxValue(1);
				}
				try{
					item.setMaxValue(Integer.parseInt(s.toString()));
				}catch(NumberFormatException ex) {
					item.setMaxValue(99);
				}
			}
			@Override public void afterTextChanged(Editable s) {
			}
		});
	}

	private void onFocusChanged(EditTextWithBackListener editor, View v, boolean hasFocus) {
		// While a field is being edited, the window pans to keep it visible; leaving the field
		// commits the range and switches the keyboard mode back.
		if(hasFocus)	{
			GlobalActivity.getInstance().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}else{
			commitRange(editor);
			GlobalActivity.getInstance().setKeyboardAdjustNothing();
		}
	}

	private void attachEditorListeners() {
		// Title rows have no range editors, so they get no listeners.
		if(item == null || item.isTitle() || item.isTitle()) {
			return;
		}
		EditTextWithBackListener editors[] = { editMin, editMax };
		for(final EditTextWithBackListener editor : editors) {
			editor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Done commits the range and drops focus; returning false lets the IME still
					// run its own handling of the action.
					if (actionId == EditorInfo.IME_ACTION_DONE) {
						commitRange(editor);
						editor.clearFocus();
					}
					return false;
				}
			});
			editor.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(editor, v, hasFocus));
		}
	}

	private void commitRange(EditText editor) {
		if(item == null || listener == null) {
			return;
		}
		// The full range 1–99 means no filter, so this stat's filter is taken off and the editor
		// is drawn plain.
		if(item.getMinValue() == 1 && item.getMaxValue() == 99) {
			listener.removeItem(new RatioFilter(item.getName(), item.getAction(), 1, 99));
			styleRangeText(editor, false);
			return;
		}
		// For example, min 70 and max 99 send RatioFilter(name, action, 70, 99) to addItem, and
		// only the editor that was committed is restyled.
		RatioFilter filter = new RatioFilter(item.getName(), item.getAction(), item.getMinValue(), item.getMaxValue());
		if(listener != null) {
			listener.addItem(filter);
		}

		styleRangeText(editor, true);
	}

	private void styleRangeText(EditText textview, boolean enabled) {
		if(GlobalActivity.getInstance().isDarkTheme()) {
			selectedColor = R.color.filter_selection_dk;
			textColor = R.color.text_primary_dk;
		}else{
			selectedColor = R.color.filter_selection_lt;
			textColor = R.color.text_primary_lt;
		}
		if(enabled) {
			textview.setTextColor(App.getColorOrTransparent(selectedColor));
			textview.setTypeface(null, Typeface.BOLD);
		}else{
			textview.setTextColor(App.getColorOrTransparent(textColor));
			textview.setTypeface(null, Typeface.NORMAL);
		}
	}
}
