/*
 * A floating action menu with three option buttons for the squad screen: formation, plus potential
 * and rating toggles whose on/off state lives in this view. Clicks reach the handlers through the
 * ButterKnife binding done in onFinishInflate. Each toggle flips its flag, swaps its button icon,
 * then notifies the OptionClickListener if one is set. onFinishInflate also installs the menu's
 * icon toggle animation, which shrinks the icon, swaps its drawable and grows it back.
 */
package com.syrovik.app.mvp.squad.options;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fcm.R;
import com.syrovik.app.App;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class SquadOptionsMenuView extends FloatingActionMenu {
    /**
     * Callbacks fire after the view updates its own state, so inside onPotentialToggled or
     * onRatingToggled the getters already return the new value.
     */
    public interface OptionClickListener {
        void onFormationSelected();
        void onPotentialToggled();
        void onRatingToggled();
    }

    @BindView(R.id.squad_options_potential)
    FloatingActionButton buttonPotential;

    @BindView(R.id.squad_options_rating)
    FloatingActionButton buttonRating;

    @BindView(R.id.squad_options_formation)
    FloatingActionButton buttonFormation;

    /**
     * Both start true, so the first click on either button turns it off and shows ic_toggle_off.
     */
    private boolean potentialEnabled = true;
    private boolean ratingEnabled = true;

    /**
     * Null until setOnOptionClickListener is called; the handlers check for it, so clicks before
     * then only change local state.
     */
    private OptionClickListener optionClickListener = null;

    public SquadOptionsMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    // Lets the SafeDK SDK observe touches on the menu
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("com.github.clans.fab", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick(R.id.squad_options_formation)
    void onFormation() {
        if (optionClickListener != null) {
            optionClickListener.onFormationSelected();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Never true; the menu is always measured normally
        if(1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @OnClick(R.id.squad_options_potential)
    void onPotential() {
        // Example: with the flag true, a click makes it false, sets ic_toggle_off, then calls
        // onPotentialToggled.
        potentialEnabled = !potentialEnabled;

        if (potentialEnabled) {
            buttonPotential.setImageDrawable(App.getDrawableById(R.drawable.ic_toggle_on));
        } else {
            buttonPotential.setImageDrawable(App.getDrawableById(R.drawable.ic_toggle_off));
        }

        if (optionClickListener != null) {
            optionClickListener.onPotentialToggled();
        }
    }

    @OnClick(R.id.squad_options_rating)
    void onRating() {
        ratingEnabled = !ratingEnabled;

        if (ratingEnabled) {
            buttonRating.setImageDrawable(App.getDrawableById(R.drawable.ic_toggle_on));
        } else {
            buttonRating.setImageDrawable(App.getDrawableById(R.drawable.ic_toggle_off));
        }

        if (optionClickListener != null) {
            optionClickListener.onRatingToggled();
        }
    }

    /**
     * Passing null stops notifications; the toggles still flip.
     */
    public void setOnOptionClickListener(OptionClickListener listener) {
        optionClickListener = listener;
    }

    public SquadOptionsMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Bound here, after inflation, because the three buttons are children from the layout and
        // do not exist while the constructor runs.
        ButterKnife.bind(this, this);
        setClosedOnTouchOutside(true);
        setupIconAnimation();
    }

    private void setupIconAnimation() {
        AnimatorSet set = new AnimatorSet();

        // Shrink phase: 50 ms from full size down to 0.2 on both axes.
        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The drawable is swapped as the grow phase starts, while the icon is at its
                // smallest. Which one is chosen depends on isOpened().
                getMenuIconView().setImageResource(isOpened() ? R.drawable.ic_close : R.drawable.ic_ellipsis_h);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        // The grow phase starts when scaleOutX ends, so a whole toggle takes 50 + 150 = 200 ms.
        // The overshoot interpolator with tension 2 makes each scale run past its end value before
        // settling.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        setIconToggleAnimatorSet(set);
    }

    public boolean isPotentialEnabled() {
        return potentialEnabled;
    }

    public boolean isRatingEnabled() {
        return ratingEnabled;
    }

    /**
     * Only the flag changes; the button icon stays as it is until the next click. Example: after
     * setPotential(false), a click sets it to true and shows ic_toggle_on.
     */
    public void setPotential(boolean isPotential) {
        potentialEnabled = isPotential;
    }

    public void setRating(boolean isRating) {
        ratingEnabled = isRating;
    }
}
