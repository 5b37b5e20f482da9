/*
 * Click handler for the coupon row that asks the holder's cart listener to refresh, reading the
 * listener at click time.
 */
package app.ui;

import android.view.View;

final class CouponClickListener implements View.OnClickListener {

	private CouponViewHolder holder;

	CouponClickListener(final CouponViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(final View v) {
		holder.listener.onRefresh();
	}
}
