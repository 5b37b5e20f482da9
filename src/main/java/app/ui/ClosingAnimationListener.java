/*
 * When the animation ends, AddToCartActivity's animating flag is cleared and the activity
 * finishes; OpeningAnimationListener sets the same flag.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ClosingAnimationListener extends AnimatorListenerAdapter {

    private AddToCartActivity activity;

    ClosingAnimationListener(AddToCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.animating = false;
        activity.finish();
    }
}
