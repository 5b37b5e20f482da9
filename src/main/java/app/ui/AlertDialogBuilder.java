package app.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Queues a fragment into the main content of the activity; a cancelable one goes on the back
 * stack, so Back returns to the screen before it.
 */
public final class AlertDialogBuilder implements PendingAction {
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

    @Override
    public final void execute() {
        // setFragment must have been called first.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_content, fragment);
        if (cancelable) {
            // Without this entry, Back does not undo the replacement.
            transaction.addToBackStack(null);
        }
        // Still commits after the activity has saved its state, but the change is lost if the
        // activity is then restored.
        transaction.commitAllowingStateLoss();
    }
}
