/*
 * Completes the hide animation of an expandable section by making the panel invisible and moving
 * its container down by the panel's height.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.RelativeLayout;

final class HideAnimatorListener implements Animator.AnimatorListener {
    private ExpandableSection host;

    HideAnimatorListener(ExpandableSection host) {
        this.host = host;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.host.panelView != null) {
            this.host.panelView.setVisibility(View.INVISIBLE);
            // The cast requires the container to sit inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) host.container.getLayoutParams();
            // A negative bottom margin equal to the panel's height pushes it out of view. For
            // example, a 200 px panel gives a margin of -200.
            params.bottomMargin = -host.panelView.getHeight();
            this.host.container.setLayoutParams(params);
            this.host.firstButton.setEnabled(true);
            this.host.secondButton.setEnabled(true);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}

    @Override
    public final void onAnimationRepeat(Animator animation) {}
}
