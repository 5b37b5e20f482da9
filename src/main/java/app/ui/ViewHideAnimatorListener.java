/*
 * Sets the host's back button to GONE once the hide animation ends. A GONE view takes no layout
 * space and gets no touches.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hide view which is animating to hide already
 */
final class ViewHideAnimatorListener extends AnimatorListenerAdapter {

	private ProductPlusAdapter owner;

	ViewHideAnimatorListener(ProductPlusAdapter host) {
		this.owner = host;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		owner.backButton.setVisibility(View.GONE);
	}

}
