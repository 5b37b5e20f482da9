/*
 * Click handler that opens CouponUseFragment for the host's current coupon, flagged as already
 * used. It reads the user coupon id from the host's couponItem, puts it and the used flag into an
 * arguments bundle, and passes both to a ContentRedirectBuilder with slide-in and hold animations,
 * which navigates from the host's activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public final class CouponRedirectListener implements View.OnClickListener {

	private ContextMenuHost fragment;

	CouponRedirectListener(ContextMenuHost fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		FragmentActivity activity = fragment.getActivity();
		int userCouponId = this.fragment.couponItem.getCoupon().user_coupon_id;
		Bundle extras = new Bundle();
		extras.putInt("com.torlanix.coupon.couponId", userCouponId);
		extras.putBoolean("com.torlanix.coupon.using.is.already.used", true);
		ContentRedirectBuilder redirectBuilder = new ContentRedirectBuilder();
		redirectBuilder.targetClass = CouponUseFragment.class;
		redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
		redirectBuilder.enterAnim = R.anim.activity_slide_in_right;
		redirectBuilder.exitAnim = R.anim.activity_hold;
		redirectBuilder.arguments = extras;
		redirectBuilder.navigate(activity);
	}
}
