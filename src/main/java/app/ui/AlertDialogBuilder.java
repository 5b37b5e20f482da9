package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Puts a fragment in the main screen's content frame; when cancelable, back returns to what was
 * shown before. AppHelper.runAndExecutePending runs it.
 */
public final class AlertDialogBuilder {
    private FragmentActivity activity;
    private Fragment fragment;
    private boolean cancelable;

    public AlertDialogBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public final AlertDialogBuilder setFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public final AlertDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public final void execute() {
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.fragment = fragment;
        navigator.containerId = R.id.left_menu_fragment_content_frame;
        navigator.addToBackStack = cancelable;
        navigator.navigate(activity);
    }
}
