/*
 * Dialog button handler used by LoginHostActivity's back confirmation: it closes the dialog, then
 * puts a new content fragment from LoginHostActivity.createContentFragment into the fragment
 * container.
 */
package app.ui;

import android.content.DialogInterface;

public final class FragmentResetClickListener implements DialogInterface.OnClickListener {

    private LoginHostActivity activity;

    FragmentResetClickListener(LoginHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FragmentNavigator fragmentNavigator = FragmentNavigator.create();
        fragmentNavigator.containerId = R.id.fragment_container;
        fragmentNavigator.fragment = LoginHostActivity.createContentFragment(activity);
        fragmentNavigator.navigate(activity);
    }

}
