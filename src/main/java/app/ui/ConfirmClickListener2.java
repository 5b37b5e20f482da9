package app.ui;

import android.content.DialogInterface;

/**
 * Retry on the wrong-code dialog: closes it and empties the code field for a new code.
 */
final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    private LoginAnimationListener owner;

    ConfirmClickListener2(LoginAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cleared after the dialog closes, so a new code is typed from scratch.
        this.owner.host.checksumEditText.editText.setText("");
    }
}
