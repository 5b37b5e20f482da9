/*
 * Dialog click handler that dismisses the dialog for any button without calling back into the
 * stored ContentClickListener.
 */
package app.ui;

import android.content.DialogInterface;

final class ThirdPartyConfirmListener implements DialogInterface.OnClickListener {
	private ContentClickListener fragment;

	ThirdPartyConfirmListener(ContentClickListener fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
