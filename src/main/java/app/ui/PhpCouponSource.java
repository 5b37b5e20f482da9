package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

/**
 * Supplies a count and a PhpCouponItem to whatever code shows coupons.
 */
public abstract interface PhpCouponSource
{
    public abstract int getCount();

    public abstract PhpCouponItem getCoupon();
}
