/*
 * Dialog button handler that finishes the HomeActivity it was built with, whichever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private HomeActivity activity;

    FinishOnClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
