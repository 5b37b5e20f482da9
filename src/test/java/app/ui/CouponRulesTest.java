/*
 * Tests three list rules by building the app's coupon and promotion models directly:
 * ECouponTypeChecker.filterEcoupons trimming shop coupon lists, ECouponAdapter picking a card per
 * coupon TypeDef, and SearchHistory keeping only running promotions from a PromotionDiscount
 * parsed with the app's Gson. The shop helper gives one ECouponDetail per type string in argument
 * order, and the promotion helper writes one promotion as JSON with millisecond timestamps.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the coupon and promotion lists rest on: which e-coupons a shop offers to take, which
 * card each gets, and which promotions count as running.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest {

    @Test
    public void onlyCouponsToTakeAreListedAndShopsWithoutThemDrop() {
        ECouponShopECouponList list = new ECouponShopECouponList();
        list.ShopECouponList = new ArrayList<>(Arrays.asList(shop("DrawOut", "Normal", "FirstDownload"), shop("Normal")));

        // filterEcoupons changes the list it is given in place, so the assertions read the same
        // object afterwards.
        new ECouponTypeChecker().filterEcoupons(list);

        // The second shop holds only Normal and is gone, so Normal is filtered out; the first
        // keeps two of its three, with FirstDownload second, leaving DrawOut first.
        assertEquals(1, list.ShopECouponList.size());
        assertEquals(2, list.ShopECouponList.get(0).ECouponList.size());
        assertEquals("FirstDownload", list.ShopECouponList.get(0).ECouponList.get(1).TypeDef);
    }

    @Test
    public void eachCouponTypeGetsItsCard() {
        ECouponAdapter adapter = new ECouponAdapter();
        // The expected view types 0 to 3 follow list order, so BirthDay, code, firstdownload and
        // Normal, spelled exactly as here, each map to a card of their own.
        adapter.details = shop("BirthDay", "code", "firstdownload", "Normal").ECouponList;

        assertEquals(Arrays.asList(0, 1, 2, 3), Arrays.asList(adapter.getItemViewType(0), adapter.getItemViewType(1),
                adapter.getItemViewType(2), adapter.getItemViewType(3)));
    }

    @Test
    public void promotionsNotStartedOrEndedAreLeftOut() {
        long now = System.currentTimeMillis();
        // Relative to now, promotion 1 started a second ago and ends in 100 seconds, 2 starts in
        // 100 seconds and 3 ended a second ago, so only 1 is running.
        PromotionDiscount discount = ApiConfig.gson.fromJson("{\"ReturnCode\":\"API0001\",\"Data\":{\"PromotionCount\":3,"
                + "\"PromotionList\":[" + promotion(1, now - 1000, now + 100000) + "," + promotion(2, now + 100000, now + 200000)
                + "," + promotion(3, now - 200000, now - 1000) + "]}}", PromotionDiscount.class);

        List<PromotionDiscountWrapper> running = new SearchHistory(discount).getAvailablePromotions();

        assertEquals(1, running.size());
        assertEquals(1, running.get(0).getPromotionId());
    }

    private static ECouponShopECoupon shop(String... types) {
        ECouponShopECoupon shop = new ECouponShopECoupon();
        shop.ECouponList = new ArrayList<>();
        for (String type : types) {
            ECouponDetail coupon = new ECouponDetail();
            coupon.TypeDef = type;
            shop.ECouponList.add(coupon);
        }
        return shop;
    }

    /**
     * start and end are epoch milliseconds, written in the /Date(ms+0800)/ form the parsed dates
     * use.
     */
    private static String promotion(int id, long start, long end) {
        return "{\"PromotionId\":" + id + ",\"StartDateTime\":\"/Date(" + start + "+0800)/\",\"EndDateTime\":\"/Date("
                + end + "+0800)/\",\"SalePageList\":[]}";
    }
}
