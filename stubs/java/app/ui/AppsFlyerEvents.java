// Stand-in for the attribution SDK's e-commerce event calls (AppsFlyer's event helper): no attribution service answers here, so events go nowhere.
package app.ui;

import android.content.Context;

public class AppsFlyerEvents {

    /**
     * Every method in this stub ignores all its arguments and returns at once, checking none of
     * them.
     */
    public static void trackPurchase(Context context, String itemIds, String labels, String currency, int quantity, Object shoppingCart, String transactionId) {
    }

    public static void trackCartItems(Context context, String itemIds, String labels, String currency, int quantity, Object shoppingCart) {
    }

    public static void trackCheckoutComplete(Context context, String transactionId) {
    }

    public static void trackAddToCart(Context context, double price, int itemId, String description, String currency) {
    }

    public static void trackBuyNow(Context context, Object salePage, String eventValue) {
    }

    public static void trackProductView(Context context, double price, int itemId, String description, String currency, String referrer) {
    }

    public static void trackRegistration(Context context) {
    }

    public static void trackFbRegistration(Context context) {
    }

    public static void trackSearch(Context context, String keywords) {
    }

    public static void trackAddToWishlist(Context context, double price, int itemId, String description, String currency) {
    }

    public static void reset() {
    }
}
