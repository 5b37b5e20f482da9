/*
 * Forwards each click on the view to ContextMenuHost.onActionClick, passing the host given at
 * construction.
 */
package app.ui;

import android.view.View;

final class ActionClickListener3 implements View.OnClickListener {
    private ContextMenuHost owner;

    @Override
    public final void onClick(View v) {
        ContextMenuHost.onActionClick(owner);
    }

    ActionClickListener3(ContextMenuHost host) {
        owner = host;
    }
}
