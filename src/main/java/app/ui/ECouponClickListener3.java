/*
 * Forwards a tap to the owning ECouponFirstDownloadView's pickClickListener with the detail
 * captured at construction; if no listener is set, the tap is ignored.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.ecoupon.ECouponDetail;

final class ECouponClickListener3 implements View.OnClickListener {
    private ECouponFirstDownloadView owner;
    private ECouponDetail detail;

    ECouponClickListener3(ECouponFirstDownloadView owner, ECouponDetail detail) {
        super();
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public final void onClick(final View view) {
        if (owner.pickClickListener != null) {
            owner.pickClickListener.onCouponClick(detail);
        }
    }
}
