package app.ui;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * Called with the e-coupon whose pick button was tapped.
 */
public interface ECouponClickCallback {
    /**
     * Receives the coupon bound to the tapped card.
     */
    void onCouponClick(ECouponDetail coupon);
}
