/*
 * Accepts a shop entry only when its coupon list is present and non-empty, as a
 * commons-collections Predicate used to filter a list of ECouponShopECoupon entries.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;

import org.apache.commons.collections.Predicate;

/**
 * Keeps only shop entries that still hold at least one coupon.
 */
final class ShopECouponFilter implements Predicate {
    private ECouponTypeChecker eCouponTypeChecker;

    ShopECouponFilter(ECouponTypeChecker eCouponTypeChecker) {
        this.eCouponTypeChecker = eCouponTypeChecker;
    }

    @Override
    public final boolean evaluate(Object object) {
        // Any object that is not an ECouponShopECoupon throws ClassCastException here.
        ECouponShopECoupon shopECoupon = (ECouponShopECoupon) object;
        // A null list and an empty list both reject the entry, and a single coupon is enough to
        // keep it.
        return shopECoupon.ECouponList != null && !shopECoupon.ECouponList.isEmpty();
    }
}
