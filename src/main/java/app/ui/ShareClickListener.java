package app.ui;

import android.view.View;

/**
 * A tap on the share action opens the context menu registered on it, which lists the share
 * targets.
 */
final class ShareClickListener implements View.OnClickListener {
    private ActivityDetailActivity activity;

    ShareClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The menu opens only if the activity registered this view with registerForContextMenu.
        this.activity.openContextMenu(view);
    }
}
