/*
 * Coupon row view that inflates its layout into itself and fills in the base class's hooks for two
 * coupon cases. A normal coupon shows its price with an already-picked status. A member coupon
 * hides the price and shows either a claim status or out of stock, depending on how many remain.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

public final class ECouponItemView extends ECouponItemView3
{

    public ECouponItemView(Context context)
    {
        super(context);
    }

    public ECouponItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ECouponItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected final View createChildView()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout's children are added to this view, and the view
        // itself is returned as the child view.
        inflater.inflate(R.layout.ecoupon_item_layout, this, true);
        return this;
    }

    @Override
    protected final void showNormalCoupon()
    {
        priceView.setVisibility(View.VISIBLE);
        statusView2.setStatusYouAlreadyPick();
    }

    @Override
    protected final void showMemberCoupon(ECouponDetail data)
    {
        priceView.setVisibility(View.INVISIBLE);
        // Only a positive count offers the claim text; for example, 1 claims and 0 or below shows
        // out of stock.
        boolean enough = (data.CouponTotalCount > 0);
        if (enough)
        {
            statusView2.setStatusDrawout(buildClaimText());
        }
        else
        {
            statusView2.setStatusOutOfStock();
        }
    }

    @Override
    protected final void bindCouponState(ECouponDetail data)
    {
        highlightDiscount();
        // Each bind installs a new listener holding this data, so a click always forwards the
        // coupon bound most recently.
        statusView2.setOnClickListener(new ECouponClickListener2(this, data));
    }
}
