/*
 * Closes the phone-input dialog, then passes the phone field's current text to the callback.
 */
package app.ui;

import android.content.DialogInterface;

final class InputDialogListener implements DialogInterface.OnClickListener {
    private LoginFragment inputHolder;
    private StringListener callback;

    InputDialogListener(LoginFragment holder, StringListener listener) {
        this.inputHolder = holder;
        this.callback = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int w) {
        dialog.dismiss();

        // A null callback only dismisses the dialog. The text is still read after dismissal
        // because the field keeps its content.
        if (this.callback != null) {
            callback.onValue(this.inputHolder.phoneEditText.editText.getText().toString());
        }
    }
}
