package app.ui;

import android.os.Bundle;

/**
 * The use screen for coupons that the platform itself issues: the member's own coupon is the one
 * used, and the coupon's title heads the page.
 */
public class CouponAdUseFragment extends CouponUseFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		// Overwrites the coupon id argument with the member's coupon id before the parent's
		// onCreate runs; a missing member id gives 0.
		arguments.putInt("com.torlanix.coupon.couponId", arguments.getInt("com.torlanix.user.coupon.id"));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The title comes from the arguments, and is set only while attached.
		if (isAdded()) {
			ActionBarDelegate.setTitle(getArguments().getString("com.torlanix.coupon.title"), this.activity);
		}
	}
}
