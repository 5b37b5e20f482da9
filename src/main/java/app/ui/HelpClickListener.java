package app.ui;

import android.view.View;

/**
 * The help text of the use screen shows how the coupon is used.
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
