/*
 * Dialog click handler that turns any button press into a back press on the activity holding the
 * given ContextMenuHost.
 */
package app.ui;

import android.content.DialogInterface;

final class CouponDialogBackListener implements DialogInterface.OnClickListener {
	private ContextMenuHost fragment;

	CouponDialogBackListener(ContextMenuHost fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.fragment.getActivity().onBackPressed();
	}
}
