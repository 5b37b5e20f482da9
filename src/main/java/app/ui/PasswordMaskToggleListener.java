/*
 * Toggles masking of ChangePasswordFragment's password field on click.
 */
package app.ui;

import android.text.InputType;
import android.view.View;

final class PasswordMaskToggleListener implements View.OnClickListener {

    private ChangePasswordFragment holder;

    PasswordMaskToggleListener(ChangePasswordFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AnimatedInputLayout passwordInput = this.holder.passwordInput;
        // A text password type (1 | 128 = 129) or the value 18 counts as masked, so the field is
        // unmasked; any other type gets masked.
        if (passwordInput.inputType == ( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || passwordInput.inputType == 18) {
            this.holder.passwordInput.setTextNoMask();
        } else {
            this.holder.passwordInput.setTextMask();
        }
    }

}
