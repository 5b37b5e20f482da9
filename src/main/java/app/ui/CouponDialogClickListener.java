/*
 * Handles a coupon dialog button by opening a coupon-use screen through ContentRedirectBuilder. A
 * coupon of origin "torlanix" goes to CouponAdUseFragment only when DomainSettings reports the
 * denary key, and it carries its coupon id, user coupon id and title. Every other case opens
 * CouponUseFragment with the host's couponId, an already-used flag of false and the
 * content-redirect action. All paths use the slide-in-right enter and hold exit animations.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.php.PhpCouponItem;

final class CouponDialogClickListener implements DialogInterface.OnClickListener {

  private ContextMenuHost host;

  CouponDialogClickListener(ContextMenuHost host) {
    this.host = host;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Only "torlanix" coupons, in any letter case, can reach the ad-use screen. All other origins go
    // to the redirect flow.
    if (host.couponItem.coupon.serial_number_origin_type.toLowerCase().equals("torlanix")) {
      if (DomainSettings.hasDenaryKey()) {
        FragmentActivity activity = host.getActivity();
        // The ad-use path takes its ids from couponItem.coupon, while the other paths use
        // host.couponId.
        PhpCouponItem item = host.couponItem;
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.coupon.id", item.coupon.id);
        bundle.putInt("com.torlanix.user.coupon.id", item.coupon.user_coupon_id);
        bundle.putString("com.torlanix.coupon.title", item.content.title);
        ContentRedirectBuilder navigator = new ContentRedirectBuilder();
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.targetClass = CouponAdUseFragment.class;
        navigator.arguments = bundle;
        navigator.navigate(activity);
      } else {
        // This branch builds the same request as the outer else, so without the denary key the
        // coupon origin makes no difference.
        FragmentActivity activity = host.getActivity();
        int couponId = host.couponId;
        Bundle bundle = new Bundle();
        bundle.putInt("com.torlanix.coupon.couponId", couponId);
        bundle.putBoolean("com.torlanix.coupon.using.is.already.used", false);
        ContentRedirectBuilder navigator = new ContentRedirectBuilder();
        navigator.targetClass = CouponUseFragment.class;
        // Only the CouponUseFragment paths set an action; the ad-use path leaves it at the
        // builder's default.
        navigator.action = "com.torlanix.CONTENT_REDIRECT";
        navigator.enterAnim = R.anim.activity_slide_in_right;
        navigator.exitAnim = R.anim.activity_hold;
        navigator.arguments = bundle;
        navigator.navigate(activity);
      }
    } else {
      FragmentActivity activity = host.getActivity();
      int couponId = host.couponId;
      Bundle bundle = new Bundle();
      bundle.putInt("com.torlanix.coupon.couponId", couponId);
      bundle.putBoolean("com.torlanix.coupon.using.is.already.used", false);
      ContentRedirectBuilder navigator = new ContentRedirectBuilder();
      navigator.targetClass = CouponUseFragment.class;
      navigator.action = "com.torlanix.CONTENT_REDIRECT";
      navigator.enterAnim = R.anim.activity_slide_in_right;
      navigator.exitAnim = R.anim.activity_hold;
      navigator.arguments = bundle;
      navigator.navigate(activity);
    }
  }
}
