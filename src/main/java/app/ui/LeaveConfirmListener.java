package app.ui;

import android.content.DialogInterface;

/**
 * Leaving the coupon-use screen, once confirmed, closes it.
 */
final class LeaveConfirmListener implements DialogInterface.OnClickListener {
    private CouponUseFragment fragment;

    LeaveConfirmListener(CouponUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().finish();
    }
}
