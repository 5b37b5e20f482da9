/*
 * Click handler that dismisses the order panel when it is visible, passing a RefreshCallback built
 * from this listener, and otherwise toggles the filter panel with no callback.
 */
package app.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    final HotKeywordHost owner;

    RefreshClickListener(HotKeywordHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.orderPanel.visible) {
            owner.orderPanel.dismiss(new RefreshCallback(this));
        } else {
            owner.filterPanel.animateToggle(null);
        }
    }
}
