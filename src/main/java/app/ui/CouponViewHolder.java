/*
 * Renders the e-coupon row from an ECouponItem, choosing its title and discount line by
 * discountType. It also installs a CouponClickListener, which calls the listener's onRefresh.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CouponViewHolder extends BaseCartAdapter.ItemViewHolder {

	private TextView titleText;

	private TextView discountText;

	private RelativeLayout container;

	/**
	 * Package-visible so CouponClickListener can reach it.
	 */
	CartAdapter.CartItemListener listener;

	@Override
	public final void bind(final CartRow data) {
		ECouponItem item = (ECouponItem) data;
		super.bind(item);
		// SINGLE (a coupon) shows discountText; DOUBLE (a code) and TRIPLE (no coupon) hide it.
		switch (item.discountType) {
			case ShippingTypeConstants.SINGLE:
				// Only this branch reads item.coupon, so a SINGLE item needs a non-null coupon.
				String title = String.format("使用$%s折價券", TextUtil.formatNumber(item.coupon.DiscountPrice));
				titleText.setText(title);

				// Every '-' character is stripped, so if formatNumber gives "-50" the line shows
				// the currency symbol followed by 50.
				String discount = TextUtil.currencySymbol + TextUtil.formatNumber(item.discountAmount).replace("-", "");
				discountText.setVisibility(View.VISIBLE);
				discountText.setText("可折抵" + discount);
				break;

			case ShippingTypeConstants.DOUBLE:
				discountText.setVisibility(View.GONE);
				titleText.setText("輸入折價券號");
				break;

			case ShippingTypeConstants.TRIPLE:
				discountText.setVisibility(View.GONE);
				titleText.setText("不使用");
				break;

			// An unknown type changes nothing, so the texts and visibility from the holder's
			// previous bind stay in place.
			default:
				break;
		}
		container.setOnClickListener(new CouponClickListener(this));
	}

	@SuppressWarnings("ConstantConditions")
	public CouponViewHolder(final View itemView, final CartAdapter.CartItemListener l) {
		super(itemView);
		this.listener = l;
		this.titleText = (TextView) itemView.findViewById(R.id.tv_cart_coupon_title);
		this.discountText = (TextView) itemView.findViewById(R.id.tv_cart_coupon_discount);
		this.container = (RelativeLayout) itemView.findViewById(R.id.rl_cart_coupon_container);
	}
}
