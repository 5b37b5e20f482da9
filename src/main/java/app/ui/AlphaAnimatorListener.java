/*
 * Keeps the fade handler's zoom-button layout shown while its alpha animation runs, and on cancel
 * puts it back fully opaque and visible.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

final class AlphaAnimatorListener implements Animator.AnimatorListener {
    private ProductWebViewActivity.AlphaFadeHandler handler;

    AlphaAnimatorListener(ProductWebViewActivity.AlphaFadeHandler handler) {
        this.handler = handler;
    }

    @Override public final void onAnimationStart(Animator animation) {
        this.handler.layout.setVisibility(View.VISIBLE);
    }

    @Override public final void onAnimationEnd(Animator animation) {}

    /**
     * Both fade directions share this listener, so cancelling either one snaps the layout back to
     * alpha 1 before any new fade starts.
     */
    @Override public final void onAnimationCancel(Animator animation) {
        this.handler.layout.setAlpha(1);
        this.handler.layout.setVisibility(View.VISIBLE);
    }

    @Override public final void onAnimationRepeat(Animator animation) {}
}
