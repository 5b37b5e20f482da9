// Stand-in for Fabric's Onboarding kit: what the app's Crashlytics settings code reads from it, the context.
package io.fabric.sdk.android;

import android.content.Context;

public class Onboarding {

    private final Context context;

    public Onboarding(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
