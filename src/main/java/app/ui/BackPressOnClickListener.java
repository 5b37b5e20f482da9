/*
 * Dialog button listener that dismisses the clicked dialog, then sends a back press to the
 * activity of its ChangePasswordFragment.
 */
package app.ui;

import android.content.DialogInterface;

final class BackPressOnClickListener implements DialogInterface.OnClickListener {
	private ChangePasswordFragment host;
	BackPressOnClickListener(ChangePasswordFragment host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.host.hostActivity.onBackPressed();
	}
}
