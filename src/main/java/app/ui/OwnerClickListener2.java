package app.ui;

import android.view.View;

/**
 * Sends a click to the owner fragment's login handling.
 */
final class OwnerClickListener2 implements View.OnClickListener {
    private ContentFragment owner;

    OwnerClickListener2(ContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View v) {
        ContentFragment.handleLoginClick(owner);
    }
}
