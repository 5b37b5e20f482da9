/*
 * Dialog button listener that only dismisses its dialog, whichever button index was pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
	private LoginHostActivity dialog;

	DismissDialogListener2(LoginHostActivity activity) {
		dialog = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
