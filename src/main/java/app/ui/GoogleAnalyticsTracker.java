package app.ui;

import android.support.annotation.NonNull;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.HashMap;

/** Analytics tracker. */
public class GoogleAnalyticsTracker implements CheckableItem {

    /** The tracker types enum. */
    public enum TrackerType {
        /** App tracker. */
        APP_TRACKER,
        /** Global tracker. */
        GLOBAL_TRACKER
    }

    /** The trackers list. */
    static HashMap<TrackerType, Tracker> trackers;

    /** Is the tracker enabled. */
    public boolean enabled = false;

    /**
     * Send checkout analytics message.
     *
     * @param currentCart the cart
     * @param step the checkout step id
     */
    static void sendCheckout(ShoppingCartV4 currentCart, int step) {
        // Send a screen view
        ProductAction productAction = new ProductAction("checkout");
        // Checkout options are "payway/shipType", e.g. "Credit/HOME"; shipType is empty when
        // unmatched.
        String payway = currentCart.getShoppingCartData().getSelectedCheckoutPayTypeGroup().getDisplayName();
        String shipType = getShippingType(currentCart);

        productAction.setCheckoutStep(step).setCheckoutOptions(String.format("%s/%s", payway, shipType));
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().setProductAction(productAction);

        Product productInfo;
        String prodId;
        String prodName;
        double prodPrice;
        int qty;

        // Every item from all groups is added to one hit.
        for (SalePageGroupList salePageGroupList : currentCart.getShoppingCartData().getSalePageGroupList()) {

                for (SalePageList salePage : salePageGroupList.getSalePageList()) {

                    prodId = salePage.getSalePageId().toString();
                    // Product name embeds the id, e.g. "(123)Shirt".
                    prodName = String.format("(%s)%s", prodId, salePage.getTitle());
                    prodPrice = salePage.getAveragePayment();
                    qty = salePage.getQty();

                    productInfo = new Product().setId(prodId).setName(prodName).setPrice(prodPrice).setQuantity(qty);
                    builder.addProduct(productInfo);
                }
        }

        // The hit is sent to every registered tracker; trackers must be set before any send, or
        // this throws.
        for (TrackerType t : trackers.keySet()) {
            trackers.get(t).send(builder.build());
        }
    }

    /**
     * Gets the current shipping type string.
     *
     * @param currentCart the cart
     * @return the shipping type string
     */
    @NonNull
    private static String getShippingType(ShoppingCartV4 currentCart) {
        String shipType;
        // Resolved by case-insensitive name; an unknown value gives an empty code instead of null.
        ShippingProfileType type = EnumUtils.findEnumByName(currentCart.getShoppingCartData()
                .getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef(), ShippingProfileType.values());
        if (type != null) {
            shipType = type.name();
        } else {
            shipType = "";
        }
        return shipType;
    }

    /**
     * Send purchase analytics message.
     *
     * @param transactionId the Transaction Id
     * @param currentCart the cart
     */
    public static void sendPurchase(String transactionId, ShoppingCartV4 currentCart) {
        // Send a screen view

        ProductAction productAction = null;
        String trackType;
        Product productInfo;
        String affiliation;
        String prodId;
        String prodName;
        double prodPrice;
        double prodCoupon;
        double revenue;
        int qty;
        String category;

        affiliation = currentCart.getShoppingCartData().getShopName();
        revenue = currentCart.getShoppingCartData().getTotalPayment();
        // The total fee is reported as the transaction shipping amount.
        prodCoupon = currentCart.getShoppingCartData().getTotalFee();

        trackType = "purchase";

        productAction = new ProductAction(trackType);
        productAction.setTransactionId(transactionId).setTransactionAffiliation(affiliation)
                .setTransactionRevenue(revenue).setTransactionShipping(prodCoupon);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().setProductAction(productAction);

        for (SalePageGroupList salePageGroupList : currentCart.getShoppingCartData().getSalePageGroupList()) {

                    for (SalePageList salePage : salePageGroupList.getSalePageList()) {

                        prodId = salePage.getSalePageId().toString();
                        prodName = String.format("(%s)%s", prodId, salePage.getTitle());
                        prodPrice = salePage.getAveragePayment();
                        qty = salePage.getQty();
                        // The category is the source shop category id as a string.
                        category = salePage.getSourceShopCategoryId().toString();

                        productInfo = new Product().setId(prodId).setName(prodName).setPrice(prodPrice).setQuantity(qty)
                                .setCategory(category);
                        builder.addProduct(productInfo);
                    }
        }

        for (TrackerType t : trackers.keySet()) {
            trackers.get(t).send(builder.build());
        }
    }

    /**
     * Update screen.
     *
     * @param ctxStr the simple name of the context, use
     *            context.getClass().getSimpleName()
     * @param topName the top activity
     * @param bottomName the bottom tab activity
     */
    public static void updateScreen(String ctxStr, String topName, String bottomName) {

        for (TrackerType t : trackers.keySet()) {
            // Title is "top/bottom", e.g. "Home/Sale"; the screen name is the context's simple
            // name.
            trackers.get(t).setTitle(topName + "/" + bottomName);
            trackers.get(t).setScreenName(ctxStr);
        }
    }

    /**
     * Send product detail view message.
     *
     * @param productId the product id
     * @param productName the product name
     * @param price the price
     * @param category the category of the source
     */
    public static void sendProductDetail(int productId, String productName, Double price, String category) {
        /*
         * Send an event with the following:
         * ProductAction built with the "detail"
         * action type, and the list name.
         */

        String prodName = String.format("(%d)%s", productId, productName);

        Product detail = new Product().setId(String.valueOf(productId)).setName(prodName).setPrice(price);

        ProductAction actionDetail = new ProductAction("detail");
        actionDetail.setProductActionList(category);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder().addProduct(detail)
                .setProductAction(actionDetail);

        for (TrackerType t : trackers.keySet()) {
            trackers.get(t).send(builder.build());
        }
    }

    @Override
    public void setChecked(boolean isChecked) {
        this.enabled = isChecked;
    }

    @Override
    public boolean isChecked() {
        return this.enabled;
    }
}
