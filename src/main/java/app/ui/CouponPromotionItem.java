/*
 * Wraps a coupon list and a promotion list as one ImageItem whose data is a CouponPromotionData
 * holding both; it has no image URL and reports type 0.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

public final class CouponPromotionItem implements ImageItem {
    public CouponPromotionData content;

    public CouponPromotionItem(ArrayList<ECouponDetail> coupons, ArrayList<Promotion> promotions) {
        content = new CouponPromotionData(coupons, promotions);
    }

    @Override
    public Object getData() {
        return content;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * This is an inner, non-static class, so creating one needs an enclosing CouponPromotionItem;
     * both lists are stored by reference.
     */
    public final class CouponPromotionData {
        public ArrayList<ECouponDetail> coupons;
        public ArrayList<Promotion> promotions;

        public CouponPromotionData(ArrayList<ECouponDetail> coupons, ArrayList<Promotion> promotions) {
            this.coupons = coupons;
            this.promotions = promotions;
        }
    }
}
