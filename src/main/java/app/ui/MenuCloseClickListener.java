/*
 * Close-menu handler that finishes the owner's context when it is an Activity and otherwise does
 * nothing.
 */
package app.ui;

import android.app.Activity;
import android.view.MenuItem;

final class MenuCloseClickListener implements MenuItem.OnMenuItemClickListener {

    private ToolbarMenuHolder owner;

    MenuCloseClickListener(ToolbarMenuHolder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AppHelper.noOp();
        if (owner.context instanceof Activity) {
            ((Activity) owner.context).finish();
        }
        // Returning false leaves the click unconsumed, so the normal menu-selection handling still
        // runs.
        return false;
    }
}
