/*
 * Case-insensitive checks on coupon type strings, plus an in-place filter that prunes each shop's
 * coupon list with ECouponTypePredicate2 and then prunes the shop list with ShopECouponFilter.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

import org.apache.commons.collections.CollectionUtils;

public final class ECouponTypeChecker {
    /**
     * Expects a non-null type because toLowerCase is called directly; ECouponAdapter checks for
     * null first.
     */
    public static boolean isAutoIssueType(String type) {
        return type.toLowerCase().equals("drawout") || type.toLowerCase().equals("opencard") || type.toLowerCase()
            .equals("birthday");
    }

    public static boolean isSpecialType(String type) {
        return type.toLowerCase().equals("drawout") || type.toLowerCase().equals("opencard") || type.toLowerCase()
            .equals("birthday") || type.toLowerCase().equals("firstdownload") || type.toLowerCase().equals("code");
    }

    public final ECouponShopECouponList filterEcoupons(ECouponShopECouponList eCoupons) {
        for (ECouponShopECoupon shopECoupon : eCoupons.ShopECouponList) {
            CollectionUtils.filter(shopECoupon.ECouponList, new ECouponTypePredicate2(this));
        }
        // Shops are filtered after their coupon lists, so ShopECouponFilter sees the lists already
        // pruned.
        CollectionUtils.filter(eCoupons.ShopECouponList, new ShopECouponFilter(this));
        return eCoupons;
    }
}
