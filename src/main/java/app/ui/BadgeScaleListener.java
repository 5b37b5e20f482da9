/*
 * Turns each animator tick into the badge's scale on both axes, so the badge grows or shrinks
 * evenly.
 */
package app.ui;

import android.animation.ValueAnimator;

/**
 * Scales the badge to the animator's current value.
 */
final class BadgeScaleListener implements ValueAnimator.AnimatorUpdateListener {
    private BadgeAnimator badge;

    BadgeScaleListener(BadgeAnimator badge) {
        this.badge = badge;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The value is a Float because BadgeAnimator.setAnimation sets float values.
        float scale = (Float) animation.getAnimatedValue();
        this.badge.setScaleX(scale);
        this.badge.setScaleY(scale);
    }
}
