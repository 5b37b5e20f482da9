// Replacement for DataDroid's UserAgentUtils: the app's default HTTP user agent.
package com.foxykeep.datadroid.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

public final class UserAgentUtils {

    private UserAgentUtils() {
    }

    /** For example "com.torlanix/1.0 (Linux; U; Android 15; en_US; Pixel Build/AP3A)". */
    public static String get(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Unknown version: the agent carries an empty one.
        }
        return context.getPackageName() + "/" + versionName + " (Linux; U; Android " + Build.VERSION.RELEASE + "; "
                + Locale.getDefault() + "; " + Build.MODEL + " Build/" + Build.ID + ")";
    }
}
