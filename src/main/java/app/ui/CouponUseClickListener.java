/*
 * Handles the confirm button of the coupon-use dialog by asking the server to use the fragment's
 * coupon. It builds request type 1504 with the coupon id as a string, enables memory caching for
 * it, and sends it through the fragment's own request path.
 */
package app.ui;

import android.content.DialogInterface;

import com.foxykeep.datadroid.requestmanager.Request;

public final class CouponUseClickListener implements DialogInterface.OnClickListener {
    private CouponUseFragment activity;

    CouponUseClickListener(CouponUseFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CouponUseFragment host = this.activity;
        int couponId = this.activity.couponId;
        Request request = new Request(1504);
        request.put("com.torlanix.data.operation.coupon.use.couponId", String.valueOf(couponId));
        request.setMemoryCacheEnabled(true);
        host.sendRequest(request);
    }
}
