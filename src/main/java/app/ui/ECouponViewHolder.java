/*
 * Wraps an ECouponItemView3 as a RecyclerView holder. bind and bindWithStatus both fill the card
 * through its setup method, the second adding the member's coupon status, and setClickListener
 * hands the pick callback to the same view. The nested holders only fix which view type their
 * constructors accept, ECouponItemView or ECouponFirstDownloadView.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

/**
 * Holds one e-coupon card of the list; the nested holders name the card kinds.
 */
public abstract class ECouponViewHolder extends RecyclerView.ViewHolder {
    private final ECouponItemView3 couponView;

    ECouponViewHolder(ECouponItemView3 couponView) {
        super(couponView);
        this.couponView = couponView;
    }

    final void bind(ECouponDetail detail) {
        couponView.setup(detail);
    }

    final void bindWithStatus(ECouponDetail detail, ECouponMemberECouponStatusList status) {
        couponView.setup(detail, status);
    }

    final void setClickListener(ECouponClickCallback listener) {
        couponView.setECouponPickClickListener(listener);
    }

    static final class ECouponItemHolder extends ECouponViewHolder {
        ECouponItemHolder(ECouponItemView view) {
            super(view);
        }
    }

    static final class ECouponFirstDownloadHolder extends ECouponViewHolder {
        ECouponFirstDownloadHolder(ECouponFirstDownloadView view) {
            super(view);
        }
    }
}
