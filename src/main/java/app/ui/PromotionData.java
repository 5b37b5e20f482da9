/*
 * Holds the current e-coupons and promotions as one flipper image item. Only the promotions are
 * handed out as its data, and it reports no image URL and type 0.
 */
package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;

/**
 * The e-coupons and promotions running now, for the home page's promotion flipper.
 */
public final class PromotionData implements ImageItem {
    public ArrayList<ECouponDetail> coupons;
    public ArrayList<Promotion> promotions;

    public PromotionData(ArrayList<ECouponDetail> coupons, ArrayList<Promotion> promotions) {
        this.coupons = coupons;
        this.promotions = promotions;
    }

    @Override
    public final String getImageUrl() {
        return null;
    }

    @Override
    public final Object getData() {
        // Returns the list itself, so later changes made through it show here.
        return this.promotions;
    }

    @Override
    public final int getType() {
        return 0;
    }
}
