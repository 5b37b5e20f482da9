/*
 * Dialog button listener for the login password screen that dismisses its dialog whatever button
 * index it is given.
 */
package app.ui;

import android.content.DialogInterface;

final class OwnerDialogDismissListener implements DialogInterface.OnClickListener
{
    private LoginPasswordFragment owner;

    OwnerDialogDismissListener( LoginPasswordFragment owner )
    {
        this.owner = owner;
    }

    @Override
    public final void onClick( DialogInterface dialogInterface, int i )
    {
        dialogInterface.dismiss();
    }
}
