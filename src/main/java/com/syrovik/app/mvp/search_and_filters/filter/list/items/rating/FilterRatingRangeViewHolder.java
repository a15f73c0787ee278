/*
 * Shows a rating range filter as two seek bars, each with up and down arrow buttons, and turns the
 * chosen range into a RatingRangeFilter that it hands to a ProxyPresenter. Seek bar progress 0..59
 * maps to ratings 40..99 by adding 40. The two change listeners keep min progress at or below max
 * progress and update the number labels. bind wires the proxy and the presenter, resets both bars
 * to the full range, then lets the presenter restore a stored range through showRange. Holding an
 * arrow starts a Handler loop that steps a bar every 50 ms until the finger lifts; the direction
 * flags and the current bar are shared by all four arrows.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.rating;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fcm.R;

import app.filter.rating.RatingRangeLayoutProvider;
import app.filter.rating.RatingRangePresenter;
import app.filter2.RatingRangeFilter;
import app.list.ItemClickListener;
import app.listener.ProxyPresenter;
import app.ui.base.BaseViewHolder;

public class FilterRatingRangeViewHolder extends BaseViewHolder<RatingRangeLayoutProvider> {


    @BindView(R.id.seek_rating_min) SeekBar seekMin;
    @BindView(R.id.seek_rating_max) SeekBar seekMax;
    @BindView(R.id.text_rating_max) TextView textMax;
    @BindView(R.id.text_rating_min) TextView textMin;
    @BindView(R.id.image_min_up) ImageView imageMinUp;
    @BindView(R.id.image_min_down) ImageView imageMinDown;
    @BindView(R.id.image_max_up) ImageView imageMaxUp;
    @BindView(R.id.image_max_down) ImageView imageMaxDown;
    @BindView(R.id.filter_item_expanded) ViewGroup layoutMain;


    /**
     * Created in the constructor and given this holder so it can call showRange back; it is
     * attached to the proxy's delegate only when bind receives a ProxyPresenter.
     */
    private RatingRangePresenter presenter;
    /**
     * Stays null until a bind receives a ProxyPresenter listener; addFilter does nothing while it
     * is null.
     */
    private ProxyPresenter proxyPresenter;

    // region Repeat stepping while an arrow button is held
    private Handler handler;
    /**
     * A long click sets at most one of increasing and decreasing; RepeatRunnable keeps stepping
     * while either is true, and lifting the finger from the arrow clears it.
     */
    private boolean increasing;
    private boolean decreasing;
    /**
     * The bar the current hold steps. All four arrows share it, so the latest long click decides
     * which bar moves.
     */
    private SeekBar currentSeekBar;
    // endregion

    public FilterRatingRangeViewHolder(View itemView) {
        super(itemView);
        // The no-argument Handler is tied to the looper of the thread that builds the holder, so
        // repeat steps run on that thread.
        handler = new Handler();
        increasing = false;
        decreasing = false;
        presenter = new RatingRangePresenter();
        presenter.setViewHolder(this);
    }


    private void setupSeekBars() {
        // The offset 40 is added or subtracted again in the listeners, the defaults, addFilter and
        // showRange. Changing the range means changing both the max and that offset. For example,
        // max 59 with offset 40 gives ratings 40..99.
        seekMin.setMax(59);
        seekMax.setMax(59);
        seekMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Clamping from inside the listener calls it again with the clamped value, which
                // then passes the check. For example, if min is dragged to 50 while max is 30, it
                // snaps back to 30 and the label shows 70.
                if (seekBar.getProgress() > seekMax.getProgress()) {
                    seekBar.setProgress(seekMax.getProgress());
                }
                int textValue = 40 + seekBar.getProgress();
                textMin.setText(String.valueOf(textValue));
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
            public boolean onTouch(View v, MotionEvent event) {
                // Stops a scrolling parent from taking over a horizontal drag; returning false
                // still lets the seek bar handle the event itself.
                seekMin.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        seekMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirrors the min rule: max cannot go below min, so the two thumbs never cross.
                if (seekBar.getProgress() < seekMin.getProgress()) {
                    seekBar.setProgress(seekMin.getProgress());
                }
                int textValue = 40 + seekBar.getProgress();
                textMax.setText(String.valueOf(textValue));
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
            public boolean onTouch(View v, MotionEvent event) {
                seekMax.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        // The defaults cover the full range, 40 to 99. The labels are also written directly so
        // they are right even when the progress value does not change.
        seekMin.setProgress(0);
        textMin.setText(String.valueOf(40));
        seekMax.setProgress(59);
        textMax.setText(String.valueOf(99));
        setupButtons();
    }

    /**
     * Gives one arrow three listeners: a tap steps once, a long press starts repeating, and a
     * touch listener stops the repeat on release.
     */
    private void setupButton(ImageView button, boolean up, SeekBar seekBar) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (up) {
                    incrementProgress(seekBar);
                } else {
                    decrementProgress(seekBar);
                }
            }
        });
        button.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                currentSeekBar = seekBar;
                if (up) {
                    increasing = true;
                    decreasing = false;
                } else {
                    increasing = false;
                    decreasing = true;
                }
                // Starts the loop at once; each RepeatRunnable posts the next one itself.
                handler.post(new RepeatRunnable());
                return false;
            }
        });
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (up) {
                    // Either lifting the finger or a cancelled gesture ends the hold; returning
                    // false keeps tap and long-press detection working.
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (isIncreasing()) {
                            setIncreasing(false);
                        }
                    }
                } else {
                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (isDecreasing()) {
                            setDecreasing(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    private void setupButtons() {
        setupButton(imageMinUp, true, seekMin);
        setupButton(imageMinDown, false, seekMin);
        setupButton(imageMaxUp, true, seekMax);
        setupButton(imageMaxDown, false, seekMax);
    }

    /**
     * Ratings are rebuilt with the same offset of 40. For example, progress 10 and 45 give a
     * filter from "50" to "85". Nothing is added when no proxy has been bound.
     */
    @OnClick(R.id.button_add) void addFilter() {
        RatingRangeFilter filter = new RatingRangeFilter(String.valueOf(40 + seekMin.getProgress()), String.valueOf(40 + seekMax.getProgress()));
        if (null != proxyPresenter) {
            proxyPresenter.addItem(filter);
        }
    }

    @Override
    public void bind(RatingRangeLayoutProvider data, int position, ItemClickListener listener) {
        super.bind(data, position, listener);
        // When the listener is not a ProxyPresenter, the proxy from an earlier bind, if any, is
        // kept.
        if (listener instanceof ProxyPresenter) {
            proxyPresenter = (ProxyPresenter) listener;
            presenter.attach(proxyPresenter.getDelegate());
        }
        // Defaults are set before bindData, so any stored range the presenter applies through
        // showRange overrides them.
        setupSeekBars();
        presenter.bindData();
    }

    /**
     * Turns stored rating strings back into progress by subtracting 40; null or non-numeric input
     * falls back to the full-range defaults. SeekBar clamps progress to 0..59, so "30" becomes
     * progress 0 and shows 40. Min is set first, while max still holds its default of 59. Max is
     * set next, and its listener lifts it to min if it is lower. For example, "60" and "80" give
     * progress 20 and 40.
     */
    public void showRange(String strMin, String strMax) {
        if (null != strMin) {
            try {
                int initialMin = Integer.parseInt(strMin);
                int minProgress = initialMin - 40;
                seekMin.setProgress(minProgress);
            } catch (NumberFormatException e) {
                // No Initial
                seekMin.setProgress(0);
            }
        } else {
            seekMin.setProgress(0);
        }

        if (null != strMax) {
            try {
                int initialMax = Integer.parseInt(strMax);
                int maxProgress = initialMax - 40;
                seekMax.setProgress(maxProgress);
            } catch (NumberFormatException e) {
                seekMax.setProgress(59);
            }
        } else {
            seekMax.setProgress(59);
        }
    }

    /**
     * Steps one unit. At either end the seek bar clamps the value, so a held arrow keeps posting
     * but the progress stops changing; the change listeners still keep min from rising above max.
     */
    private void incrementProgress(SeekBar bar) {
        if (null == bar) { return; }
        int progress = bar.getProgress();
        bar.setProgress(progress + 1);
    }

    private void decrementProgress(SeekBar bar) {
        if (null == bar) { return; }
        int progress = bar.getProgress();
        bar.setProgress(progress - 1);
    }

    private boolean isIncreasing() {
        return increasing;
    }

    private void setIncreasing(boolean onOff) {
        increasing = onOff;
    }

    private boolean isDecreasing() {
        return decreasing;
    }

    private void setDecreasing(boolean onOff) {
        decreasing = onOff;
    }

    /**
     * Each run steps currentSeekBar once and schedules a new instance 50 ms later. When both flags
     * are false it posts nothing, which ends the loop. That is about 20 steps per second, so a
     * hold crosses the whole 59-step range in roughly three seconds.
     */
    class RepeatRunnable implements Runnable {
        @Override
        public void run() {
            if (isIncreasing()) {
                incrementProgress(currentSeekBar);
                handler.postDelayed(new RepeatRunnable(), 50);
            } else if (isDecreasing()) {
                decrementProgress(currentSeekBar);
                handler.postDelayed(new RepeatRunnable(), 50);
            }
        }
    }

}
