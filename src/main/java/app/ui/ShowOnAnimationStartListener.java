/*
 * Makes the fragment's verifyBoard visible as soon as the slide started by
 * SmsNotReceivedClickListener begins, reaching the fragment through that listener's owner.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ShowOnAnimationStartListener extends AnimatorListenerAdapter {
	private SmsNotReceivedClickListener owner;

	ShowOnAnimationStartListener(SmsNotReceivedClickListener smsNotReceivedClickListener) {
		this.owner = smsNotReceivedClickListener;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		this.owner.owner.verifyBoard.setVisibility(View.VISIBLE);
	}
}
