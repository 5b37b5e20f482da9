// Stand-in for the Facebook SDK's AccessTokenTracker: tracks from construction until stopTracking.
package com.facebook;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AccessTokenTracker {

    private static final CopyOnWriteArrayList<AccessTokenTracker> trackers = new CopyOnWriteArrayList<AccessTokenTracker>();

    public AccessTokenTracker() {
        trackers.add(this);
    }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void stopTracking() {
        trackers.remove(this);
    }

    /**
     * Listeners run at once on the setter's thread, not through the SDK's local broadcast.
     */
    static void notifyChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
        for (AccessTokenTracker tracker : trackers) {
            tracker.onCurrentAccessTokenChanged(oldAccessToken, currentAccessToken);
        }
    }
}
