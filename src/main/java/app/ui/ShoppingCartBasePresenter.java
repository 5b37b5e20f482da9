package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the cart activity: loads the cart and the shop's shipping data for the screens it
 * hosts, has the server recalculate the cart they edit, and refreshes the cart count.
 */
public abstract class ShoppingCartBasePresenter extends BaseActionBarActivity implements CartCallback, LoadCallback {
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Loads the cart from the server.
     */
    @Override
    public final void addCallback(ShoppingCartCallback callback) {
        // Loading and recalculation both end in CartLoadSubscriber, so the callback handles both
        // results the same way.
        this.subscriptions.add(TorlaNixApiClient.getShoppingCart(2255, AppHelper.getVersionName())
                .subscribe(new CartLoadSubscriber(callback)));
    }

    /**
     * Has the server recalculate the cart held in CartStateStore, after the screens changed its
     * quantities, delivery, pay type or coupon.
     */
    @Override
    public final void removeCallback(ShoppingCartCallback callback) {
        // The whole cart is sent as JSON from CartStateStore. The store must already hold the
        // screens' changes before this call.
        this.subscriptions.add(TorlaNixApiClient.calculateShoppingCart(CartStateStore.getInstance().getDataJson(), AppHelper.getVersionName())
                .subscribe(new CartLoadSubscriber(callback)));
    }

    /**
     * Stores the cart count and tells the badges.
     */
    @Override
    public final void refresh() {
        this.subscriptions.add(TorlaNixApiClient.getShoppingCartItemCount(2255)
                .subscribe(new ShoppingCartCountSubscriber(new ShoppingCartCounter(this))));
    }

    final void loadShipping(ShippingCallback callback) {
        // The shipping data is passed to the callback only on success, through
        // ShippingLoadSubscriber.
        this.subscriptions.add(TorlaNixApiClient.getShopShipping(2255, AppHelper.getVersionName())
                .subscribe(new ShippingLoadSubscriber(callback)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels every pending request, so no callback runs on a destroyed activity. A
        // request added after this point is unsubscribed at once.
        this.subscriptions.unsubscribe();
    }
}
