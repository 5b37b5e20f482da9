/*
 * Dialog button handler that builds an intent for HomeActivity from the fragment's activity and
 * starts it. setFlags replaces all flags on the intent with the single value given. It behaves the
 * same as OpenCartFromDialogListener.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class OpenCartClickListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;

    OpenCartClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context activity = this.fragment.getActivity();
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(67108864);
        activity.startActivity(intent);
    }
}
