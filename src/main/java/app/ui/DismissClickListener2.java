/*
 * Dialog button listener for CartResponseCallback that keeps a reference to that callback; its
 * onClick body is empty.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener {
    private CartResponseCallback callback;

    DismissClickListener2(CartResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
