/*
 * Shows a coupon's code in a status view. createView inflates the coupon_view layout into this
 * view, and setGrayTextColor resets the views, hides the icon and status text, sets a fixed label
 * and shows the code. The showView and hideView hooks are empty.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class CouponView extends BaseStatusView {

    public CouponView(Context context) {
        super(context);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void setGrayTextColor() {
        resetViews();
        iconView.setVisibility(View.GONE);
        labelView.setText("\u5238\u865f");
        // INVISIBLE, unlike the GONE used for the icon, keeps the status text's space in the
        // layout.
        statusText.setVisibility(View.INVISIBLE);

        // A null coupon and a null code both clear the value text.
        if (coupon != null && coupon.CouponCode != null) {
            valueView.setText(coupon.CouponCode);
        } else {
            valueView.setText("");
        }
    }

    @Override
    protected final View createView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.coupon_view, this, true);
    }

    /**
     * The code shows for every visitor, so holding the coupon changes nothing. setGrayTextColor
     * works on views provided by the base class.
     */
    @Override
    protected final void showView() {}

    @Override
    protected final void hideView() {}
}
