package app.ui;

import android.content.DialogInterface;

/**
 * Closes the dialog and moves the owner to a new LoginFragment.
 */
final class NavigateDialogListener implements DialogInterface.OnClickListener {
	private LoginChecksumFragment owner;

	NavigateDialogListener(LoginChecksumFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.switchFragment(LoginFragment.newInstance());
	}
}
