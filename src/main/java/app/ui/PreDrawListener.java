/*
 * Runs before the first draw to slide the owner's panel up from below while its overlay fades in.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	private AddToCartActivity owner;

	PreDrawListener(AddToCartActivity activity) {
		owner = activity;
	}

	@Override
	public final boolean onPreDraw() {
		// Removed first so the animation starts only on the first pre-draw, not on every frame.
		owner.slidePanel.getViewTreeObserver().removeOnPreDrawListener(this);

		AnimatorSet set = new AnimatorSet();
		set.setDuration(350);
		set.setInterpolator(new DecelerateInterpolator());
		// Moves the panel down by its own height before this frame is drawn, so it never shows at
		// its final place first.
		owner.slidePanel.setTranslationY(owner.slidePanel.getHeight());
		ObjectAnimator slideAnim = ObjectAnimator.ofFloat(owner.slidePanel, "translationY", owner.slidePanel.getHeight(), 0);
		// The keyframes 0, 0, 0, 1 keep the overlay transparent for the first two thirds of the
		// animation's progress, then fade it in.
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(owner.overlayView, "alpha", 0.0f, 0.0f, 0.0f, 1.0f);
		set.playTogether(slideAnim, alphaAnim);
		set.start();

		return true;
	}
}
