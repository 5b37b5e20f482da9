package app.ui;

import android.view.View;

/**
 * Reports a click on the coupon at a fixed position in the adapter's coupon list.
 */
final class CouponClickListener2 implements View.OnClickListener {

    private CouponListAdapter owner;
    /**
     * The position.
     */
    private int position;

    /**
     * Creates a new coupon click listener.
     * @param position the position
     */
    CouponClickListener2(CouponListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.listener != null) {
            // The position is fixed at creation, so the list must still hold an item there when
            // clicked.
            this.owner.listener.onItemClick(v, owner.couponInfo.ECouponList.get(position));
        }
    }
}
