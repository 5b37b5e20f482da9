package app.ui;

import android.view.View;

/**
 * The help text of the coupon-use screen shows the notice on how to use the coupon.
 */
final class HelpClickListener implements View.OnClickListener {
    private CouponUseFragment fragment;

    HelpClickListener(CouponUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CouponUseFragment.showNoticeDialog(this.fragment);
    }
}
