/*
 * Commons Collections predicate that accepts an ECouponCouponDetail whose Id equals the given id.
 * Any other object type throws ClassCastException when the cast runs.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

import org.apache.commons.collections.Predicate;

final class CouponIdPredicate implements Predicate {
    private CartGroups builder;

    private int couponId;

    CouponIdPredicate(CartGroups builer, int couponId) {
        this.builder = builer;
        this.couponId = couponId;
    }

    @Override
    final public boolean evaluate(Object obj) {
        return this.couponId == ((ECouponCouponDetail) obj).Id;
    }
}
