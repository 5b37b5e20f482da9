/*
 * Holds the extra keys for a redirect; getRedirectClass reads back the Class stored under
 * activityExtra, so the intent must carry extras.
 */
package app.ui;

import android.content.Intent;

public final class RedirectIntents {
    public static String activityExtra = "com.torlanix.redirect.activity";
    public static String hasParentExtra = "com.torlanix.redirect.hasparent";
    public Intent intent;

    public static Class<?> getRedirectClass(Intent intent) {
        return (Class) intent.getExtras().get(activityExtra);
    }
}
