/*
 * Click listener that forwards a toolbar navigation tap to the controller's host activity as a
 * back press.
 */
package app.ui;

import android.view.View;

final class BackPressClickListener2 implements View.OnClickListener {

    private ActionBarController owner;

    BackPressClickListener2(ActionBarController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.host.onBackPressed();
    }
}
