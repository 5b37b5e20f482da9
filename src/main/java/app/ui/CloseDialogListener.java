/*
 * Dialog button listener created with a LoginChecksumFragment; a click on any button simply
 * dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
	private LoginChecksumFragment owner;

	CloseDialogListener(LoginChecksumFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
