/*
 * Button handler for the API0007 message dialog: once the user acknowledges the message, it
 * reports success to the checkout fragment's load listener, or does nothing if the activity
 * supplied none.
 */
package app.ui;

import android.content.DialogInterface;

final class ReloadDialogClickListener
        implements DialogInterface.OnClickListener {
    private CheckoutSubscriber subscriber;

    ReloadDialogClickListener(CheckoutSubscriber checkoutSubscriber) {
        this.subscriber = checkoutSubscriber;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.subscriber.retryCallbackOwner.fragment.checkoutListener != null) {
            this.subscriber.retryCallbackOwner.fragment.checkoutListener.onSuccess();
        }
    }
}
