package app.ui;

import com.torlanix.data.model.php.PhpCouponItem;

import java.util.ArrayList;

/**
 * Finds the store coupon offered to first-time users of the app, and tells whether it can still
 * be taken.
 */
public final class PhpCouponChecker {

    /**
     * The first coupon of type "firstdownload", in any letter case; null when there is none.
     */
    public final PhpCouponItem findMatchingCoupon(ArrayList<PhpCouponItem> coupons) {
        // A null list is treated as having no matching coupon.
        if (coupons == null) {
            return null;
        }
        for (PhpCouponItem item : coupons) {
            // Items without a coupon are skipped, so a null coupon is never read.
            if (item.coupon != null && "firstdownload".equalsIgnoreCase(item.coupon.type)) {
                return item;
            }
        }
        return null;
    }

    /**
     * True for an enabled coupon with takes left that the member has not used.
     */
    public static boolean isValidCoupon(PhpCouponItem item) {
        // The item must have a non-null coupon. For example, a limit of 10 with 10 used gives
        // false, and 9 used gives true.
        return item.coupon.isEnabled && item.coupon.count_limit > item.coupon.usage_limit
                && !item.coupon.user_usage_status;
    }
}
