/*
 * Dialog button listener whose only effect is to dismiss the dialog whose button was clicked.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogDismissListener3 implements DialogInterface.OnClickListener {
	DialogDismissListener3(ChangePasswordFragment host) {
		this.host = host;
	}

	private ChangePasswordFragment host;
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
