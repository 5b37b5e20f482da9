/*
 * Handles a tap on a promotion row. It logs a matched or unmatched analytics event. For ReachQty,
 * TotalPrice, TotalQty and TotalPriceFreeGift it then passes the promotion's id and type name to
 * the holder's listener; other types are only logged.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;

final class PromotionClickListener implements View.OnClickListener {

	private PromotionViewHolder holder;

	private PromotionItem item;

	PromotionClickListener(final PromotionViewHolder holder, final PromotionItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(final View v) {
		PromotionTypeDef type = item.promotionType;
		if (item.promotionList.getIsPromotionMatchCondition()) {
			Analytics.sendEvent("購物車", "btn_press", "已符合折扣活動點擊");
		} else {
			Analytics.sendEvent("購物車", "btn_press", "未符合折扣活動點擊");
		}

		switch (type) {
			case ReachQty:
			case TotalPrice:
			case TotalQty:
			case TotalPriceFreeGift:
				holder.listener.onMessage(item.promotionList.getId().intValue(), type.name());
				break;

			default:
				break;
		}
	}
}
