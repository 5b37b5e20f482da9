// Stand-in for the Crashlytics crash-reporting kit: keeps the keys and user data the app sets and writes logs to logcat; sends nothing.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    private static Crashlytics instance;

    public final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /** The instance last built, or an enabled one when none was. */
    public static synchronized Crashlytics getInstance() {
        if (instance == null) {
            instance = new Crashlytics(new CrashlyticsCore(false));
        }
        return instance;
    }

    /**
     * Writes to logcat, unlike Crashlytics, whose log(String) only records to the crash report.
     */
    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void setUserIdentifier(String identifier) {
        getInstance().core.setUserIdentifier(identifier);
    }

    public static void setUserName(String name) {
        getInstance().core.setUserName(name);
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public Crashlytics build() {
            synchronized (Crashlytics.class) {
                instance = new Crashlytics(new CrashlyticsCore(disabled));
                return instance;
            }
        }
    }
}
