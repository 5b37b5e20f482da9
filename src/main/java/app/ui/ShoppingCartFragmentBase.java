package app.ui;

import android.view.Menu;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the cart screen: keeps its requests, which stop with the screen, and sends quantity
 * changes to the server.
 */
public abstract class ShoppingCartFragmentBase extends BaseActivity {
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onStop() {
        super.onStop();
        // clear() keeps the container usable for the loads of the next start.
        subscriptions.clear();
    }

    /**
     * Sends the cart held in CartStateStore, where the item's new quantity has already been
     * written, to the server; the callback gets the return code.
     */
    final void updateQty(ReturnCodeCallback callback, CartItemModel item) {
        // The item itself is not sent; the whole cart JSON is, so CartStateStore must hold the new
        // quantity first. Added to subscriptions, so onStop drops the request and its callback.
        subscriptions.add(TorlaNixApiClient.updateShoppingCartQty(CartStateStore.getInstance().getDataJson())
                .subscribe(new ReturnCodeSubscriber(this, callback)));
    }

    @Override
    public MenuHelper createToolbarMenu(Menu menu) {
        return new NoOpCallback();
    }
}
