/*
 * Dialog button listener that starts HomeActivity from the checkout fragment's activity, using the
 * callback only to reach that fragment.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class NavigateToCartListener implements DialogInterface.OnClickListener {
    private CartResponseCallback callback;

    NavigateToCartListener(CartResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.callback.fragment.getActivity();
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(67108864);
        context.startActivity(intent);
    }
}
