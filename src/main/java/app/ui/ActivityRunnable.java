/*
 * Deferred task that, when run, passes the host's activity to
 * WelcomePageActivity.handleLaunchIntent; the activity is read at run time, not at construction.
 */
package app.ui;

import com.torlanix.WelcomePageActivity;

final class ActivityRunnable implements Runnable {
    private DeferredAppLinkHandler host;

    ActivityRunnable(DeferredAppLinkHandler deferredAppLinkHandler) {
        this.host = deferredAppLinkHandler;
    }

    @Override
    public final void run() {
        WelcomePageActivity.handleLaunchIntent(this.host.activity);
    }
}
