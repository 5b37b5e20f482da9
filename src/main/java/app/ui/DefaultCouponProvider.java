/*
 * PhpCouponSource that reports a count of one but returns null from getCoupon, so callers must
 * handle a null coupon.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

public class DefaultCouponProvider implements PhpCouponSource {

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public PhpCouponItem getCoupon() {
        return null;
    }
}
