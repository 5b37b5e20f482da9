/*
 * Closes the activity that hosts the coupon-use fragment when the attached view is tapped.
 */
package app.ui;

import android.view.View;

final class ActivityFinishClickListener implements View.OnClickListener {
    private CouponUseFragment activity;

    ActivityFinishClickListener(CouponUseFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.getActivity().finish();
    }
}
