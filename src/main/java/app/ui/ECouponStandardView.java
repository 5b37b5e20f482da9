package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Card for auto-issued and other plain e-coupons: the denomination, with the picked text only
 * while the member holds the coupon.
 */
public final class ECouponStandardView extends BaseStatusView {

    public ECouponStandardView(Context context) {
        super(context);
    }

    public ECouponStandardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECouponStandardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final View createView() {
        // Attaches the layout to this view itself, so createView returns this rather than a child.
        LayoutInflater.from(getContext()).inflate(R.layout.coupon_view, this, true);
        return this;
    }

    @Override
    protected final void showView() {
        // Only statusText, the picked text, is toggled. The rest of the card stays as it is.
        statusText.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void hideView() {
        statusText.setVisibility(View.GONE);
    }

    /**
     * Plain coupons keep the card's own colours.
     */
    @Override
    protected final void setGrayTextColor() {}
}
