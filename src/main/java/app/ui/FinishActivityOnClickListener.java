/*
 * Dialog button handler that finishes the activity hosting the given fragment, whichever button
 * was pressed.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Finish current host activity when dialog button clicked
 */
final class FinishActivityOnClickListener implements DialogInterface.OnClickListener {

	private MemberzoneSettingFragment fragment;

	FinishActivityOnClickListener(MemberzoneSettingFragment fr) {
		fragment = fr;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		fragment.getActivity().finish();
	}

}
