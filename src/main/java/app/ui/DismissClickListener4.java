/*
 * Dialog button listener whose only action is to dismiss the clicked dialog, whichever button
 * index is passed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener4 implements DialogInterface.OnClickListener {
    private ConfirmOnAnimationEndListener owner;

    DismissClickListener4(ConfirmOnAnimationEndListener confirmOnAnimationEndListener) {
        this.owner = confirmOnAnimationEndListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
