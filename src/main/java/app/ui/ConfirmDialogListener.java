/*
 * Handles any dialog button by sending a keyed request built from the fragment's "bundle.id"
 * argument.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    private ECouponDetailFragment owner;

    ConfirmDialogListener(ECouponDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Bundle args = owner.getArguments();
        // If the key is absent, Bundle.getInt yields 0, so a request for id 0 is sent.
        final int id = args.getInt("bundle.id");
        owner.sendRequest(RequestFactory.newKeyedRequest(id));
    }
}
