/*
 * Renders one promotion row from a PromotionItem. The type badge gets a check icon and one
 * background colour when the promotion is matched, or another icon and colour when it is not. Four
 * texts come straight from the promotion, and a PromotionClickListener handles taps.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PromotionViewHolder extends BaseCartAdapter.ItemViewHolder {

	private RelativeLayout container;

	private TextView typeText;

	private TextView conditionText;

	private TextView titleText;

	private TextView discountText;

	/**
	 * Package-visible so PromotionClickListener can call onMessage through it.
	 */
	CartAdapter.CartItemListener listener;

	@Override
	public final void bind(final CartRow data) {
		PromotionItem item = (PromotionItem) data;
		super.bind(item);

		if (item.promotionList.getIsPromotionMatchCondition()) {
			typeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_circle_outline_24dp, 0, 0, 0);
			typeText.setBackgroundColor(0xFF428BCA);
		} else {
			typeText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_interested_white_18dp, 0, 0, 0);
			typeText.setBackgroundColor(0xFFA3A3A3);
		}

		typeText.setText(item.promotionList.getPromotionTypeTitle());
		// White is set for both states, so the badge text stays white on either background.
		ViewUtils.setTextColors(
				typeText,
				Color.WHITE,
				Color.WHITE
		);

		conditionText.setText(item.promotionList.getPromotionConditionTitle());
		titleText.setText(item.promotionList.getTitle());
		discountText.setText(item.promotionList.getPromotionDiscountTitle());
		// A new listener on each bind ties taps to the item now bound; otherwise a recycled holder
		// would report its previous promotion.
		container.setOnClickListener(new PromotionClickListener(this, item));
	}

	@SuppressWarnings("ConstantConditions")
	public PromotionViewHolder(final View itemView, final CartAdapter.CartItemListener l) {
		super(itemView);
		this.listener = l;
		this.container = (RelativeLayout) itemView.findViewById(R.id.rl_cart_promotion_container);
		this.typeText = (TextView) itemView.findViewById(R.id.tv_cart_promotion_type);
		this.conditionText = (TextView) itemView.findViewById(R.id.tv_cart_promotion_condition);
		this.titleText = (TextView) itemView.findViewById(R.id.tv_cart_promotion_title);
		this.discountText = (TextView) itemView.findViewById(R.id.tv_cart_promotion_discount);
	}
}
