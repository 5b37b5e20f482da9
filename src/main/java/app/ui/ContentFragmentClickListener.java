/*
 * Handles a click as a back action: the container fragment may consume it via BackPressHandler;
 * otherwise the activity's default back handling runs.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.view.View;

final class ContentFragmentClickListener implements View.OnClickListener {

    private ActivityDetailActivity owner;

    ContentFragmentClickListener(ActivityDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment = this.owner.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A fragment that is present must implement BackPressHandler, or the cast throws.
        if (fragment == null || !BackPressHandler.class.cast(fragment).handleBackPress()) {
            ActivityDetailActivity.callSuperBackPressed(this.owner);
        }
    }

}
