// Replacement for DataDroid's log class (this fork's name for it): logs request failures when logging is on.
package com.foxykeep.datadroid.util;

import android.util.Log;

public final class NineYiLog {

    private static volatile boolean isLoggable = false;

    private NineYiLog() {
    }

    public static void setIsLoggable(boolean loggable) {
        isLoggable = loggable;
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (isLoggable) {
            Log.e(tag, message, throwable);
        }
    }
}
