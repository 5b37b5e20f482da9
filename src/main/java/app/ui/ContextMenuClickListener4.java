/*
 * Opens the clicked view's context menu on a plain tap rather than waiting for a long press.
 */
package app.ui;

import android.view.View;

final class ContextMenuClickListener4 implements View.OnClickListener {

    private BaseInfoModuleFragment owner;

    ContextMenuClickListener4(BaseInfoModuleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        v.showContextMenu();

    }

}
