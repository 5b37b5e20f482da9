package app.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener that calls onSuccess on the checkout fragment's checkoutListener; it does
 * nothing when no listener is set.
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
    private CartResponseCallback callback;

    RetryClickListener(CartResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(this.callback.fragment.checkoutListener != null) {
            this.callback.fragment.checkoutListener.onSuccess();
        }

    }
}
