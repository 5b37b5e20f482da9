/*
 * When an animation ends, shows a message dialog in the host fragment's activity. The dialog has
 * an empty title, the given message, and confirm and cancel labels from resources. Confirm only
 * dismisses the dialog; the cancel and dismiss listeners are passed as null.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;

final class LoginPromptAnimatorListener extends AnimatorListenerAdapter
{
    private LoginPasswordFragment host;
    private String message;

    LoginPromptAnimatorListener(LoginPasswordFragment host, String message)
    {
        super();

        this.host = host;
        this.message = message;
    }

    @Override
    public final void onAnimationEnd(Animator arg)
    {
        super.onAnimationEnd(arg);
        Context context = this.host.activity;
        String message = this.message;
        // The listener receives this object as its owner, but its click just closes the dialog.
        DialogInterface.OnClickListener onConfirmListener = new DismissDialogListener5(this);
        DialogInterface.OnClickListener onCancelListener = null;
        DialogInterface.OnCancelListener onDismissListener = null;
        String title = "";

        String posStr = context.getString(R.string.login_process_confirm);
        String negStr = context.getString(R.string.login_process_cancel);

        CdnConfig.showMessageDialog(context, title, message, posStr, onConfirmListener, negStr, onCancelListener, onDismissListener);
    }
}
