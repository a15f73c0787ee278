/*
 * Lets the user pick an age range with two seek bars, each with up and down arrow buttons, and
 * adds it as a PlayerAgeFilter. bind stores the ProxyPresenter, attaches a FilterAgeBinder to its
 * delegate, resets the bars and listeners, then binds the data; setRange loads a saved range back
 * into the bars. The change listeners keep min at or below max and mirror each bar into its text.
 * Arrow taps step one unit, and long presses repeat every 50 ms through a shared handler and
 * flags.
 */
package com.syrovik.app.mvp.search_and_filters.filter.list.items.age;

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

import app.ui.base.BaseViewHolder;

import filter.FilterAgeItem;

import app.filter2.PlayerAgeFilter;

import app.list.ItemClickListener;

import app.listener.ProxyPresenter;

import filter.FilterAgeBinder;

public class FilterAgeViewHolder extends BaseViewHolder<FilterAgeItem> {
    @BindView(R.id.filter_item_expanded)
    ViewGroup layoutMain;
    @BindView(R.id.seek_age_min)
    SeekBar seekMin;
    @BindView(R.id.seek_age_max)
    SeekBar seekMax;
    @BindView(R.id.text_age_max)
    TextView textMax;
    @BindView(R.id.text_age_min)
    TextView textMin;

    @BindView(R.id.image_min_up)
    ImageView imageMinUp;
    @BindView(R.id.image_min_down)
    ImageView imageMinDown;
    @BindView(R.id.image_max_up)
    ImageView imageMaxUp;
    @BindView(R.id.image_max_down)
    ImageView imageMaxDown;

    private ProxyPresenter listener;
    /**
     * Bound to the looper of the thread that constructs the holder, and it schedules the repeated
     * steps of a long press.
     */
    private Handler handler = new Handler();
    /**
     * The bar that the current long press is stepping. Each long press sets it, and repeatRunnable
     * reads it.
     */
    private SeekBar currentSeekBar;

    /**
     * After a long press at most one flag is true; releasing or cancelling the touch clears it,
     * which ends the repeat loop.
     */
    private boolean incrementing = false;
    private boolean decrementing = false;

    private FilterAgeBinder presenter = new FilterAgeBinder();

    public FilterAgeViewHolder(View itemView) {
        super(itemView);
        presenter.setViewHolder(this);
    }

    // Seek bar progress 0..35 stands for ages 15..50.
    private void setupSeekBars() {
        seekMin.setMax(35);
        seekMax.setMax(35);

        seekMin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps min at or below max: dragging min to 20 while max sits at 12 snaps it back
                // to 12, and the nested callback then shows 15 + 12 = 27.
                if (seekBar.getProgress() > seekMax.getProgress()) {
                    seekBar.setProgress(seekMax.getProgress());
                }
                int value = 15 + seekBar.getProgress();
                textMin.setText(String.valueOf(value));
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
                // Stops the enclosing scrolling parent from taking over the gesture, so drags
                // reach the bar; returning false lets the bar still handle the touch.
                seekMin.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        seekMax.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Mirror of the min rule: max cannot fall below min, so the two thumbs never
                // cross.
                if (seekBar.getProgress() < seekMin.getProgress()) {
                    seekBar.setProgress(seekMin.getProgress());
                }
                int value = 15 + seekBar.getProgress();
                textMax.setText(String.valueOf(value));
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

        // The texts are written directly because setProgress does not fire the change callback
        // when the progress is already at that value, as with a fresh bar at 0.
        seekMin.setProgress(0);
        textMin.setText(String.valueOf(15));

        seekMax.setProgress(35);
        textMax.setText(String.valueOf(50));

        // Listeners are reattached on every bind, replacing those of the previous bind.
        setupRepeatButtons();
    }

    /**
     * A tap moves the bar one step. A long press starts repeatRunnable on this bar, and the touch
     * listener ends it on ACTION_UP or ACTION_CANCEL. The touch and long-click listeners return
     * false and leave the event unconsumed.
     */
    private void setupRepeatButton(ImageView button, final boolean isUp, final SeekBar seekBar) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUp) {
                    stepUp(seekBar);
                } else {
                    stepDown(seekBar);
                }
            }
        });
        button.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                currentSeekBar = seekBar;
                if (isUp) {
                    incrementing = true;
                    decrementing = false;
                } else {
                    incrementing = false;
                    decrementing = true;
                }
                // Posting rather than calling run directly makes the first step happen on a later
                // pass of the handler's looper.
                handler.post(repeatRunnable);
                return false;
            }
        });
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isUp) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (incrementing) {
                            incrementing = false;
                        }
                    }
                } else {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (decrementing) {
                            decrementing = false;
                        }
                    }
                }
                return false;
            }
        });
    }

    private void setupRepeatButtons() {
        setupRepeatButton(imageMinUp, true, seekMin);
        setupRepeatButton(imageMinDown, false, seekMin);
        setupRepeatButton(imageMaxUp, true, seekMax);
        setupRepeatButton(imageMaxDown, false, seekMax);
    }

    /**
     * Steps currentSeekBar once, then reposts itself 50 ms later while its flag stays set. Once
     * both flags are false it posts nothing, and the loop stops. Steps past 0 or 35 change
     * nothing, because SeekBar clamps progress to its range.
     */
    private Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (incrementing) {
                stepUp(currentSeekBar);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        repeatRunnable.run();
                    }
                }, 50);
            } else if (decrementing) {
                stepDown(currentSeekBar);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        repeatRunnable.run();
                    }
                }, 50);
            }
        }
    };


    @OnClick(R.id.button_add)
    void addFilter() {
        // Turns progress back into ages by adding 15: progress 5 and 20 become the strings "20"
        // and "35". Without a ProxyPresenter from bind, the tap is dropped.
        PlayerAgeFilter ageFilter = new PlayerAgeFilter(
                String.valueOf(seekMin.getProgress() + 15),
                String.valueOf(seekMax.getProgress() + 15)
        );
        if (listener != null) {
            listener.addItem(ageFilter);
        }
    }

    @Override
    public void bind(FilterAgeItem t, int position, ItemClickListener clickListener) {
        super.bind(t, position, clickListener);
        if (clickListener instanceof ProxyPresenter) {
            listener = (ProxyPresenter) clickListener;
            presenter.attach(listener.getDelegate());
        }
        // Bars are reset to the full range before presenter.bindData(), so anything it loads
        // through setRange replaces the defaults.
        setupSeekBars();
        presenter.bindData();
    }

    /**
     * Inverse of the +15 mapping, so "20" becomes progress 5. Null or non-numeric input falls back
     * to the end of the range, 0 for min and 35 for max. Min is applied first, so min "40" with
     * max "30" gives progress 25 and then 15, which the max listener raises to 25.
     */
    public void setRange(String min, String max) {

        if (min != null) {
            try {
                int value = Integer.parseInt(min);
                seekMin.setProgress(value - 15);
            } catch (NumberFormatException e) {
                seekMin.setProgress(0);
            }
        } else {
            seekMin.setProgress(0);
        }

        if (max != null) {
            try {
                int value = Integer.parseInt(max);
                seekMax.setProgress(value - 15);
            } catch (NumberFormatException e) {
                seekMax.setProgress(35);
            }
        } else {
            seekMax.setProgress(35);
        }

    }

    private void stepUp(SeekBar seekBar) {
        // A null bar makes this a no-op; currentSeekBar starts out null.
        if (seekBar == null) {
            return;
        }
        seekBar.setProgress(seekBar.getProgress() + 1);
    }

    private void stepDown(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        seekBar.setProgress(seekBar.getProgress() - 1);
    }
}
