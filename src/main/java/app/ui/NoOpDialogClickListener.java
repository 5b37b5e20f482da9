package app.ui;

import android.content.DialogInterface;

/**
 * Used where the dialog button only needs to close the dialog, which it does by itself.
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

	private HomeActivity owner;
}
