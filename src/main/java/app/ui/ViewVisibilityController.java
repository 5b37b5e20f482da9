/*
 * Shows the host activity's footer on the primary action and removes it from the layout, with
 * GONE, on the secondary action.
 */
package app.ui;

import android.view.View;

public final class ViewVisibilityController implements ActionCallback2 {
    private LoginHostActivity owner;

    ViewVisibilityController(LoginHostActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrimaryAction() {
        owner.footer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSecondaryAction() {
        owner.footer.setVisibility(View.GONE);
    }
}
