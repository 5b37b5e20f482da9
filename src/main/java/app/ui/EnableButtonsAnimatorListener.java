/*
 * Re-enables the section's two buttons when an animation ends.
 */
package app.ui;

import android.animation.Animator;

final class EnableButtonsAnimatorListener implements Animator.AnimatorListener {
    private ExpandableSection host;

    EnableButtonsAnimatorListener(ExpandableSection host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Buttons are re-enabled only if both references exist. If either is null, neither one is
        // changed.
        if (this.host.firstButton != null && this.host.secondButton != null) {
            this.host.firstButton.setEnabled(true);
            this.host.secondButton.setEnabled(true);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
