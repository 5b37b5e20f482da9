/*
 * Each subclass keeps only what it needs to open its target, and both arrow methods call
 * onTitleClick, so a tap on any of the three parts of the bar opens the same screen. The coupon
 * strategy opens ECouponDetailFragment with the coupon's id in the arguments; the promotion
 * strategy opens the route that NavigationHelper builds for the promotion id.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * What a tap on a title bar does: on its title or on either arrow it opens the bar's target.
 */
public abstract class ClickStrategies {

    public abstract void onTitleClick();

    public abstract void onLeftArrowClick();

    public abstract void onRightArrowClick();

    /**
     * A product's e-coupon tag: opens the e-coupon's detail.
     */
    public static final class CouponClickStrategy extends ClickStrategies {
        private FragmentActivity activity;
        private ECouponDetail coupon;

        public CouponClickStrategy(IndicatorContainer parent, FragmentActivity activity, ECouponDetail coupon) {
            this.activity = activity;
            this.coupon = coupon;
        }

        @Override
        public final void onTitleClick() {
            // The id goes under "bundle.id"; "bundle.isshoppingcart" is false because this tag
            // sits on a product rather than in the cart.
            Bundle args = new Bundle();
            args.putInt("bundle.id", this.coupon.Id);
            args.putBoolean("bundle.isshoppingcart", false);
            FragmentRedirectBuilder redirect = FragmentRedirectBuilder.create();
            redirect.fragmentClass = ECouponDetailFragment.class;
            redirect.arguments = args;
            redirect.navigate(this.activity);
        }

        @Override
        public final void onLeftArrowClick() {
            // Arrows repeat the title's action, so changing the target needs only onTitleClick
            // changed.
            onTitleClick();
        }

        @Override
        public final void onRightArrowClick() {
            onTitleClick();
        }
    }

    /**
     * A product's promotion tag: opens the promotion.
     */
    public static final class PromotionClickStrategy extends ClickStrategies {
        private FragmentActivity activity;
        private int promotionId;

        public PromotionClickStrategy(IndicatorContainer parent, FragmentActivity activity, int promotionId) {
            this.activity = activity;
            this.promotionId = promotionId;
        }

        @Override
        public final void onTitleClick() {
            // The second argument is false here, where the cart's promotion rows pass true.
            NavigationHelper.buildPromotionRoute(this.promotionId, false).navigate(this.activity);
        }

        @Override
        public final void onLeftArrowClick() {
            onTitleClick();
        }

        @Override
        public final void onRightArrowClick() {
            onTitleClick();
        }
    }
}
