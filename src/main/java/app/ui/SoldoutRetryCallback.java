/*
 * Count-change listener that opens checkout with the fragment's current cartData, reached through
 * the sold-out dialog listener that created it.
 */
package app.ui;

final class SoldoutRetryCallback implements ShoppingCartCounter.CountListener {
    private SoldoutCheckListener listener;

    SoldoutRetryCallback(SoldoutCheckListener soldoutCheckListener) {
        this.listener = soldoutCheckListener;
    }

    @Override
    public final void onChanged() {
        this.listener.fragment.openCheckout(this.listener.fragment.cartData);
    }
}
