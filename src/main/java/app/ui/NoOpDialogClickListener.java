package app.ui;

import android.content.DialogInterface;

/**
 * Used where the dialog button only needs to close the dialog, which it does by itself; the owner
 * or callback it is made with is stored but never used.
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		/**
		 * Simply dismiss the dialog. No needs to code there.
		 */
	}

	NoOpDialogClickListener(HomeActivity homeActivity) {
		this.owner = homeActivity;
	}

	NoOpDialogClickListener(ThirdPartyLoginPresenter.ThirdPartyCallback callback) {
		this.callback = callback;
	}

	private HomeActivity owner;

	private ThirdPartyLoginPresenter.ThirdPartyCallback callback;
}
