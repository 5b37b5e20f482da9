/*
 * Calls onBecameBackground on each lifecycle listener, but only if the owner is still both resumed
 * and started when this runs. It clears the owner's pending flag first.
 */
package app.ui;

import android.app.Activity;

final class ListenerNotifier implements Runnable {
    private Activity activity;
    private ActivityLifecycle owner;

    ListenerNotifier(final ActivityLifecycle activityLifecycle, final Activity activity) {
        this.owner = activityLifecycle;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(this.owner.resumed && this.owner.started) {
            ActivityLifecycle.setPending(this.owner, false);

            // notify all lifecycle listeners
            for(ActivityLifecycle.LifecycleListener listener : ActivityLifecycle.getListeners(this.owner)) {
                // A listener that throws is logged and skipped, so the remaining listeners are
                // still called.
                try {
                    listener.onBecameBackground(this.activity);
                } catch (Exception e) {
                    TrackingConfig.logError("Listener threw exception! ", e);
                }
            }
        }
    }
}
