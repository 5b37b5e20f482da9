package app.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Carries out what the user does on the cart's rows: quantity buttons, opening a sale page,
 * removing an item (button or swipe), opening a promotion, and checking out.
 */
final class CartActionListener implements CartAdapter.CartItemListener {
    private ShoppingCartFragment fragment;

    CartActionListener(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The increase button.
     */
    @Override
    public final void onSalePageChanged(CartItemModel item) {
        this.fragment.increaseQuantity(item);
    }

    /**
     * The decrease button; going below one asks whether to remove the item.
     */
    @Override
    public final void onSalePageAction(CartItemModel item) {
        this.fragment.decreaseQuantity(item);
    }

    /**
     * A tap on the row opens its sale page.
     */
    @Override
    public final void onSalePageSelected(CartItemModel item) {
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.activityClass = SalePageActivity.class;
        // Opens the tapped item's page, sliding in from the right over the held cart screen.
        navigator.extras = SalePageActivity.createArguments(item.getSalePageId(), -1, PageSource.Shop);
        navigator.enterAnim = R.anim.slide_in_right;
        navigator.exitAnim = R.anim.hold;
        navigator.navigate(this.fragment.getActivity());
    }

    @Override
    public final void onSalePageRemoved(CartItemModel item) {
        // Passes -1 as the position, unlike the swipe path, which passes the row's adapter
        // position.
        this.fragment.showDeleteDialog(item, item.getItemType(), -1);
    }

    /**
     * A promotion row: a reach-quantity offer opens the list of the products that count toward
     * it, the others open the promotion's page.
     */
    @Override
    public final void onMessage(int promotionId, String promotionType) {
        // Matched by the enum constant's name; any other type, null included, opens the
        // promotion's page.
        if (PromotionTypeDef.ReachQty.name().equals(promotionType)) {
            Bundle arguments = new Bundle();
            // The promotion id travels in the fragment's arguments under this key.
            arguments.putInt("com.torlanix.shoppingcart.reachqty.promotion.id", promotionId);
            ContentRedirectBuilder navigator = new ContentRedirectBuilder();
            navigator.targetClass = PromotionReachQtyFragment.class;
            navigator.action = "com.torlanix.CONTENT_REDIRECT";
            navigator.enterAnim = R.anim.slide_in_right;
            navigator.exitAnim = R.anim.hold;
            navigator.arguments = arguments;
            navigator.navigate(this.fragment.getActivity());
        } else {
            // The cart opens the promotion route with true; the product tags open it with false.
            NavigationHelper.buildPromotionRoute(promotionId, true).navigate(this.fragment.getActivity());
        }
    }

    /**
     * A swiped row asks whether to remove its item; keeping it redraws the row.
     */
    @Override
    public final void onViewHolderAction(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // The item is read back from the adapter at the swiped position.
        CartItemModel item = (CartItemModel) this.fragment.cartAdapter.getItem(position);
        this.fragment.showDeleteDialog(item, item.getItemType(), position);
    }

    /**
     * The coupon row: choose one of the member's e-coupons for the order, or none.
     */
    @Override
    public final void onRefresh() {
        // The subscription is kept with the fragment's others; the chosen coupon is handled by
        // ECouponPickSubscriber.
        this.fragment.subscriptions.add(TorlaNixApiClient.getMemberECouponList(2255)
                .subscribe(new ECouponPickSubscriber(this.fragment)));
    }

    /**
     * The free-shipping row checks out as the checkout button does.
     */
    @Override
    public final void onCheckout() {
        // Passes a null view, so CheckoutButtonClickListener.onClick must not rely on its view.
        new CheckoutButtonClickListener(this.fragment).onClick(null);
    }
}
