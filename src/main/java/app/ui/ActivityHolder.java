/*
 * Holds a FragmentActivity in a public field that callers may read or replace.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class ActivityHolder {
    public FragmentActivity activity;

    public ActivityHolder(FragmentActivity activity) {
        this.activity = activity;
    }
}
