/*
 * Click handler that asks its CouponUseFragment to show the retry dialog, whichever view was
 * clicked.
 */
package app.ui;

import android.view.View;

final class RetryClickListener4 implements View.OnClickListener {
    private CouponUseFragment target;

     RetryClickListener4(CouponUseFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.showRetryDialog();
    }
}
