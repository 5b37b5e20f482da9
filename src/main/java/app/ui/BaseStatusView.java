package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

/**
 * The coupon card on the e-coupon detail page: icon, label, value and the "already picked" text.
 * Subclasses create the card once and adjust it on every setup.
 */
public abstract class BaseStatusView extends LinearLayout {

    protected ECouponDetail coupon;
    protected ImageView iconView;
    protected TextView labelView;
    protected TextView valueView;
    protected TextView statusText;

    public BaseStatusView(Context context) {
        super(context);
    }

    public BaseStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setup(ECouponDetail coupon) {
        setup(coupon, null);
    }

    /**
     * The picked text shows only for a member whose status says the coupon is held.
     */
    public final void setup(ECouponDetail coupon, ECouponMemberECouponStatusList status) {
        this.coupon = coupon;
        // The card is built only on the first setup. createView must add its view to this layout,
        // or every setup would build another card.
        if (getChildCount() == 0) {
            View view = createView();
            this.iconView = (ImageView) view.findViewById(R.id.ecoupon_card_icon);
            this.labelView = (TextView) view.findViewById(R.id.ecoupon_card_label);
            this.valueView = (TextView) view.findViewById(R.id.ecoupon_card_value);
            this.statusText = (TextView) view.findViewById(R.id.ecoupon_card_status);
        }
        // Reset comes before the subclass adjustments, so nothing left over from an earlier coupon
        // shows.
        resetViews();
        setGrayTextColor();
        // A null status, as with the one-argument setup, hides the picked text.
        if (status != null && status.HasNormalCoupon) {
            showView();
        } else {
            hideView();
        }
    }

    /**
     * Shows every part again with the coupon's denomination, undoing an earlier setup.
     */
    protected final void resetViews() {
        this.iconView.setVisibility(View.VISIBLE);
        this.labelView.setText("\u9762\u984d");
        this.valueView.setText(ECouponItemView2.formatPrice(this.coupon.DiscountPrice));
        this.statusText.setText("\u5df2\u9818\u53d6");
        this.statusText.setVisibility(View.VISIBLE);
    }

    protected abstract View createView();

    protected abstract void showView();

    protected abstract void hideView();

    protected abstract void setGrayTextColor();
}
