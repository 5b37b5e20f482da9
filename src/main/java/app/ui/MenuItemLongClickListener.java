/*
 * Long-press handler that sets the fragment's deviceInfoShown flag, then runs the same handler a
 * menu selection would.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

final class MenuItemLongClickListener
        implements View.OnLongClickListener {
    private ShopInfoFragment owner;
    private MenuItem menuItem;

    MenuItemLongClickListener(ShopInfoFragment activity, MenuItem item) {
        this.owner = activity;
        this.menuItem = item;
    }

    public final boolean onLongClick(View v) {
        // Set first so onOptionsItemSelected can see the flag for this call.
        this.owner.deviceInfoShown = true;
        owner.onOptionsItemSelected(menuItem);
        // Returning true marks the long click as consumed.
        return true;
    }
}
