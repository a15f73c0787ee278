/*
 * Lets the user pick a minimum and maximum from 0 to 99 with two SeekBars and up/down step
 * buttons, and sends the pair as a PlayerPotentialFilter when the add button is pressed. bind
 * takes the ProxyPresenter listener, gives its delegate to the PotentialPresenter, rebuilds the
 * bars and step buttons and then refreshes; setRange lets callers move both bars. Each bar's
 * change listener keeps the minimum at or below the maximum and copies the value into its label. A
 * long press on a step button starts a Handler loop that repeats the step every 50 ms until the
 * finger lifts.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.potential;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseViewHolder;

import com.fcm.R;

import potentialitem.PotentialModel;
import potentialitem.PotentialPresenter;

import app.listener.ProxyPresenter;

import app.list.ItemClickListener;

import app.filter2.PlayerPotentialFilter;

public class FilterPotentialViewHolder extends BaseViewHolder<PotentialModel> {

    private PotentialPresenter presenter = new PotentialPresenter();
    private ProxyPresenter listener;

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
    @BindView(R.id.image_max_up)
    ImageView imageMaxUp;
    @BindView(R.id.image_min_down)
    ImageView imageMinDown;
    @BindView(R.id.image_max_down)
    ImageView imageMaxDown;

    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;

    /**
     * Created with the Looper of the thread that builds the holder, so every auto-repeat step runs
     * on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Shared auto-repeat state: a long press makes at most one of the two true, and the touch
     * listener clears it on release, which is what ends AutoRepeatRunnable's loop.
     */
    private boolean increasing = false;
    private boolean decreasing = false;


    /**
     * The bar that the running auto-repeat steps; it is set on each long press and never cleared.
     */
    private SeekBar activeSeekBar;

    public FilterPotentialViewHolder(View itemView) {
        super(itemView);
        presenter.attachView(this);
    }

    /**
     * Gives both bars a 0..99 scale, installs their listeners, then resets them to the full range
     * 0..99. It runs on every bind, so any earlier range is dropped until something calls setRange
     * or moves the bars again.
     */
    private void setupSeekBars() {
        seekMin.setMax(99);
        seekMax.setMax(99);

        seekMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int seekValue, boolean fromUser) {
                // Setting progress inside the callback calls onProgressChanged again with the
                // clamped value, which then passes the check. Example: with max at 40, dragging
                // min to 55 snaps it back to 40 and the label shows 40.
                if (seekBar.getProgress() > seekMax.getProgress()) {
                    // Halt where seekbars are the same
                    seekBar.setProgress(seekMax.getProgress());
                }
                int seekMinVal = seekBar.getProgress() + 0;
                textMin.setText(String.valueOf(seekMinVal));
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
            public boolean onTouch(View view, MotionEvent event) {
                // Keeps the parent from taking over the drag; returning false leaves the SeekBar's
                // own touch handling in place.
                seekMin.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        seekMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int seekValue, boolean fromUser) {
                if (seekBar.getProgress() < seekMin.getProgress()) {
                    // Halt where seekbars are the same
                    seekBar.setProgress(seekMin.getProgress());
                }
                int seekMaxVal = seekBar.getProgress() + 0;
                textMax.setText(String.valueOf(seekMaxVal));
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
            public boolean onTouch(View view, MotionEvent event) {
                seekMax.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // The labels are set directly because onProgressChanged fires only when the progress
        // actually changes, so a bar already at 0 or 99 would otherwise keep a stale label.
        seekMin.setProgress(0);
        textMin.setText(String.valueOf(0));

        seekMax.setProgress(99);
        textMax.setText(String.valueOf(99));

        setupStepButtons();
    }

    /**
     * Each run makes one step and posts a fresh instance 50 ms later while its flag is still set;
     * once the touch listener clears the flags, the next run does nothing and the loop stops.
     * Holding for one second gives roughly twenty steps.
     */
    class AutoRepeatRunnable implements Runnable {

        @Override
        public void run() {
            if (increasing) {
                incrementBar(activeSeekBar);
                handler.postDelayed(new AutoRepeatRunnable(), 50);
            } else if (decreasing) {
                decrementBar(activeSeekBar);
                handler.postDelayed(new AutoRepeatRunnable(), 50);
            }
        }
    }

    /**
     * Wires one button to move a bar by one: a click steps once, a long press starts the repeat
     * loop, and ACTION_UP or ACTION_CANCEL ends it. SeekBar clamps steps at 0 and 99, and the
     * change listeners undo any step that would pass the other bar.
     */
    private void setupStepButton(ImageView btn, boolean increment, final SeekBar bar) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (increment) {
                    incrementBar(bar);
                } else {
                    decrementBar(bar);
                }
            }
        });
        btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                activeSeekBar = bar;
                if (increment) {
                    increasing = true;
                    decreasing = false;
                } else {
                    increasing = false;
                    decreasing = true;
                }
                // Continue until off
                handler.post(new AutoRepeatRunnable());
                return false;
            }
        });
        // Returns false so the button's own click and long-click detection still receives the
        // events.
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (increment) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (increasing) {
                            increasing = false;
                        }
                    }
                } else {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (decreasing) {
                            decreasing = false;
                        }
                    }

                }
                return false;
            }
        });
    }

    private void setupStepButtons() {
        setupStepButton(imageMinUp, true, seekMin);
        setupStepButton(imageMinDown, false, seekMin);
        setupStepButton(imageMaxUp, true, seekMax);
        setupStepButton(imageMaxDown, false, seekMax);
    }

    /**
     * Reads both bars as they stand; for example, 35 and 80 are sent as the strings "35" and "80".
     * Nothing is sent without a listener.
     */
    @OnClick(R.id.button_add)
    void addFilter() {
        PlayerPotentialFilter potentialFilter = new PlayerPotentialFilter(String.valueOf(0 + seekMin.getProgress()), String.valueOf(0 + seekMax.getProgress()));
        if (listener != null) {
            listener.addItem(potentialFilter);
        }
    }

    @Override
    public void bind(PotentialModel model, int position, ItemClickListener clickListener) {
        super.bind(model, position, clickListener);
        if (clickListener instanceof ProxyPresenter) {
            listener = (ProxyPresenter)clickListener;
            presenter.setModel(listener.getDelegate());
        }
        // The reset comes after setModel and before refresh, so any range the refresh applies
        // lands on freshly reset bars.
        setupSeekBars();

        presenter.refresh();
    }

    /**
     * A null or unparsable min falls back to 0, and a null or unparsable max to 99. Min is applied
     * before max, so a min above the current max is clamped to it: with max at 70, setRange("80",
     * "90") leaves min at 70 and max at 90. The labels update through the change listeners, and
     * values outside 0..99 are clamped by SeekBar.
     */
    public void setRange(String min, String max) {
        if (min != null) {
            try {
                int potentialMin = Integer.parseInt(min) - 0;
                seekMin.setProgress(potentialMin);
            } catch (NumberFormatException e) {
                seekMin.setProgress(0);
            }
        } else {
            seekMin.setProgress(0);
        }
        if (max != null) {
            try {
                int potentialMax = Integer.parseInt(max) - 0;
                seekMax.setProgress(potentialMax);
            } catch (NumberFormatException e) {
                seekMax.setProgress(99);
            }
        } else {
            seekMax.setProgress(99);
        }

    }

    /**
     * Moves the bar by one; the null check covers a call made before any long press has set
     * activeSeekBar.
     */
    private void decrementBar(SeekBar currentSeekBar) {
        if (currentSeekBar == null) return;
        currentSeekBar.setProgress(currentSeekBar.getProgress()-1);
    }

    private void incrementBar(SeekBar currentSeekBar) {
        if (currentSeekBar == null) return;
        currentSeekBar.setProgress(currentSeekBar.getProgress()+1);
    }

}
