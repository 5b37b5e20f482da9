// Stand-in for Crashlytics' CrashlyticsCore: keeps the custom keys and user data; a disabled kit keeps nothing.
package com.crashlytics.android.core;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsCore {

    private final boolean disabled;
    private final Map<String, String> keys = new HashMap<String, String>();
    private String userIdentifier;
    private String userName;

    public CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public synchronized void setString(String key, String value) {
        if (!disabled) {
            keys.put(key, value);
        }
    }

    public void setInt(String key, int value) {
        setString(key, Integer.toString(value));
    }

    public synchronized void setUserIdentifier(String identifier) {
        if (!disabled) {
            userIdentifier = identifier;
        }
    }

    public synchronized void setUserName(String name) {
        if (!disabled) {
            userName = name;
        }
    }

    /** The custom keys set so far, each value as text. */
    public synchronized Map<String, String> getKeys() {
        return new HashMap<String, String>(keys);
    }

    public synchronized String getUserIdentifier() {
        return userIdentifier;
    }

    public synchronized String getUserName() {
        return userName;
    }
}
