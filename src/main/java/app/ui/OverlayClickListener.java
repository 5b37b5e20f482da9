/*
 * Click handler on the AddToCartActivity overlay that resets the overlay's background color and
 * then performs a back press.
 */
package app.ui;

import android.view.View;

final class OverlayClickListener implements View.OnClickListener {
	private AddToCartActivity fragment;

	OverlayClickListener(AddToCartActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.overlayView.setBackgroundColor(0);
		this.fragment.onBackPressed();
	}
}
