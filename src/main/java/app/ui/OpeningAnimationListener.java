/*
 * The AddToCartActivity animating flag is set when the opening animation starts;
 * ClosingAnimationListener clears it when closing ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class OpeningAnimationListener extends AnimatorListenerAdapter {

    private AddToCartActivity activity;

    OpeningAnimationListener(AddToCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        activity.animating = true;
    }
}
