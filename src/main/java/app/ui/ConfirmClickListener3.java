/*
 * Dialog button listener that passes the owner fragment's phone input text to its presenter and
 * then dismisses the dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    private FbPhoneCheckFragment owner;

    ConfirmClickListener3(FbPhoneCheckFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The text is read when the button is pressed, so it matches what the user last typed.
        owner.presenter.onValue(owner.phoneInput.editText.getText().toString());
        dialog.dismiss();
    }
}
