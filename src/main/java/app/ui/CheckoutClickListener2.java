/*
 * Checkout button handler that sends the cached cart JSON from CartStateStore to the pay-process
 * API and lets CheckoutSubscriber handle the reply.
 */
package app.ui;

import android.view.View;

import com.torlanix.retrofit.TorlaNixApiClient;

final class CheckoutClickListener2 implements View.OnClickListener {
    final ShoppingCartCheckoutFragment fragment;

    CheckoutClickListener2(ShoppingCartCheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The subscription goes into the fragment's set, which onStop clears.
        this.fragment.subscriptions.add(TorlaNixApiClient.requestPayProcess(CartStateStore.getInstance().getDataJson()).subscribe(new CheckoutSubscriber(this)));
    }
}
