package app.ui;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * What a tap on a title bar does: the e-coupon or the promotion that the bar names opens, from
 * the title or from either arrow.
 */
public abstract class ClickStrategies {

    abstract void onTitleClick();

    final void onLeftArrowClick() {
        onTitleClick();
    }

    final void onRightArrowClick() {
        onTitleClick();
    }

    static final class CouponClickStrategy extends ClickStrategies {
        private FragmentActivity activity;
        private ECouponDetail coupon;

        CouponClickStrategy(IndicatorContainer parent, FragmentActivity activity, ECouponDetail coupon) {
            this.activity = activity;
            this.coupon = coupon;
        }

        @Override
        final void onTitleClick() {
            ContentRedirectBuilder redirectBuilder = new ContentRedirectBuilder();
            redirectBuilder.targetClass = ECouponDetailFragment.class;
            redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
            redirectBuilder.enterAnim = R.anim.anim_slide_in_from_right;
            redirectBuilder.exitAnim = R.anim.anim_slide_out_to_left;
            redirectBuilder.arguments = ECouponDetailFragment.createArguments(this.coupon.Id, false);
            redirectBuilder.navigate(this.activity);
        }
    }

    static final class PromotionClickStrategy extends ClickStrategies {
        private FragmentActivity activity;
        private int promotionId;

        PromotionClickStrategy(IndicatorContainer parent, FragmentActivity activity, int promotionId) {
            this.activity = activity;
            this.promotionId = promotionId;
        }

        @Override
        final void onTitleClick() {
            NavigationHelper.buildPromotionRoute(this.promotionId, false).navigate(this.activity);
        }
    }
}
