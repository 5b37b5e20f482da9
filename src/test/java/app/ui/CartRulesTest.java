/*
 * Builds cart server answers as JSON strings and parses them with the app's Gson into
 * ShoppingCartV4. It then checks the rows that CartGroups derives: temperature groups in a fixed
 * order with headers, sold-out rows, and one coupon row whose kind depends on the selected coupon
 * and the code flag. The last test edits the cart JSON through the CartStateStore singleton and
 * reads it back. The helpers line, group and cart nest inside one another, so each test states
 * only the ids, quantities and temperature types it needs.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rules the cart screens rest on: how a cart answer becomes rows, and how the screens edit
 * the cart JSON that is sent back to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    /**
     * Builds one cart line. Every field except the sale page id, the SKU id and the quantity is
     * fixed, and SalePageGroupSeq is always 1.
     */
    private static String line(int salePageId, int skuId, int qty) {
        return "{\"SalePageId\":" + salePageId + ",\"SaleProductSKUId\":" + skuId + ",\"SalePageGroupSeq\":1,\"Qty\":" + qty
                + ",\"QtyLimit\":5,\"TotalPayment\":100,\"TotalDiscount\":0,\"PromotionList\":[],\"SalePageGiftList\":[]}";
    }

    /**
     * Wraps the groups, sold-out lines and coupons into a full answer. The shipping part always
     * holds one Home profile with delivery type 1 selected and type 2 not, which the store test
     * flips.
     */
    private static String cart(String groups, String soldOut, String coupons, int selectedCoupon, boolean hasCode) {
        return "{\"ReturnCode\":\"API5001\",\"Data\":{\"SalePageGroupList\":[" + groups + "],"
                + "\"SoldoutSalePageList\":[" + soldOut + "],\"UnMappingCheckoutSalePageList\":[],"
                + "\"PromotionList\":[],\"ECouponList\":[" + coupons + "],\"SelectedECouponSlaveId\":" + selectedCoupon
                + ",\"HasActiveEcouponCode\":" + hasCode + ",\"ECouponDiscount\":-50.0,"
                + "\"CheckoutType\":{\"DisplayShippingTypeList\":[{\"ShippingProfileTypeDef\":\"Home\",\"DeliveryTypeList\":"
                + "[{\"Id\":1,\"IsSelected\":true},{\"Id\":2,\"IsSelected\":false}]}]}}}";
    }

    private static String group(String temperature, String lines) {
        return "{\"TemperatureTypeDef\":\"" + temperature + "\",\"TotalPayment\":100,\"SalePageList\":[" + lines + "]}";
    }

    /**
     * Parses through ApiConfig.gson, so the tests exercise the same field mapping the app uses.
     */
    private static CartGroups groups(String json) {
        return new CartGroups(ApiConfig.gson.fromJson(json, ShoppingCartV4.class));
    }

    @Test
    public void rowsComeNormalThenRefrigeratedThenFrozenEachColdGroupUnderItsHeader() {
        // The groups are given as Freezer, Normal, Refrigerator, so the expected order cannot
        // simply follow the input order.
        CartGroups groups = groups(cart(group("Freezer", line(3, 30, 1)) + "," + group("Normal", line(1, 10, 1))
                + "," + group("Refrigerator", line(2, 20, 1)), "", "", 0, false));

        ArrayList<CartRow> rows = groups.getTemperatureItems();

        // Three lines plus two headers make five rows. The normal group has no header, so its line
        // is row 0.
        assertEquals(5, rows.size());
        assertEquals(1, ((SalePageListItem) rows.get(0)).salePageList.getSalePageId().intValue());
        assertTrue(rows.get(1) instanceof RefrigeratorHeaderItem);
        assertEquals(2, ((SalePageListItem) rows.get(2)).salePageList.getSalePageId().intValue());
        assertTrue(rows.get(3) instanceof FreezerHeaderItem);
        assertEquals(3, ((SalePageListItem) rows.get(4)).salePageList.getSalePageId().intValue());
    }

    @Test
    public void soldOutPagesBecomeSoldOutRowsOnlyTheFirstSpaced() {
        // No groups at all, and two sold-out lines with sale page ids 4 and 5.
        ArrayList<CartRow> rows = groups(cart("", line(4, 40, 1) + "," + line(5, 50, 1), "", 0, false)).getSoldOutItems();

        assertEquals(2, rows.size());
        assertEquals(CartAdapter.TYPE_SALEPAGE_LIST, rows.get(0).getItemType());
        // Only the first sold-out row carries a positive top margin; the second row's margin is 0.
        assertTrue(rows.get(0).getTopMargin() > 0);
        assertEquals(0, rows.get(1).getTopMargin());
    }

    @Test
    public void couponRowShowsTheChosenCouponACodeEntryOrNoCoupon() {
        String coupon = "{\"Id\":501,\"DiscountPrice\":50}";

        // Coupon 501 is listed and also selected, which gives the SINGLE kind with that coupon
        // attached to the row.
        ECouponItem chosen = (ECouponItem) groups(cart("", "", coupon, 501, false)).getCouponItems().get(0);
        assertEquals(ShippingTypeConstants.SINGLE, chosen.discountType);
        assertEquals(501, chosen.coupon.Id);

        // With no coupons but an active code, the kind is DOUBLE. A listed coupon with selected id
        // 0 gives TRIPLE. With neither, there is no coupon row at all.
        ECouponItem code = (ECouponItem) groups(cart("", "", "", 0, true)).getCouponItems().get(0);
        assertEquals(ShippingTypeConstants.DOUBLE, code.discountType);

        ECouponItem none = (ECouponItem) groups(cart("", "", coupon, 0, false)).getCouponItems().get(0);
        assertEquals(ShippingTypeConstants.TRIPLE, none.discountType);

        assertTrue(groups(cart("", "", "", 0, false)).getCouponItems().isEmpty());
    }

    @Test
    public void groupOfATemperatureTheAppDoesNotKnowIsLeftOut() {
        // A group whose temperature type is not Normal, Refrigerator or Freezer is dropped along
        // with its lines. Only page 2 remains, and the single row shows that no header is added.
        ArrayList<CartRow> rows = groups(cart(group("Ambient", line(1, 10, 1)) + "," + group("Normal", line(2, 20, 1)),
                "", "", 0, false)).getTemperatureItems();

        assertEquals(1, rows.size());
        assertEquals(2, ((SalePageListItem) rows.get(0)).salePageList.getSalePageId().intValue());
    }

    @Test
    public void storeEditsOnlyTheMatchingLineAndTheChosenDeliveryAndCoupon() {
        CartStateStore store = CartStateStore.getInstance();
        // Two lines of the same sale page 1 that differ only by SKU, 10 and 11. Row 1 is the SKU
        // 11 line, because a normal group has no header row.
        store.jsonData = cart(group("Normal", line(1, 10, 1) + "," + line(1, 11, 1)), "", "", 0, false);
        SalePageListItem item = (SalePageListItem) groups(store.jsonData).getTemperatureItems().get(1);

        item.setQuantity(4);
        // Setting quantity 4 on the SKU 11 line must leave the SKU 10 line at 1. The store
        // therefore cannot match on the sale page id alone.
        store.setItemQuantity(item);
        HashMap<String, Boolean> delivery = new HashMap<>();
        delivery.put("1", false);
        delivery.put("2", true);
        // Selects delivery 2 in group 0. The result is read from
        // SelectedCheckoutShippingTypeGroup, whose second delivery entry must then be selected.
        store.selectShippingType(0, delivery);
        store.setECouponSlaveId(501);

        // getDataJson returns the edited Data object as text. It is parsed again here so the
        // values can be checked by path.
        JsonObject data = new JsonParser().parse(store.getDataJson()).getAsJsonObject();
        assertEquals(1, data.getAsJsonArray("SalePageGroupList").get(0).getAsJsonObject().getAsJsonArray("SalePageList")
                .get(0).getAsJsonObject().get("Qty").getAsInt());
        assertEquals(4, data.getAsJsonArray("SalePageGroupList").get(0).getAsJsonObject().getAsJsonArray("SalePageList")
                .get(1).getAsJsonObject().get("Qty").getAsInt());
        assertTrue(data.getAsJsonObject("SelectedCheckoutShippingTypeGroup").getAsJsonArray("DeliveryTypeList")
                .get(1).getAsJsonObject().get("IsSelected").getAsBoolean());
        assertEquals(501, data.get("SelectedECouponSlaveId").getAsInt());
    }
}
