/*
 * Handles a tap on the toggle by closing the filter panel if it is showing, and otherwise toggling
 * the order panel.
 */
package app.ui;

import android.view.View;

final class ToggleActionClickListener implements View.OnClickListener {
    final HotKeywordHost owner;

    ToggleActionClickListener(HotKeywordHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // When the filter panel is visible, the tap only dismisses it, passing LinkHandler as the
        // callback, and the order panel is left unchanged.
        if (this.owner.filterPanel.visible) {
            this.owner.filterPanel.dismiss(new LinkHandler(this));
            return;
        }
        this.owner.orderPanel.animateToggle(null);
    }
}
