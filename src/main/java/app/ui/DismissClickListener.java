/*
 * Dialog button listener that hands its ConfirmDialogFragment to the static
 * ConfirmDialogFragment.saveStore.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener
        implements DialogInterface.OnClickListener {
    private ConfirmDialogFragment fragment;

    DismissClickListener(ConfirmDialogFragment f) {
        this.fragment = f;
    }

    /**
     * The dialog and the button index are ignored, so every button wired to this listener acts the
     * same.
     */
    public final void onClick(DialogInterface dialog, int which) {
        ConfirmDialogFragment.saveStore(fragment);
    }
}
