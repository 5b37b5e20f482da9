/*
 * Runs after checkout with the count of sold-out items. It refreshes the shopping cart count
 * through dataSource, tells the host the basket was cleared and which pages left it, and empties
 * basketData. It then rebuilds the basket view and either finishes the activity or opens the cart.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

/**
 * Clears the basket after checkout and moves on to the shopping cart.
 */
final class CheckoutBasketUpdateListener implements BasketUpdateListener {

    private BasketCheckoutClickListener parent;

    CheckoutBasketUpdateListener(BasketCheckoutClickListener listener) {
        parent = listener;
    }

    @Override
    public final void onItemsSoldOut(int itemCount) {
        ShoppingCartCounter dataSource = parent.basketView.dataSource;
        TorlaNixApiClient.getShoppingCartItemCount(AppContext.getServerConfig().shopId)
                .subscribe(new ShoppingCartCountSubscriber(dataSource, null));
        parent.basketView.itemListener.onBasketCleared();

        // The pages are read before clearSalePages, because afterwards getBasketItems has nothing
        // left to report.
        List<BasicBasketSalePageList> salePages = parent.basketView.getBasketItems();
        BasketStore basketStore = parent.basketView.basketData;
        basketStore.clearSalePages();
        for (int i = 0; i < salePages.size(); i++) {
            parent.basketView.itemListener.onItemRemoved(salePages.get(i).getSalePageId());
        }

        // This runs after the store is emptied, so the recalculation and the adapter list both
        // reflect an empty basket.
        parent.basketView.refreshPromotion();
        parent.basketView.adapter.items = parent.basketView.getBasketItems();

        parent.basketView.updateEmptyState();
        parent.basketView.updateCheckoutButton();

        // The long toast appears only when at least one item sold out; zero or a negative count
        // shows nothing.
        if (itemCount > 0) {
            Context context = parent.basketView.getContext();
            Toast.makeText(context, "部分商品已售完", Toast.LENGTH_LONG).show();
        }

        // With finishOnComplete, the cart state is set to pending before the activity finishes;
        // otherwise the cart screen is opened from this view's context.
        if (parent.basketView.finishOnComplete) {
            CartStateStore.getInstance().state = CartStateStore.CartState.STATE_PENDING;
            parent.basketView.activity.finish();
        } else {
            NavigationHelper.openCart(parent.basketView.getContext());
        }
    }
}
