// Stand-in for Play services' GoogleAnalytics: makes Trackers that keep their hits; nothing is dispatched.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** Hits are never dispatched here, so a dry run changes nothing. */
    public void setDryRun(boolean dryRun) {
    }

    /** Hits are never dispatched here, so the period changes nothing. */
    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
