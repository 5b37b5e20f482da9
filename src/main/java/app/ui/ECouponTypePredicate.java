/*
 * Commons-Collections predicate that keeps an ECouponDetail whose TypeDef passes isSpecialType;
 * ECouponPromotionHelper uses it to narrow coupon lists.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import org.apache.commons.collections.Predicate;

final class ECouponTypePredicate implements Predicate {
    private ECouponPromotionHelper owner;

    ECouponTypePredicate(ECouponPromotionHelper helper) {
        owner = helper;
    }

    @Override
    public final boolean evaluate(Object object) {
        ECouponDetail detail = (ECouponDetail) object;
        final String type = detail.TypeDef;
        return ECouponTypeChecker.isSpecialType(type);
    }
}
