package app.ui;

import android.content.DialogInterface;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

import java.util.ArrayList;

/**
 * Writes the chosen e-coupon (none for the last choice) into the cart and has the server
 * recalculate it.
 */
final class ECouponPickListener implements DialogInterface.OnClickListener {
    private ShoppingCartFragment fragment;
    private ArrayList<ECouponCouponDetail> coupons;

    ECouponPickListener(ShoppingCartFragment fragment, ArrayList<ECouponCouponDetail> coupons) {
        this.fragment = fragment;
        this.coupons = coupons;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The last row's index equals coupons.size() and maps to slave id 0. With 2 coupons, row 2
        // gives 0.
        int slaveId = which < this.coupons.size() ? this.coupons.get(which).Id : 0;
        CartStateStore.getInstance().setECouponSlaveId(slaveId);
        // Runs after the slave id is stored, so the recalculation uses the new choice.
        this.fragment.callback.removeCallback(new ShoppingCartResultCallback(this.fragment));
    }
}
