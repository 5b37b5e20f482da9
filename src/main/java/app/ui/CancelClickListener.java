/*
 * Forwards a click to onCancelClick of the BottomButtonBar's cancelButton, which is read at click
 * time, not when the listener is built.
 */
package app.ui;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private BottomButtonBar dialog;

    CancelClickListener(BottomButtonBar dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.cancelButton.onCancelClick();
    }
}
