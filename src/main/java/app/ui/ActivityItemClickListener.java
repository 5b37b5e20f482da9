/*
 * Handles a tap on one promotion line under a cart item. It logs an analytics event, then sorts
 * the promotion by its condition and discount type strings. It passes the promotion id and a
 * PromotionTypeDef name to the cart listener. The three checks run in the same order
 * PromotionActivitiesLayout uses to group promotions.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;

final class ActivityItemClickListener implements View.OnClickListener {

	private ActivityItemView view;

	private SalePagePromotionList promotion;

	private CartAdapter.CartItemListener listener;

	ActivityItemClickListener(final ActivityItemView view, final SalePagePromotionList promotion, final CartAdapter.CartItemListener l) {
		this.view = view;
		this.promotion = promotion;
		this.listener = l;
	}

	@Override
	public final void onClick(final View v) {
		String conditionDef = promotion.getPromotionConditionTypeDef();
		String discountDef = promotion.getPromotionConditionDiscountTypeDef();

		// The event fires on every tap, before the promotion is classified and whether or not a
		// message follows.
		Analytics.sendEvent(
				"購物車",
				"btn_press",
				"商品對應活動文字提示");

		// ReachQty with FixedPrice is tested first, so such a promotion is reported as ReachQty
		// even if a later checker would also accept it. A promotion that fits none of the three
		// sends no message.
		boolean isReachQtyFixPrice = "ReachQty".equals(conditionDef) && "FixedPrice".equals(discountDef);
		if (isReachQtyFixPrice) {
			listener.onMessage(promotion.getPromotionId().intValue(), PromotionTypeDef.ReachQty.name());
		} else if (PromotionConditionChecker.isTotalPriceCondition(conditionDef, discountDef)) {
			listener.onMessage(promotion.getPromotionId().intValue(), PromotionTypeDef.TotalPrice.name());
		} else if (PromotionConditionChecker.isTotalQtyCondition(conditionDef, discountDef)) {
			listener.onMessage(promotion.getPromotionId().intValue(), PromotionTypeDef.TotalQty.name());
		}
	}
}
