/*
 * Dialog button handler whose click only dismisses the dialog; the login prompt uses it as its
 * confirm action.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissDialogListener5 implements DialogInterface.OnClickListener
{
    private LoginPromptAnimatorListener owner;

    DismissDialogListener5(LoginPromptAnimatorListener owner)
    {
        super();

        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface arg, int code)
    {
        arg.dismiss();
    }
}
