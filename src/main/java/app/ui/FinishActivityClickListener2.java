/*
 * Dialog button listener that, whichever button was pressed, finishes the activity held in the
 * activity field of the given WelcomeLoginSubscriber; that field must be non-null at click time.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityClickListener2 implements DialogInterface.OnClickListener {
    private WelcomeLoginSubscriber fork;
    FinishActivityClickListener2(WelcomeLoginSubscriber appCompatActivity) {
        this.fork = appCompatActivity;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WelcomeLoginSubscriber welcomeLoginSubscriber = fork;
        welcomeLoginSubscriber.activity.finish();
    }
}
