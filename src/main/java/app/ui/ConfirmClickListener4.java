package app.ui;

import android.content.DialogInterface;

/**
 * Confirm button of the login dialog: it closes the dialog, then reports the formatted phone
 * number.
 */
final class ConfirmClickListener4 implements DialogInterface.OnClickListener
{
    private LoginFragment fragment;

    ConfirmClickListener4(LoginFragment aThis)
    {
        this.fragment = aThis;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
        // Reads the text when the button is tapped, not when the dialog was built.
        this.fragment.showError2(PhoneNumberFormatter.format(this.fragment.phoneEditText.editText.getText().toString()));
    }
}
