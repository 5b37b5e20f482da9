/*
 * Text watcher that forces the coupon dialog's input field to upper case after each edit.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class UpperCaseTextWatcher implements TextWatcher {
    private CouponRequestFragment.CouponRequestDialog editor;

    UpperCaseTextWatcher(CouponRequestFragment.CouponRequestDialog editorHolder) {
        this.editor = editorHolder;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Text is replaced only when it differs from its upper-case form. If this watcher is on
        // inputField, setText re-enters it, and this check then stops the loop. For example, "ab1"
        // becomes "AB1" with the cursor at 3, the end.
        if (!editable.toString().toUpperCase().equals(editable.toString())) {
            this.editor.inputField.setText(editable.toString().toUpperCase());
            this.editor.inputField.setSelection(editable.length());
        }
    }
}
