/*
 * Handles a tap on a member coupon row by reading the coupon from the view's tag and opening its
 * detail page with a slide-in animation.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

/**
 * Opens the e-coupon detail page for the member coupon that rides on the tapped view's tag.
 */
final class CouponDetailClickListener implements View.OnClickListener {
    private CouponListAdapter holder;

    CouponDetailClickListener(CouponListAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The tag must hold an ECouponCouponDetail. Any other object throws a ClassCastException,
        // and a null tag throws a NullPointerException on the next line.
        ECouponCouponDetail coupon = (ECouponCouponDetail) view.getTag();
        Bundle arguments = ECouponDetailFragment.createArguments(coupon.ECouponId, false);
        ContentRedirectBuilder navigator = new ContentRedirectBuilder();
        navigator.targetClass = ECouponDetailFragment.class;
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.fragment_slide_in_right;
        navigator.exitAnim = R.anim.fragment_no_change;
        navigator.arguments = arguments;
        navigator.navigate(view.getContext());
    }
}
