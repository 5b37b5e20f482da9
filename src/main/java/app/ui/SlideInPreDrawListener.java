package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

/**
 * Once the panel is measured, slides it up from below the screen while the overlay fades in,
 * the reverse of the slide-out on back.
 */
final class SlideInPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private AddToCartActivity activity;

    SlideInPreDrawListener(AddToCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so the animation starts only once, on the first draw after layout.
        activity.slidePanel.getViewTreeObserver().removeOnPreDrawListener(this);
        AnimatorSet animatorSet = new AnimatorSet();
        // The height is known only once measured; a 600 px panel starts 600 px lower and ends at
        // 0.
        ObjectAnimator slideAnimation = ObjectAnimator.ofFloat(activity.slidePanel, "translationY", activity.slidePanel.getHeight(), 0f);
        ObjectAnimator overlayAnimation = ObjectAnimator.ofFloat(activity.overlayView, "alpha", 0f, 1f);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.playTogether(slideAnimation, overlayAnimation);
        animatorSet.start();
        // true lets this frame draw.
        return true;
    }
}
