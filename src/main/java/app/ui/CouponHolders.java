package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponUseStatus;

/**
 * The coupon card of the coupon-use screen: the platform's coupons and the store's own.
 */
public final class CouponHolders {

    /**
     * A coupon whose serial number the platform issues.
     */
    public static final class PlatformCouponHolder {
        private TextView nameView;
        private TextView typeView;

        public PlatformCouponHolder(View view) {
            this.nameView = (TextView) view.findViewById(R.id.coupon_use_name);
            this.typeView = (TextView) view.findViewById(R.id.coupon_use_type);
        }

        public final void bind(PhpCouponUseStatus data, CouponOriginHelper helper) {
            this.nameView.setText(data.coupon.name);
            this.typeView.setText(data.coupon.type);
        }
    }

    /**
     * A coupon whose serial number the store issues.
     */
    public static final class ShopCouponHolder {
        private TextView nameView;
        private TextView typeView;

        public ShopCouponHolder(View view) {
            this.nameView = (TextView) view.findViewById(R.id.coupon_use_name);
            this.typeView = (TextView) view.findViewById(R.id.coupon_use_type);
        }

        public final void bind(PhpCouponUseStatus data, CouponOriginHelper helper) {
            this.nameView.setText(data.coupon.name);
            this.typeView.setText(data.coupon.type);
        }
    }
}
