/*
 * Marks a SearchDropdownLayout as animating while a show animation runs and clears the flag when
 * it ends; unlike HideAnimationListener, it changes no visibility.
 */
package app.ui;

import android.view.animation.Animation;

final class ShowStateAnimationListener implements Animation.AnimationListener
{
	private SearchDropdownLayout panel;

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		panel.animating = false;
	}

	@Override
	public final void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public final void onAnimationStart(Animation animation)
	{
		panel.animating = true;
	}

	ShowStateAnimationListener(SearchDropdownLayout panel)
	{
		this.panel = panel;
	}
}
