/*
 * Dialog click listener that NavigationListener passes to DialogUtils.showDialog for the referee
 * prompt; its onClick takes no action.
 */
package app.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    private NavigationListener owner;

    DialogDismissListener(NavigationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
