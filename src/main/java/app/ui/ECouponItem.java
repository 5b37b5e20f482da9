/*
 * Cart row model for the e-coupon line, read by CouponViewHolder through its package-visible
 * fields. Its view type is fixed at 10011.
 */
package app.ui;

import android.util.TypedValue;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

public final class ECouponItem implements CartRow {

	int discountType;

	ECouponCouponDetail coupon;

	double discountAmount;

	private int viewType;

	public ECouponItem(final int discountType, final ECouponCouponDetail coupon, final double discountAmount) {
		this.discountType = discountType;
		this.coupon = coupon;
		this.discountAmount = discountAmount;
		this.viewType = 10011;
	}

	@Override
	public final int getItemType() {
		return this.viewType;
	}

	@Override
	public final int getTopMargin() {
		// Converts 14 dp to whole pixels for the current display. At density 2.625 that is 36.75,
		// which rounds to 37.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, AppContext.getAppResources().getDisplayMetrics()));
	}
}
