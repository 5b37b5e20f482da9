/*
 * Commons-collections predicate that accepts PhpCouponItem entries whose coupon has
 * user_usage_status false; any other object type fails the cast.
 */
package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

import org.apache.commons.collections.Predicate;

final class UnusedCouponPredicate implements Predicate {

    private CouponListFragment owner;

    UnusedCouponPredicate(CouponListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean evaluate(Object o) {
        return !((PhpCouponItem) o).getCoupon().user_usage_status;
    }

}
