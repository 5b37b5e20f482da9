/*
 * Tracks a hide animation on a SearchDropdownLayout. It marks the panel as animating while the
 * animation runs. When it ends, the listener hides the panel, stops it from taking clicks and
 * notifies the optional DismissListener.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener
{
	private SearchDropdownLayout panel;
	private SearchDropdownLayout.DismissListener onHidden;

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The flag is cleared before the callback, so a DismissListener that checks the panel sees
		// it as idle.
		panel.animating = false;
		panel.setVisibility(View.GONE);
		// With GONE and not clickable, the hidden panel takes no space and receives no taps.
		panel.setClickable(false);

		if (onHidden != null) {
			onHidden.onDismissed();
		}

		if (panel.contentView instanceof Refreshable) {
			View view = panel.contentView;
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
	}

	HideAnimationListener(SearchDropdownLayout panel, SearchDropdownLayout.DismissListener onHidden)
	{
		this.panel = panel;
		this.onHidden = onHidden;
	}
}
