/*
 * Completes the floating button's fade-out by setting the button GONE when the animation ends,
 * unless it was cancelled first; the flag is reset on each start.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideFabAnimatorListener extends AnimatorListenerAdapter {

    private SalePageActivity activity;

    private boolean cancelled;

    HideFabAnimatorListener(SalePageActivity salePageActivity) {
        this.activity = salePageActivity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.cancelled = false;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Animator calls onAnimationEnd after onAnimationCancel, so without this check a cancelled
        // fade would still hide the button.
        if (this.cancelled) {
            return;
        }
        this.activity.fabButton.setVisibility(View.GONE);
    }

}
