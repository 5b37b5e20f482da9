/*
 * Dialog button handler that opens HomeActivity from the shopping cart fragment's activity.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class LaunchHomeDialogListener implements DialogInterface.OnClickListener {

    private ShoppingCartFragment fragment;

    /**
     * Constructor of class LaunchHomeDialogListener.
     *
     * @param shoppingCartFragment instance of shopping cart fragment.
     */
    LaunchHomeDialogListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The fragment must still be attached, since getActivity returns null otherwise.
        Context context = this.fragment.getActivity();
        Intent intent = new Intent(context, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity in the task forward and finishes
        // the activities above it instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

}
