/*
 * Click handler that opens the context menu of whichever view was tapped; the menu's contents come
 * from that view's own context-menu setup.
 */
package app.ui;

import android.view.View;

final class ContextMenuClickListener2 implements View.OnClickListener
{
    private ContextMenuHost owner;

    ContextMenuClickListener2(final ContextMenuHost contextMenuOwner)
    {
        this.owner = contextMenuOwner;
    }

    @Override
    public final void onClick(final View view)
    {
        view.showContextMenu();
    }
}
