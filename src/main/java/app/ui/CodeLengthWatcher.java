/*
 * Watches the code field of a LoginChecksumFragment and, on each change, shows either its disabled
 * button or its next button depending on the text length.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class CodeLengthWatcher implements TextWatcher {
    private LoginChecksumFragment owner;

    CodeLengthWatcher(LoginChecksumFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only a length of exactly 4 shows nextButton; an empty field, 3 characters or 5
        // characters all show disableButton instead.
        if (s.length() != 4) {
            this.owner.disableButton.setVisibility(View.VISIBLE);
            this.owner.nextButton.setVisibility(View.GONE);
        } else {
            this.owner.disableButton.setVisibility(View.GONE);
            this.owner.nextButton.setVisibility(View.VISIBLE);
        }
    }
}
