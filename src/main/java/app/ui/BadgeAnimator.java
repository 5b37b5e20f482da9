package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.TextView;

/**
 * The cart count badge; it grows in when the count is set and shrinks away when the cart is
 * emptied, scaling from animStart to animEnd.
 */
public class BadgeAnimator extends TextView {
    public static final float GROW_END = 1.0f;
    public static final float SHRINK_START = 1.0f;
    public static final float SHRINK_END = 0.0f;
    public static final long DEFAULT_DURATION = 300L;

    /**
     * The defaults grow the badge from 0 to full size in 300 ms with no delay or repeat.
     */
    public float animStart;
    public float animEnd = GROW_END;
    public Interpolator interpolator;
    public long animDelay;
    public int repeatCount;
    public long duration = DEFAULT_DURATION;
    /**
     * One animator per badge, reused for every run. Its scale listener is added once, in the
     * constructor.
     */
    public ValueAnimator animator = new ValueAnimator();

    public BadgeAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.animator.addUpdateListener(new BadgeScaleListener(this));
    }

    /**
     * Gives the animator the range, interpolator, delay, length and repeats last set.
     */
    public final void setAnimation() {
        this.animator.setFloatValues(this.animStart, this.animEnd);
        this.animator.setDuration(this.duration);
        this.animator.setRepeatCount(this.repeatCount);
        this.animator.setInterpolator(this.interpolator);
        this.animator.setStartDelay(this.animDelay);
    }
}
