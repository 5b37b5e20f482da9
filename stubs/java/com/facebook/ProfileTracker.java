// Stand-in for the Facebook SDK's ProfileTracker: tracks from construction until stopTracking.
package com.facebook;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ProfileTracker {

    private static final CopyOnWriteArrayList<ProfileTracker> trackers = new CopyOnWriteArrayList<ProfileTracker>();

    public ProfileTracker() {
        trackers.add(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
        trackers.remove(this);
    }

    /**
     * Listeners run at once on the setter's thread, unlike the SDK's broadcast delivery.
     */
    static void notifyChanged(Profile oldProfile, Profile currentProfile) {
        for (ProfileTracker tracker : trackers) {
            tracker.onCurrentProfileChanged(oldProfile, currentProfile);
        }
    }
}
