/*
 * Dialog button handler that closes the dialog and then asks the login fragment's presenter to
 * open a section for the phone number stored on that fragment.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmDialogListener2 implements DialogInterface
        .OnClickListener
{
    private LoginPasswordFragment owner;

    ConfirmDialogListener2(final LoginPasswordFragment dialogOwner)
    {
        this.owner = dialogOwner;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n)
    {
        dialogInterface.dismiss();
        LoginPasswordFragment.getPresenter(owner).openSection(owner.phoneNumber);
    }
}
