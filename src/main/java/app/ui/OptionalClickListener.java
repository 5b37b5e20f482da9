/*
 * Forwards a click on a coupon list view to the adapter's item listener, and does nothing while no
 * listener is set. The listener is read at click time, so one set later still gets clicks.
 */
package app.ui;

import android.view.View;

final class OptionalClickListener implements View.OnClickListener {
    private CouponListAdapter host;

    OptionalClickListener(CouponListAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        if (this.host.listener != null) {
            this.host.listener.onItemClick(v);
        }
    }
}
