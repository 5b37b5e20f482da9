package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponUseStatus;

/**
 * The coupon part of the use screen: the coupon's name and the server's message, for coupons whose
 * serial number comes from the platform or from the shop.
 */
final class CouponHolders {

    static final class PlatformCouponHolder {
        private TextView nameText;
        private TextView messageText;

        /**
         * Uses the same view ids as ShopCouponHolder, so both can bind the same row layout.
         */
        PlatformCouponHolder(View view) {
            this.nameText = (TextView) view.findViewById(R.id.coupon_use_item_name);
            this.messageText = (TextView) view.findViewById(R.id.coupon_use_item_message);
        }

        /**
         * The status and its coupon must be non-null. The helper is not read here.
         */
        final void bind(PhpCouponUseStatus status, CouponOriginHelper helper) {
            this.nameText.setText(status.coupon.name);
            this.messageText.setText(status.msg);
        }
    }

    static final class ShopCouponHolder {
        private TextView nameText;
        private TextView messageText;

        ShopCouponHolder(View view) {
            this.nameText = (TextView) view.findViewById(R.id.coupon_use_item_name);
            this.messageText = (TextView) view.findViewById(R.id.coupon_use_item_message);
        }

        /**
         * Same as PlatformCouponHolder; the helper is not read here either.
         */
        final void bind(PhpCouponUseStatus status, CouponOriginHelper helper) {
            this.nameText.setText(status.coupon.name);
            this.messageText.setText(status.msg);
        }
    }
}
