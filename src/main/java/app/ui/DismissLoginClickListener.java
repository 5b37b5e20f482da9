/*
 * Dialog button listener that closes the dialog, then has the stored LoginPasswordFragment switch
 * to a fresh LoginFragment.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissLoginClickListener implements DialogInterface.OnClickListener {
    private LoginPasswordFragment callback;

    DismissLoginClickListener(LoginPasswordFragment callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.callback.switchFragment(LoginFragment.newInstance());
    }
}
