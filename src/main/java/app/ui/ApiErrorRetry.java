/*
 * Reacts to a cart-count change after an add-to-cart call. It shows a toast and sends an analytics
 * hit, then either opens the cart or refreshes it and closes the activity, depending on the
 * owner's action.
 */
package app.ui;

import com.torlanix.event.ShoppingCartRefreshEvent;

import de.greenrobot.event.EventBus;

final class ApiErrorRetry implements ShoppingCartCounter.CountListener {
	private AddToCartActivity owner;

	ApiErrorRetry(AddToCartActivity activity) {
		owner = activity;
	}

	@Override
	public final void onChanged() {
		AppHelper.showLongToast(owner, owner.getString(R.string.fb_add_product_toast));
		Analytics.sendAddProductHit(owner.salePageData);

		// When the action is ShoppingCartAddToCart, the shared cart state is set to pending before
		// the screen closes.
		if (AddToCartActivity.Action.ShoppingCartAddToCart.name().equals(owner.action.name())) {
			CartStateStore.CartState state = CartStateStore.CartState.STATE_PENDING;
			CartStateStore.getInstance().state = state;
		}
		// BuyNow opens the cart and closes; both add cases post a refresh event so cart views
		// reload, then go back.
		switch (owner.getAction2()) {
			case BuyNow:
				owner.openCartAndClose();
				break;
			case AddToCard:
			case ShoppingCartAddToCart:
				EventBus.getDefault().post(new ShoppingCartRefreshEvent());
				owner.onBackPressed();
		}
	}
}
