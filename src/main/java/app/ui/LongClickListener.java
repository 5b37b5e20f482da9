/*
 * Long-press handler for CouponActivity. It calls two static helpers on the activity in order and
 * returns true, so the long click counts as consumed.
 */
package app.ui;

import android.view.View;

final class LongClickListener implements View.OnLongClickListener {
    LongClickListener(CouponActivity couponActivity) {
        this.owner = couponActivity;
    }
    
    private CouponActivity owner;

    @Override
    public final boolean onLongClick(View paramView) {
        CouponActivity.access$6900(this.owner);
        CouponActivity.access$7000(this.owner);
        return true;
    }
}
