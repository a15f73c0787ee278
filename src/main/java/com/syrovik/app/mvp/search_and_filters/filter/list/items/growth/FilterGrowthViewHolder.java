/*
 * Lets the user pick a numeric range from 0 to 40 with two seek bars, four step arrows and an add
 * button, then emits it as a PlayerGrowthFilter. Each bind stores a ProxyPresenter listener and
 * attaches the presenter to its delegate. It then rebuilds all seek bar and arrow listeners,
 * resets the range to 0..40, and has the presenter bind data. The two seek-bar listeners keep min
 * at or below max by snapping the moved bar back. The arrows share one handler and two direction
 * flags, so a long press repeats a step every 50 ms until the finger lifts.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.growth;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.filter.growth.GrowthRangeFilterBinder;
import app.filter.growth.GrowthRangeFilterItem;
import app.filter2.PlayerGrowthFilter;
import app.list.ItemClickListener;
import app.listener.ProxyPresenter;
import app.ui.base.BaseViewHolder;
import com.fcm.R;

public class FilterGrowthViewHolder extends BaseViewHolder<GrowthRangeFilterItem> {
	private GrowthRangeFilterBinder presenter = new GrowthRangeFilterBinder();
	private ProxyPresenter proxy;

	@BindView(R.id.seek_rating_min)
	SeekBar seekMin;
	@BindView(R.id.seek_rating_max)
	SeekBar seekMax;
	@BindView(R.id.text_rating_max)
	TextView textMax;
	@BindView(R.id.text_rating_min)
	TextView textMin;
	@BindView(R.id.image_min_up)
	ImageView imageMinUp;
	@BindView(R.id.image_min_down)
	ImageView imageMinDown;
	@BindView(R.id.image_max_up)
	ImageView imageMaxUp;
	@BindView(R.id.image_max_down)
	ImageView imageMaxDown;
	@BindView(R.id.filter_item_expanded)
	ViewGroup layoutMain;

	public FilterGrowthViewHolder(View itemView) {
		super(itemView);
		presenter.setViewHolder(this);
	}

	/**
	 * Runs on every bind, so listeners are replaced and both bars return to 0 and 40 before the
	 * presenter binds data.
	 */
	private void setupSeekBars() {
		// SeekBar clamps setProgress to 0..max, which keeps the arrow steps inside 0..40 without
		// checks of their own.
		seekMin.setMax(40);
		seekMax.setMax(40);
		seekMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				// Example: with max at 25 and min dragged to 30, min is set back to 25. That fires
				// this callback once more with equal values, and the label shows 25.
				if (seekBar.getProgress() > seekMax.getProgress()) {
					seekBar.setProgress(seekMax.getProgress());
				}
				int min = seekBar.getProgress() + 0;
				textMin.setText(String.valueOf(min));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		seekMin.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Stops ancestor views from taking over the gesture while the bar is dragged;
				// returning false lets the SeekBar still handle the touch.
				seekMin.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		seekMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
				if (seekBar.getProgress() < seekMin.getProgress()) {
					seekBar.setProgress(seekMin.getProgress());
				}
				int max = seekBar.getProgress() + 0;
				textMax.setText(String.valueOf(max));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		seekMax.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				seekMax.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		// Labels are set explicitly because setProgress fires no callback when the progress is
		// already at that value.
		seekMin.setProgress(0);
		textMin.setText(String.valueOf(0));
		seekMax.setProgress(40);
		textMax.setText(String.valueOf(40));
		bindStepButtons();
	}

	/**
	 * Tied to the looper of the thread that builds the holder. It is shared with the flags below
	 * by all four arrows, so only one repeat runs at a time.
	 */
	private Handler handler = new Handler();
	private boolean increasing = false;
	private boolean decreasing = false;
	private SeekBar heldSeek;

	private void bindStepButton(ImageView view, final boolean showUp, final SeekBar seekBar) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (showUp) {
					incrementBar(seekBar);
				} else {
					decrementBar(seekBar);
				}
			}
		});
		// A long press records which bar and direction to repeat, then posts the first step at
		// once. It returns false, so the press is not reported as consumed.
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				heldSeek = seekBar;
				if (showUp) {
					increasing = true;
					decreasing = false;
				} else {
					increasing = false;
					decreasing = true;
				}
				handler.post(new RepeatRunnable());
				return false;
			}
		});
		// Only watches for release or cancel to clear the direction flag, which makes the next
		// RepeatRunnable stop. It returns false so clicks and long presses still work.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (showUp) {
					if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
						if (increasing) { increasing = false; }
					}
				} else {
					if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
						if (decreasing) { decreasing = false; }
					}
				}
				return false;
			}
		});
	}

	private void bindStepButtons() {
		bindStepButton(imageMinUp, true, seekMin);
		bindStepButton(imageMinDown, false, seekMin);
		bindStepButton(imageMaxUp, true, seekMax);
		bindStepButton(imageMaxDown, false, seekMax);
	}

	/**
	 * A null bar is ignored; stepping below 0 or above 40 is clamped by SeekBar.
	 */
	private void decrementBar(SeekBar seekBar) {
		if (seekBar == null) { return; }
		seekBar.setProgress(seekBar.getProgress() - 1);
	}

	private void incrementBar(SeekBar seekBar) {
		if (seekBar == null) { return; }
		seekBar.setProgress(seekBar.getProgress() + 1);
	}

	/**
	 * Each run steps heldSeek once and reposts a fresh instance after 50 ms while a flag is set.
	 * Holding an arrow for one second gives about 20 steps, stopping at the range ends.
	 */
	class RepeatRunnable implements Runnable {
		public RepeatRunnable() { }

		@Override
		public void run() {
			if (increasing) {
				incrementBar(heldSeek);
				handler.postDelayed(new RepeatRunnable(), 50);
			} else if (decreasing) {
				decrementBar(heldSeek);
				handler.postDelayed(new RepeatRunnable(), 50);
			}
		}
	}

	@OnClick(R.id.button_add)
	void addFilter() {
		// The range is sent as progress strings; for example, bars at 12 and 30 give "12" and
		// "30".
		PlayerGrowthFilter filter = new PlayerGrowthFilter(String.valueOf(seekMin.getProgress() + 0), String.valueOf(seekMax.getProgress() + 0));
		if (proxy != null) {
			proxy.addItem(filter);
		}
	}

	@Override
	public void bind(GrowthRangeFilterItem view, final int position, ItemClickListener listener) {
		super.bind(view, position, listener);

		// listen to filter event
		if (listener instanceof ProxyPresenter) {
			proxy = (ProxyPresenter) listener;
			presenter.attach(proxy.getDelegate());
		}

		setupSeekBars();
		presenter.bindData();
	}

	/**
	 * Restores a range from strings. A null or unparsable min becomes 0, and a null or unparsable
	 * max becomes 40. Min is set first, so its listener caps it at the current max. Example: with
	 * max at 20, restoreRange("30", "35") leaves min at 20 and then sets max to 35.
	 */
	public void restoreRange(String minString, String maxString) {
		if (minString != null) {
			int min = 0;
			try {
				min = Integer.parseInt(minString) - 0;
				seekMin.setProgress(min);
			} catch (NumberFormatException e) {
				seekMin.setProgress(0);
			}
		} else {
			seekMin.setProgress(0);
		}
		if (maxString != null) {
			int max = 40;
			try {
				max = Integer.parseInt(maxString) - 0;
				seekMax.setProgress(max);
			} catch (NumberFormatException e) {
				seekMax.setProgress(40);
			}
		} else {
			seekMax.setProgress(40);
		}
	}
}
