/*
 * Dialog click handler that finishes the given ActivityDetailActivity for any button, ignoring the
 * dialog and button arguments.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener {
	private ActivityDetailActivity fragment;

	FinishDialogListener(ActivityDetailActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.fragment.finish();
	}
}
