/*
 * Dialog button handler that dismisses the dialog for whichever button was pressed and does
 * nothing else.
 */
package app.ui;

import android.content.DialogInterface;

final class FacebookConfirmListener implements DialogInterface.OnClickListener {
	private ContentClickListener owner;

	FacebookConfirmListener(ContentClickListener host) {
		owner = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
