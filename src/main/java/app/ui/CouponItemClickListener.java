/*
 * Click listener bound to one coupon row that hands that row's coupon to the holder's listener, if
 * one is set.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.php.PhpCouponItem;

final class CouponItemClickListener implements View.OnClickListener {
    private CouponViewHolder2.CouponItemViewHolder holder;
    private PhpCouponItem coupon;

    CouponItemClickListener(CouponViewHolder2.CouponItemViewHolder holder, PhpCouponItem coupon) {
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override public final void onClick(View v) {
        // The holder's listener is read at click time, so a listener set after construction still
        // gets the click.
        if (this.holder.listener != null) {
            this.holder.listener.onCouponClick(this.coupon);
        }
    }
}
