/*
 * Holds, in one lazily created instance, a cart state flag and the cart response as a JSON string.
 * Each editing method parses jsonData afresh and changes members under its top-level "Data" object
 * in the parsed tree. It then serializes the whole outer object back into jsonData, so edits build
 * up across calls. jsonData must already hold a JSON object with a "Data" object member before any
 * of these methods runs. getDataJson reads the same string without changing it, while
 * removeMatchingItems works only on an array the caller passes in.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

/**
 * Class CartStateStore represents the data stored in Shopping Cart Page.
 */
public final class CartStateStore {
    /**
     * Created on the first getInstance call; nothing in this class resets it.
     */
    private static CartStateStore instance;
    /**
     * Starts idle, and AddToCartListener writes STATE_PENDING directly when an item is added; the
     * field is public and has no locking.
     */
    public CartState state = CartState.STATE_IDLE;
    /**
     * Cart JSON text; every method except removeMatchingItems parses it, and each setter replaces
     * it with its re-serialized result.
     */
    public String jsonData;

    private CartStateStore() {

    }

    /**
     * Synchronized so that two threads making the first call cannot create two instances.
     */
    public static synchronized CartStateStore getInstance() {

        if (CartStateStore.instance == null) {
            CartStateStore.instance = new CartStateStore();
        }

        return CartStateStore.instance;
    }


    /**
     * Method setItemQuantity sets the quantity of the sale page entries matching the given item.
     *
     * @param salePageItem the object of salePageItem type
     */
    public final void setItemQuantity(CartItemModel salePageItem) {

        JsonParser parser = new JsonParser();
        JsonObject dataJsonObject = parser.parse(this.jsonData).getAsJsonObject();
        JsonObject data = dataJsonObject.get("Data").getAsJsonObject();

        JsonArray salePageGroupList = data.get("SalePageGroupList").getAsJsonArray();

        if (salePageGroupList != null) {

            // Every group's SalePageList is scanned, so an item that appears under several groups
            // gets its quantity set in each of them.
            for (int i = 0; i < salePageGroupList.size(); i++) {

                JsonObject salePageGroupObject = salePageGroupList.get(i).getAsJsonObject();

                // Gson returns null here when a group has no SalePageList member, and
                // updateSalePageArray skips a null array.
                JsonArray salePageList = salePageGroupObject.getAsJsonArray("SalePageList");

                this.updateSalePageArray(salePageList, salePageItem);

            }

        }

        // Serializing dataJsonObject rather than data keeps every top-level member besides Data in
        // the stored string.
        this.jsonData = ApiConfig.gson.toJson(dataJsonObject);

    }

    private void updateSalePageArray(JsonArray salePageList, CartItemModel salePageItem) {
        if (salePageList != null) {
            for (int j = 0; j < salePageList.size(); j++) {

                JsonObject salePage = salePageList.get(j).getAsJsonObject();

                this.updateSalePageItem(salePage, salePageItem);

            }
        }
    }

    /**
     * An entry matches only when SalePageId, SaleProductSKUId and SalePageGroupSeq all equal the
     * item's values. For example, an item with 10, 200 and 1 matches an entry with 10, 200, 1 but
     * not one with 10, 200, 2.
     */
    private static void updateSalePageItem(JsonObject salePage, CartItemModel salePageItem) {
        int salePageId = salePage.get("SalePageId").getAsInt();
        int productSkuId = salePage.get("SaleProductSKUId").getAsInt();
        int salePageGroupSeq = salePage.get("SalePageGroupSeq").getAsInt();

        if (salePageId == salePageItem.getSalePageId()
                && productSkuId == salePageItem.getSaleProductSkuId()
                && salePageGroupSeq == salePageItem.getSalePageGroupSeq()) {

            // addProperty replaces any existing Qty on the matching entry.
            salePage.addProperty("Qty", salePageItem.getQuantity());
        }
    }

    /**
     * Method getDataJson returns the "Data" object of the stored json as a string.
     */
    public final String getDataJson() {

        // Parses only to extract Data; jsonData is left unchanged.
        JsonParser parser = new JsonParser();

        JsonObject dataJsonObject = parser.parse(this.jsonData).getAsJsonObject();

        JsonObject data = dataJsonObject.get("Data").getAsJsonObject();

        return ApiConfig.gson.toJson(data);
    }

    /**
     * Method selectShippingType.
     *
     * @param selectedShippingType the position indexing the selected shipping type
     * @param selectedDeliveryTypes the hash map of the id of the selected delivery types
     */
    public final void selectShippingType(int selectedShippingType, HashMap<String,
            Boolean> selectedDeliveryTypes) {

        JsonParser parser = new JsonParser();

        JsonObject dataJsonObject = parser.parse(this.jsonData).getAsJsonObject();

        JsonObject data = dataJsonObject.get("Data").getAsJsonObject();

        JsonArray shippingTypeList = data.get("CheckoutType").getAsJsonObject()
                .get("DisplayShippingTypeList").getAsJsonArray();

        // selectedShippingType must be a valid index into DisplayShippingTypeList; the same
        // element is read again when it is stored as the selected group.
        JsonArray selectedDeliveryTypeList = shippingTypeList.get(selectedShippingType)
                .getAsJsonObject().get("DeliveryTypeList").getAsJsonArray();

        for (int i = 0; i < selectedDeliveryTypeList.size(); i++) {
            JsonObject selectedDeliveryType = selectedDeliveryTypeList.get(i).getAsJsonObject();
            // Each delivery type's IsSelected comes from the map entry keyed by its Id string. For
            // example, Id "3" with the map {"3": true} gives IsSelected true.
            selectedDeliveryType.addProperty("IsSelected", selectedDeliveryTypes
                    .get(selectedDeliveryType.get("Id").getAsString()));

        }

        // The element added here is the same object whose delivery types were just edited, so
        // SelectedCheckoutShippingTypeGroup carries the new IsSelected flags; any earlier value
        // under this name is replaced.
        data.add("SelectedCheckoutShippingTypeGroup", shippingTypeList.get(selectedShippingType));

        this.jsonData = ApiConfig.gson.toJson(dataJsonObject);
    }

    /**
     * Method removeMatchingItems removes the sale page entries matching the given item.
     *
     * @param salePageArray the JsonArray object of sale page in the cart items
     * @param salePageItem  the object of CartItemModel type
     */
    static void removeMatchingItems(JsonArray salePageArray, CartItemModel salePageItem) {

        // Edits the given array in place using the same three-id match as updateSalePageItem; a
        // null array is ignored, and nothing here writes to jsonData.
        if (salePageArray != null) {

            for (int j = 0; j < salePageArray.size(); j++) {
                JsonObject salePage = salePageArray.get(j).getAsJsonObject();

                int salePageId = salePage.get("SalePageId").getAsInt();
                int productSkuId = salePage.get("SaleProductSKUId").getAsInt();
                int salePageGroupSeq = salePage.get("SalePageGroupSeq").getAsInt();

                if (salePageId == salePageItem.getSalePageId()
                        && productSkuId == salePageItem.getSaleProductSkuId()
                        && salePageGroupSeq == salePageItem.getSalePageGroupSeq()) {

                    salePageArray.remove(salePage);
                }

            }

        }
    }

    /**
     * Method setECouponSlaveId. updated eCoupon slave Id selected.
     *
     * @param iECouponSlaveId eCoupon slave Id
     */
    public final void setECouponSlaveId(int iECouponSlaveId) {

        JsonParser parser = new JsonParser();

        JsonObject dataJsonObject = parser.parse(this.jsonData).getAsJsonObject();

        JsonObject data = dataJsonObject.get("Data").getAsJsonObject();

        // Replaces any previously selected coupon id under Data.
        data.addProperty("SelectedECouponSlaveId", iECouponSlaveId);

        this.jsonData = ApiConfig.gson.toJson(dataJsonObject);
    }

    /**
     * The store starts at STATE_IDLE, and adding to the cart moves it to STATE_PENDING.
     */
    public enum CartState {

        STATE_IDLE,
        STATE_PENDING,
        STATE_DONE

    }
}
