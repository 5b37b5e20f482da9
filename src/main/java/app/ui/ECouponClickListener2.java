/*
 * Click handler tied to one coupon: each click passes that coupon's detail to the owning item
 * view's pick listener, and does nothing when no listener is set.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

final class ECouponClickListener2 implements android.view.View.OnClickListener
{
    private ECouponItemView owner;
    private ECouponDetail detail;

    ECouponClickListener2(ECouponItemView owner, ECouponDetail detail)
    {
        this.owner = owner;
        this.detail = detail;
    }
    
    @Override
    public final void onClick(View v)
    {
        if (owner.pickClickListener != null)
        {
            owner.pickClickListener.onCouponClick(detail);
        }
    }
}
