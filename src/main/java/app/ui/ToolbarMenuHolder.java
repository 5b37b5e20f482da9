/*
 * Wraps the toolbar menu and wires its action_close item to MenuCloseClickListener, keeping the
 * LoginHostActivity as the context so that the listener can finish it.
 */
package app.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public final class ToolbarMenuHolder extends ActionMenuWrapper {

    Context context;
    MenuItem menuItem;

    public ToolbarMenuHolder(LoginHostActivity activity, Menu menu) {
        super(menu);
        this.context = activity;
        // The menu must already contain action_close; otherwise findItem returns null and the next
        // line throws.
        this.menuItem = menu.findItem(R.id.action_close);
        this.menuItem.setOnMenuItemClickListener(new MenuCloseClickListener(this));
    }
}
