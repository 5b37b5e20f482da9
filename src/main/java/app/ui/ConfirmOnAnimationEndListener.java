/*
 * Waits for an animation to end and then shows the stored message in a non-cancelable
 * confirm/cancel dialog on the owning login fragment's activity.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

final class ConfirmOnAnimationEndListener extends AnimatorListenerAdapter
{
	private BaseLoginFragment owner;
	private String message;

	ConfirmOnAnimationEndListener(BaseLoginFragment fragment,
			String message)
	{
		this.owner = fragment;
		this.message = message;
	}

	@Override
	public final void onAnimationEnd(Animator animation)
	{
		super.onAnimationEnd(animation);
		
		Context context = owner.activity;
		String message = this.message;
		DismissClickListener4 confirmLoginListener = new DismissClickListener4(this);
		// The empty title is skipped as blank. The cancel button has no listener, so it only
		// closes the dialog, while confirm goes to a DismissClickListener4 bound to this listener.
		CdnConfig.showMessageDialog(context, "", message,
				context.getString(R.string.login_process_confirm), confirmLoginListener,
				context.getString(R.string.login_process_cancel), null, null);
	}
}
