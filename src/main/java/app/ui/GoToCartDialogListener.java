/*
 * Dialog button handler that opens HomeActivity from the activity of the callback's owning
 * fragment. FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing HomeActivity in the
 * task instead of stacking another copy on top.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class GoToCartDialogListener implements DialogInterface.OnClickListener {
    private ShoppingCartCallback2 callback;

    GoToCartDialogListener(ShoppingCartCallback2 shoppingCartCallback2) {
        callback = shoppingCartCallback2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = callback.owner.getActivity();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
