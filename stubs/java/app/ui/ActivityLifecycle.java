// Stand-in for the AppsFlyer SDK's foreground tracker (Foreground), whose listener and background check the app's inlined SDK parts (ForegroundCallback, ListenerNotifier) use: no lifecycle is tracked here.
package app.ui;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycle {

    public interface LifecycleListener {
        void onBecameForeground(Activity activity);

        void onBecameBackground(Activity activity);
    }

    boolean resumed;
    boolean started;
    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<LifecycleListener>();

    static void setPending(ActivityLifecycle lifecycle, boolean foreground) {
        lifecycle.resumed = foreground;
    }

    static List<LifecycleListener> getListeners(ActivityLifecycle lifecycle) {
        return lifecycle.listeners;
    }
}
