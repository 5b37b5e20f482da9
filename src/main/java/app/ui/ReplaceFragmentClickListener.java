/*
 * Dialog button handler that closes the dialog, then asks the owning LoginChecksumFragment to
 * switch to a new LoginFragment.
 */
package app.ui;

import android.content.DialogInterface;

final class ReplaceFragmentClickListener implements DialogInterface.OnClickListener {

    private LoginChecksumFragment owner;

    ReplaceFragmentClickListener(LoginChecksumFragment paramLoginFragment) {
        this.owner = paramLoginFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        this.owner.switchFragment(LoginFragment.newInstance());
    }
}
