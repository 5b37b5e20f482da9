/*
 * Dialog button handler that removes the sold-out sale pages before checkout: it streams the
 * cart's sold-out list through two flatMap stages built from the fragment, and its subscriber is
 * given a SoldoutRetryCallback.
 */
package app.ui;

import android.content.DialogInterface;

import rx.Observable;

public final class SoldoutCheckListener implements DialogInterface.OnClickListener {
    final ShoppingCartFragment fragment;

    SoldoutCheckListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ShoppingCartFragment shoppingCartFragment = this.fragment;
        SoldoutRetryCallback callback = new SoldoutRetryCallback(this);
        // The list is read from cartGroups.cart, while SoldoutRetryCallback later opens checkout
        // with cartData.
        Observable.from(this.fragment.cartGroups.cart.getShoppingCartData().getSoldoutSalePageList())
                .flatMap(new SalePageFlatMapper(shoppingCartFragment))
                .flatMap(new SoldoutSalePageRemover(shoppingCartFragment))
                .subscribe(new CompletedCallbackSubscriber(shoppingCartFragment, callback));
    }
}
