/*
 * Holds a cart and the ReachQtyPromotionList entry whose id equals promotionId. The entry is found
 * by a linear scan of the cart's reach-quantity list, and get returns the item itself.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public final class ReachQtyPromotionItem implements ValueProvider {

	public ShoppingCartV4 cart;

	public ReachQtyPromotionList promotion;

	private int promotionId;

	public ReachQtyPromotionItem(final int promotionId, final ShoppingCartV4 cart) {
		this.promotionId = promotionId;
		this.cart = cart;
		for (ReachQtyPromotionList item : this.cart.getShoppingCartData().getReachQtyPromotionList()) {
			if (item.getPromotionId() == this.promotionId) {
				this.promotion = item;
				break;
			}
		}
	}

	@Override
	public final Object get() {
		return this;
	}

	/**
	 * Takes the first entry with a matching id. If none matches, promotion keeps its earlier
	 * value, whereas the constructor leaves it null in that case.
	 */
	public final void updateCart(final ShoppingCartV4 c) {
		this.cart = c;
		for (ReachQtyPromotionList item : this.cart.getShoppingCartData().getReachQtyPromotionList()) {
			if (item.getPromotionId() == this.promotionId) {
				this.promotion = item;
				break;
			}
		}
	}
}
