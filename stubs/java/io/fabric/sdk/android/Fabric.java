// Stand-in for Fabric's entry point: keeps the context and the kits the app starts with; Crashlytics is already set up when its Builder builds it.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static Fabric singleton;

    private final Context context;
    private final Object[] kits;

    private Fabric(Context context, Object[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new Fabric(context.getApplicationContext() != null ? context.getApplicationContext() : context, kits);
        }
        return singleton;
    }
}
