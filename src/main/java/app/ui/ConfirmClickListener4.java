package app.ui;

import android.content.DialogInterface;

/**
 * Confirm button of the register question: it closes the dialog, then asks the register request
 * for the typed phone number.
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
        this.fragment.phoneHelper.onValue(this.fragment.phoneEditText.editText.getText().toString());
    }
}
