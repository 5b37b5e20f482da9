/*
 * Dialog button listener that dismisses its dialog for any button; it holds the password hint
 * animator listener passed to it.
 */
package app.ui;

import android.content.DialogInterface;

final class OwnerDismissClickListener implements DialogInterface.OnClickListener
{
    private PasswordHintAnimatorListener owner;

    OwnerDismissClickListener( PasswordHintAnimatorListener passwordHintAnimatorListener )
    {
        this.owner = passwordHintAnimatorListener;
    }

    @Override
    public final void onClick( DialogInterface dialogInterface, int i )
    {
        dialogInterface.dismiss();
    }

}
