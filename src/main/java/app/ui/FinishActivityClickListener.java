/*
 * Dialog button listener that closes the whole activity hosting the settings fragment, not just
 * the dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityClickListener implements DialogInterface.OnClickListener {
    private MemberzoneSettingFragment fragment;

    FinishActivityClickListener(MemberzoneSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // getActivity() is read at click time, so the fragment must still be attached when the
        // button is pressed.
        fragment.getActivity().finish();
    }
}
