/*
 * Commons Collections predicate that is true when an ECouponDetail's TypeDef passes the static
 * isSpecialType check. The stored checker instance is not consulted, and a non-ECouponDetail
 * argument fails the cast.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import org.apache.commons.collections.Predicate;

final class ECouponTypePredicate2 implements Predicate {
    private ECouponTypeChecker eCouponTypeChecker;

    ECouponTypePredicate2(ECouponTypeChecker eCouponTypeChecker) {
        this.eCouponTypeChecker = eCouponTypeChecker;
    }

    @Override
    public final boolean evaluate(Object object) {
        return ECouponTypeChecker.isSpecialType(((ECouponDetail)object).TypeDef);
    }
}
