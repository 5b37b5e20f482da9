package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

import org.apache.commons.collections.Predicate;

/** Coupon used predicate, implements Predicate. */
final class CouponUsedPredicate implements Predicate {

    /** The source fragment. */
    private CouponListFragment source;

    /**
     * Instantiates a new Coupon used predicate.
     *
     * @param fragment the fragment
     */
    CouponUsedPredicate(CouponListFragment fragment) {

        this.source = fragment;
    }

    /**
     * Implements evaluation method.
     *
     * @param object the object
     * @return true, if successful
     */
    @Override
    public final boolean evaluate(Object object) {
        // True for coupons whose usage status flag is set.
        return ((PhpCouponItem) object).getCoupon().user_usage_status;
    }
}
