/*
 * Parses the member's e-coupon JSON and takes the coupons of the first group. It then shows a list
 * dialog with one line per coupon and a final extra line. The choice goes to ECouponPickListener
 * with the same list, so dialog positions match list positions.
 */
package app.ui;

import android.app.AlertDialog;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;

import java.util.ArrayList;

/**
 * Offers the member's e-coupons that can be used now, and "no coupon", for the cart.
 */
final class ECouponPickSubscriber extends ErrorSubscriber<String> {
    private ShoppingCartFragment fragment;

    ECouponPickSubscriber(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(String json) {
        ECouponMemberList memberList = ApiConfig.gson.fromJson(json, ECouponMemberList.class);
        ArrayList<ECouponCouponDetail> coupons = new ArrayList<>();
        // A null result, a null or empty outer list, or a null first group leaves coupons empty,
        // and the dialog then shows only the final option.
        if (memberList != null && memberList.ECouponList != null && !memberList.ECouponList.isEmpty()
                && memberList.ECouponList.get(0).ECouponList != null) {
            coupons.addAll(memberList.ECouponList.get(0).ECouponList);
        }
        // The last choice is "no coupon".
        String[] names = new String[coupons.size() + 1];
        for (int i = 0; i < coupons.size(); i++) {
            // Lines follow the order of coupons, so dialog item i is coupons.get(i). Each line
            // shows that coupon's DiscountPrice formatted by TextUtil.formatNumber.
            names[i] = String.format("使用$%s折價券", TextUtil.formatNumber(coupons.get(i).DiscountPrice));
        }
        names[coupons.size()] = "不使用";
        new AlertDialog.Builder(this.fragment.getContext())
                .setItems(names, new ECouponPickListener(this.fragment, coupons))
                .show();
    }
}
