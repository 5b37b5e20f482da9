/*
 * Shows the clicked view's context menu; SalePageHeaderHolder, registered as its creator, inflates
 * the share menu into it.
 */
package app.ui;

import android.view.View;

final class ContextMenuClickListener implements View.OnClickListener {
    private SalePageHeaderHolder holder;

    ContextMenuClickListener(SalePageHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        v.showContextMenu();
    }
}
