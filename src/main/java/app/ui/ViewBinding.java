/*
 * Pairs a PresenterHost with an Activity in package-visible fields and has no behavior of its own.
 */
package app.ui;

import android.app.Activity;

public final class ViewBinding {
    PresenterHost presenter;
    Activity activity;

    public ViewBinding(PresenterHost presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }
}
