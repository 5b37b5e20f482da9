package app.ui;

import android.content.Context;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;

import java.util.Arrays;
import java.util.List;

/**
 * Remembers which of the shop's e-coupons the member has already been shown, so that a new one
 * can be announced once; kept in the default preferences beside the first-download flags.
 */
public final class EcouponStorage extends PreferenceHelper {

    public EcouponStorage(Context context) {
        super(context);
    }

    /**
     * True when the first shop entry holds at least one coupon.
     */
    public final boolean hasValidList(ECouponShopECouponList list) {
        return list != null && list.ShopECouponList != null && !list.ShopECouponList.isEmpty()
                && list.ShopECouponList.get(0).ECouponList != null
                && !list.ShopECouponList.get(0).ECouponList.isEmpty();
    }

    /**
     * Position, in the first shop entry, of the first coupon not shown yet; -1 when there is none.
     */
    public final int findPickedIndex(ECouponShopECouponList list) {
        if (!hasValidList(list)) {
            return -1;
        }
        // Ids are stored comma-joined, e.g. "12,15,30", and compared as strings.
        List<String> shownIds = Arrays.asList(preferences.getString("com.ecoupon.shown.ids", "").split(","));
        List<ECouponDetail> coupons = list.ShopECouponList.get(0).ECouponList;
        for (int i = 0; i < coupons.size(); i++) {
            // The server's order decides: the first unseen coupon in that order is returned.
            if (!shownIds.contains(String.valueOf(coupons.get(i).Id))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True when the list holds a coupon that has not been shown yet.
     */
    public final boolean shouldSave(ECouponShopECouponList list) {
        return findPickedIndex(list) >= 0;
    }

    /**
     * Records every coupon of the first shop entry as shown.
     */
    public final void save(ECouponShopECouponList list) {
        // Replaces the stored ids with this list's ids, so ids missing from it are forgotten. The
        // list must pass hasValidList, since its first entry is read unchecked.
        StringBuilder ids = new StringBuilder();
        for (ECouponDetail coupon : list.ShopECouponList.get(0).ECouponList) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(coupon.Id);
        }
        // commit writes synchronously, so a check right after this sees the new ids.
        preferences.edit().putString("com.ecoupon.shown.ids", ids.toString()).commit();
    }
}
