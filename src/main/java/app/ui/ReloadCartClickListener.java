/*
 * Dialog button handler whose only action is the fragment's registerResponseHandler call; it
 * ignores the dialog and which button was pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class ReloadCartClickListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;

    ReloadCartClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.registerResponseHandler();
    }
}
