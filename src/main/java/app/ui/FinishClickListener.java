/*
 * Dialog button listener that closes the activity hosting its ConfirmDialogFragment, whatever
 * button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishClickListener
        implements DialogInterface.OnClickListener {
    private ConfirmDialogFragment fragment;

    FinishClickListener(ConfirmDialogFragment f) {
        this.fragment = f;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // getActivity() returns null once the fragment is detached, and this call then throws
        // NullPointerException.
        this.fragment.getActivity().finish();
    }
}
