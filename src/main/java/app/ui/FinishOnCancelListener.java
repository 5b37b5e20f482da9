/*
 * Cancel listener that finishes the home activity whenever the dialog is cancelled, for example
 * with the back key.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    private HomeActivity activity;

    FinishOnCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
