package app.ui;

import android.content.DialogInterface;

import com.torlanix.event.PickECouponSuccessEvent;

import de.greenrobot.event.EventBus;

/**
 * Closes the picked-coupon dialog and tells the lists and the side bar that a coupon was taken,
 * so the member's coupons are shown.
 */
final class RetryClickListener2 implements DialogInterface.OnClickListener {
    private ECouponListFragment2 fragment;

    RetryClickListener2(ECouponListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every registered subscriber for this event hears it, whatever button was pressed.
        EventBus.getDefault().post(new PickECouponSuccessEvent());
    }
}
