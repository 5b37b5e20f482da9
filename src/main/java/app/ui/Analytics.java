/*
 * Sends shopping, search, registration and screen events to two analytics back ends: Google
 * Analytics trackers held in the shared GoogleAnalyticsTracker.trackers map, and AppsFlyer through
 * AppsFlyerEvents, AppsFlyerTracker and AppsFlyerWrapper. initTrackers rebuilds that map with an
 * app tracker and a global tracker, stamps user custom dimensions on both, installs crash
 * reporting and starts AppsFlyer when DomainSettings.hasKeyZ() is true. The GA methods here read
 * the map that initTrackers fills, so it has to run before them. Cart-based methods flatten the
 * cart into parallel lists whose index i describes the same line item. They then turn those lists
 * into comma-joined strings, per-item maps or GA products.
 */
package app.ui;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {

    /**
     * Currency code attached to every monetary event and map built in this class; nothing here
     * reassigns it, so all of them carry the same code.
     */
    private static String currencyCode = "TWD";

    public static int getTypeOne() {
        return 1;
    }

    public static int getTypeTwo() {
        return 2;
    }

    public static int getTypeFour() {
        return 4;
    }

    /**
     * Reports a completed order to AppsFlyerEvents, then as an af_purchase event when hasKeyZ is
     * true, then to GA through sendPurchase. For a cart with items 10 "Tea" and 20 "Cup", itemIds
     * is "10,20" and labelString is "(10)Tea,(20)Cup".
     */
    public static void trackPurchase(FragmentActivity activity, ShoppingCartV4 shoppingCart, String transactionId) {

        List<Integer> shopCatIdList = getSourceShopCategoryIds(shoppingCart);
        List<Integer> itemIdList    = getSalePageIds(shoppingCart);
        List<String> titles        = getSalePageTitles(shoppingCart);
        List<Integer> quantities   = getQuantities(shoppingCart);
        String currency            = currencyCode;
        // The total quantity comes from the cart data itself rather than from summing the per-item
        // quantities list.
        int totalQuantity          = shoppingCart.getShoppingCartData().getTotalQty();
        joinList(shopCatIdList);
        String itemIds             = joinList(itemIdList);
        String labelString         = formatItemList(titles, itemIdList);

        AppsFlyerEvents.trackPurchase(activity, itemIds, labelString, currency, totalQuantity, shoppingCart, transactionId);

        // Revenue is the cart's total payment, converted to a string, not a sum of line prices.
        String totalRevenue = String.valueOf(shoppingCart.getShoppingCartData().getTotalPayment());

        if (DomainSettings.hasKeyZ()) {
            Map<String, Object> eventMap = new HashMap<>();
            Map<String, Object>[] products;

            // One map per line item; all the lists share one walk of the cart, so itemIdList,
            // titles and quantities can be read with the same index as shopCatIdList.
            products = new Map[shopCatIdList.size()];
            for (int i = 0; i < shopCatIdList.size(); i++) {
                Map<String, Object> product = new HashMap<>();
                product.put("af_content_type", shopCatIdList.get(i));
                product.put("af_content_id", itemIdList.get(i));
                product.put("af_description", titles.get(i));
                product.put("af_quantity", quantities.get(i));
                products[i] = product;
            }

            eventMap.put("af_currency", currency);
            eventMap.put("af_revenue", totalRevenue);
            // The whole product array goes under the single key product, next to the order-level
            // currency, revenue and transaction id.
            eventMap.put("product", products);
            eventMap.put("custom_transaction_id", transactionId);

            AppsFlyerWrapper.getInstance().trackEvent(activity, "af_purchase", eventMap);
        }

        // The GA purchase hit is sent whether or not the AppsFlyer purchase event above was built.
        GoogleAnalyticsTracker.sendPurchase(transactionId, shoppingCart);
    }

    /**
     * Reports the cart at checkout start. AppsFlyerEvents gets the comma-joined id and label
     * strings, while AppsFlyerTracker gets the parallel lists themselves, including one label and
     * one average-payment price per line item.
     */
    public static void trackCartItems(Context context, ShoppingCartV4 shoppingCart) {
        ArrayList<Integer> sourceCategories = getSourceShopCategoryIds(shoppingCart);
        List<Integer> itemIds          = getSalePageIds(shoppingCart);
        List<String>  titles           = getSalePageTitles(shoppingCart);
        ArrayList<String> labels       = new ArrayList<>();
        // Builds one "(id)title" label per line item, e.g. id 10 with title Tea gives "(10)Tea";
        // titles and ids come from the same walk of the cart, so their lengths match.
        for (int i = 0; i < Math.max(titles.size(), itemIds.size()); i++) {
            String title = titles.get(i);
            String label = String.format("(%d)%s", itemIds.get(i), title);
            labels.add(label);
        }
        // Each price is a line's average payment, in the same order as the ids and quantities.
        ArrayList  prices     = getAveragePayments(shoppingCart);
        ArrayList  quantities = getQuantities(shoppingCart);
        int        totalQty   = shoppingCart.getShoppingCartData().getTotalQty();
        String     itemIdsString = joinList(itemIds);
        String     labelString   = formatItemList(titles, itemIds);
        String     currency      = currencyCode;

        AppsFlyerEvents.trackCartItems(context, itemIdsString, labelString, currency, totalQty, shoppingCart);
        AppsFlyerTracker.trackInitiatedCheckout(context, sourceCategories, itemIds, labels, quantities, currency, prices);
    }

    public static void sendCheckoutProducts(ShoppingCartV4 shoppingCart) {

        final ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
        // Marks the hit as checkout step 1; steps 2 and 3 go through
        // GoogleAnalyticsTracker.sendCheckout in the two methods below.
        productAction.setCheckoutStep(1);

        HitBuilders.ScreenViewBuilder checkoutStep1 = new HitBuilders.ScreenViewBuilder().setProductAction(productAction);

        for (SalePageGroupList salePageGroupList: shoppingCart.getShoppingCartData().getSalePageGroupList()) {

            for (SalePageList salePageList: salePageGroupList.getSalePageList()) {
                String id          = salePageList.getSalePageId().toString();
                // The product name uses the same "(id)title" form as the AppsFlyer labels, so id
                // 10 titled Tea is named "(10)Tea".
                String description = String.format("(%s)%s", id, salePageList.getTitle());
                double price       = salePageList.getAveragePayment();
                int    quantity    = salePageList.getQty();

                checkoutStep1.addProduct(new Product().setId(id).setName(description).setPrice(price).setQuantity(quantity));
            }
        }

        // The builder holds every cart product before this loop starts, so each tracker is sent an
        // identical hit with the full cart.
        for (GoogleAnalyticsTracker.TrackerType trackerKey: GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            tracker.send(checkoutStep1.build());
        }
    }

    public static void sendCheckoutStepTwo(ShoppingCartV4 shoppingCart) {
        GoogleAnalyticsTracker.sendCheckout(shoppingCart, 2);
    }

    public static void sendCheckoutStepThree(ShoppingCartV4 shoppingCart) {
        GoogleAnalyticsTracker.sendCheckout(shoppingCart, 3);
    }

    public static void trackCheckoutComplete(FragmentActivity activity, String transactionId) {
        AppsFlyerEvents.trackCheckoutComplete(activity, transactionId);
    }

    /**
     * Reads price, category, id and title from the sale page and reports them twice.
     * AppsFlyerEvents gets the call without category or quantity. AppsFlyerTracker gets both of
     * those plus a fixed label naming the add-to-cart action.
     */
    public static void trackAddToCart(Context context, SalePageData salePage, int quantity) {

        double price             = salePage.Price;
        int    sourceCategoryId  = salePage.ShopCategoryId; //source category
        int    itemId            = salePage.Id;
        String description       = salePage.Title;
        String currency          = currencyCode;


        AppsFlyerEvents.trackAddToCart(context, price, itemId, description, currency);
        AppsFlyerTracker.trackAddToCart(context, price, sourceCategoryId, itemId, description, currency, quantity, "加入購物車");
    }

    /**
     * Reports the same fields as trackAddToCart through the same AppsFlyerTracker method, but with
     * a buy-now label. AppsFlyerEvents here receives the whole sale page with eventValue instead
     * of the separate fields.
     */
    public static void trackBuyNow(Context context, SalePageData salePage, int quantity, String eventValue){
        double price             = salePage.Price;
        int    sourceCategoryId  = salePage.ShopCategoryId;
        int    itemId            = salePage.Id;
        String description       = salePage.Title;
        String currency          = currencyCode;

        AppsFlyerEvents.trackBuyNow(context, salePage, eventValue);
        AppsFlyerTracker.trackAddToCart(context, price, sourceCategoryId, itemId, description, currency, quantity, "立即結帳");
    }


    /**
     * referrer may be null and reaches only AppsFlyerEvents. The GA product detail hit and the
     * af_content_view map use the page's price, category, id and title.
     */
    public static void trackProductView(SalePageBaseActivity context, SalePage salePage, @Nullable String referrer, boolean inCart) {

        double price             = salePage.data.Price;
        int    sourceCategoryId  = salePage.data.ShopCategoryId;
        int    itemId            = salePage.data.Id;
        String description       = salePage.data.Title;
        String whichPage;
        // whichPage picks the page label for the GA detail hit: the in-cart product page text when
        // inCart is true, otherwise the plain product page text.
        if (inCart) {
            AppContext.getInstance();
            whichPage = "購物車內商品頁";
        } else {
            AppContext.getInstance();
            whichPage = "商品頁";
        }
        AppsFlyerEvents.trackProductView(context, price, itemId, description, currencyCode, referrer);

        String currency          = currencyCode;
        Map<String, Object> eventMap = new HashMap<>();
        // af_content_type carries the shop category id and af_content_id the sale page id, the
        // same key layout used by trackAddToWishlist and by each product in trackPurchase.
        eventMap.put("af_price", price);
        eventMap.put("af_content_type", sourceCategoryId);
        eventMap.put("af_content_id", itemId);
        eventMap.put("af_description", description);
        eventMap.put("af_currency", currency);
        // Unlike the other AppsFlyer events here, this one is sent without checking
        // DomainSettings.isAppsFlyerEnabled.
        AppsFlyerWrapper.getInstance().trackEvent(context, "af_content_view", eventMap);

        GoogleAnalyticsTracker.sendProductDetail(itemId, description, price, whichPage);
    }

    /**
     * trackRegistration and trackFbRegistration send af_complete_registration with the same key
     * and differ only in the af_registration_method text (phone login here, Facebook login there).
     * AppsFlyerEvents is called either way; the extra event only when hasKeyZ is true.
     */
    public static void trackRegistration(LoginHostActivity context) {
        AppsFlyerEvents.trackRegistration(context);
        if (DomainSettings.hasKeyZ()) {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("af_registration_method", "手機登入註冊");
            AppsFlyerWrapper.getInstance().trackEvent(context, "af_complete_registration", eventMap);
        }
    }

    public static void trackFbRegistration(LoginHostActivity context) {
        AppsFlyerEvents.trackFbRegistration(context);
        if (DomainSettings.hasKeyZ()) {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("af_registration_method", "FB登入註冊");
            AppsFlyerWrapper.getInstance().trackEvent(context, "af_complete_registration", eventMap);
        }
    }

    /**
     * keywords may be null; it is passed unchanged to AppsFlyerEvents and stored unchanged under
     * af_search_string.
     */
    public static void trackSearch(Context context, @Nullable String keywords) {
        AppsFlyerEvents.trackSearch(context, keywords);
        if (DomainSettings.hasKeyZ()) {
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("af_search_string", keywords);
            AppsFlyerWrapper.getInstance().trackEvent(context, "af_search", eventMap);
        }
    }

    public static void trackAddToWishlist(SalePageBaseActivity context, SalePage salePage) {

        double price             = salePage.data.Price;
        int    sourceCategoryId  = salePage.data.ShopCategoryId;
        int    itemId            = salePage.data.Id;
        String description       = salePage.data.Title;
        String currency          = currencyCode;

        // AppsFlyerEvents is called regardless of hasKeyZ; only the af_add_to_wishlist map event
        // below depends on it.
        AppsFlyerEvents.trackAddToWishlist(context, price, itemId, description, currency);

        if (DomainSettings.hasKeyZ()) {

            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("af_price", price);
            eventMap.put("af_content_type", sourceCategoryId);
            eventMap.put("af_content_id", itemId);
            eventMap.put("af_description", description);
            eventMap.put("af_currency", currency);
            AppsFlyerWrapper.getInstance().trackEvent(context, "af_add_to_wishlist", eventMap);
        }
    }

    /**
     * Sends at most the first three sale page ids as af_content_list: five pages yield their first
     * three ids, and an empty list yields an empty id list. Each element visited must be a
     * SalePageShort, since it is cast without a check. Nothing is sent unless hasKeyZ is true.
     */
    public static void trackListView(FragmentActivity context, ArrayList salePages) {
        if (DomainSettings.hasKeyZ()) {

            ArrayList<Integer> salePageIds = new ArrayList<>();
            for (Object obj: salePages) {
                salePageIds.add(((SalePageShort) obj).SalePageId);
                // Checked after each add, so the loop ends as soon as the third id is stored.
                if (salePageIds.size() == 3) {
                    break;
                }
            }

            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("af_content_list", salePageIds);
            AppsFlyerWrapper.getInstance().trackEvent(context, "af_list_view", eventMap);
        }
    }

    /**
     * First passes prefix, member code and cookie to GoogleAnalyticsTracker.updateScreen. It then
     * sends each tracker one screen-view hit carrying the member code in custom dimension 5;
     * dimensions 1 to 4 are set on the trackers in initTrackers.
     */
    public static void sendScreenDimension(String prefix, String memberCode, String cookie) {
        GoogleAnalyticsTracker.updateScreen(prefix, memberCode, cookie);

        Map<String, String> screenMap = new HitBuilders.ScreenViewBuilder().setCustomDimension(5, memberCode).build();
        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            tracker.send(screenMap);
        }
    }

    /**
     * @param screenTitle The screen name
     */
    public static void setScreenName2(String screenTitle) {
        // Values set on a tracker persist, so this name applies to every later hit from each
        // tracker, such as sendScreenHit, until it is set again.
        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            tracker.setScreenName(screenTitle);
        }
    }


    public static void recordSession(String pageIdPrefix, String category, String action){
        // Only forwards to updateScreen; this method sends no hit itself.
        GoogleAnalyticsTracker.updateScreen(pageIdPrefix, category, action);
    }

    /**
     *  傳送目前頁面資料到GA
     */
    public static void sendScreenHit() {
        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            // The hit carries no fields of its own; the screen name and other values come from
            // what was set on each tracker earlier.
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void sendScreenHitWithDimension(String dimension) {
        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            // &cd is the Measurement Protocol screen name field. The given value names the screen
            // for this one hit without changing the name stored on the tracker.
            tracker.send(new HitBuilders.ScreenViewBuilder().set("&cd", dimension).build());
        }
    }

    /**
     * 傳送事件資料到GA
     *
     * @param category The event category
     * @param action The event action
     * @param label The event label
     */
    public static void sendEvent(String category, String action, String label) {
        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    /**
     * 傳送事件資料到GA
     *
     * @param category The event category
     * @param action The event action
     */
    public static void sendEventWithoutLabel(String category, String action) {
        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .build());
        }
    }

    /**
     * 傳送事件資料到GA
     *
     * @param category The event category
     * @param action The event action
     * @param label The event label
     * @param custom The event parameters
     */
    public static void sendEventWithParams(String category, String action, String label, Map<String,String> custom) {
        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            // setAll runs after setLabel, so a key in custom that matches a field already set,
            // such as &el, replaces that field's value.
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setAll(custom)
                    .build());
        }
    }

    /**
     * value is a boxed Long passed to setValue, so a null value fails when it is unboxed.
     */
    public static void sendTiming(String timingCategory, String timingVar, String label, Long value) {
        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            tracker.send(new HitBuilders.TimingBuilder()
                    .setCategory(timingCategory)
                    .setValue(value)
                    .setVariable(timingVar)
                    .setLabel(label)
                    .build());
        }
    }

    /**
     * Copies campaign parameters from the incoming URL onto each tracker as persistent fields, so
     * later hits carry them. Only parameters present in the URL are set; absent ones keep whatever
     * the tracker held. For ?utm_source=mail&utm_medium=push, only &cs becomes mail and &cm
     * becomes push.
     */
    public static void trackCampaign(Uri receivedUrl) {
        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            final String utm_campaign = "utm_campaign";
            String campaignName = receivedUrl.getQueryParameter(utm_campaign);
            if (campaignName != null) {
                tracker.set("&cn", campaignName);
            }
            final String utm_source = "utm_source";
            String campaignSource = receivedUrl.getQueryParameter(utm_source);
            if (campaignSource != null) {
                tracker.set("&cs", campaignSource);
            }
            final String utm_medium = "utm_medium";
            String campaignMedium = receivedUrl.getQueryParameter(utm_medium);
            if (campaignMedium != null) {
                tracker.set("&cm", campaignMedium);
            }
            final String utm_content = "utm_content";
            String campaignContent = receivedUrl.getQueryParameter(utm_content);
            if (campaignContent != null) {
                tracker.set("&cc", campaignContent);
            }
            final String utm_term = "utm_term";
            String campaignTerm = receivedUrl.getQueryParameter(utm_term);
            if (campaignTerm != null) {
                tracker.set("&ck", campaignTerm);
            }
            // The Google Ads click id is copied under its own key, &gclid, rather than a campaign
            // field.
            final String gclid = "gclid";
            String gAdsClickId = receivedUrl.getQueryParameter(gclid);
            if (gAdsClickId != null) {
                tracker.set("&gclid", gAdsClickId);
            }
        }
    }

    public static void initTrackers(Application app) {

        // Any previous map is emptied and replaced, so calling this again leaves only the two
        // trackers created below.
        if (GoogleAnalyticsTracker.trackers != null) {
            GoogleAnalyticsTracker.trackers.clear();
        }
        GoogleAnalyticsTracker.trackers = new HashMap<>();

        List<GoogleAnalyticsTracker.TrackerType> trackerKeys = new ArrayList<>();
        trackerKeys.add(GoogleAnalyticsTracker.TrackerType.APP_TRACKER);
        trackerKeys.add(GoogleAnalyticsTracker.TrackerType.GLOBAL_TRACKER);

        for (GoogleAnalyticsTracker.TrackerType trackerKey : trackerKeys) {
            // GoogleAnalytics.getInstance returns the one app-wide instance on each pass, so the
            // dry-run and dispatch settings are applied to it once per tracker with the same
            // values.
            GoogleAnalytics googleAnalytics = GoogleAnalytics.getInstance(app);
            // Each config string has any double-quote characters stripped before use. testing
            // drives dry run, catchException drives the crash handler, and the two keys choose the
            // property for the app and global trackers.
            String testing      = "false".replaceAll("\"", "");
            String catchException = "true".replaceAll("\"", "");
            String appKey       = "UA-XXXXXXXX-1".replaceAll("\"", "");
            String globalKey    = "UA-XXXXXXXX-2".replaceAll("\"", "");

            googleAnalytics.setDryRun(Boolean.parseBoolean(testing));
            googleAnalytics.setLocalDispatchPeriod(30 * 60); //30 mins

            Tracker tracker = null;
            if (trackerKey == GoogleAnalyticsTracker.TrackerType.APP_TRACKER) {
                tracker = googleAnalytics.newTracker(appKey);
            } else {
                tracker = googleAnalytics.newTracker(globalKey);
            }
            // Advertising id collection follows the app config flag, inverted:
            // disableAdvertisingId set to true turns collection off.
            tracker.enableAdvertisingIdCollection(!AppConfig.getInstance().disableAdvertisingId);
            if (trackerKey == GoogleAnalyticsTracker.TrackerType.GLOBAL_TRACKER) {
                // Only the global tracker gets an app name override: "All_" joined to the store
                // name.
                tracker.setAppName("All_" + "範例商店 ");
            }
                // Each pass wraps the current default handler. After both passes, the global
                // tracker's reporter runs first and chains to the app tracker's reporter, which
                // chains to the handler installed before initTrackers ran.
                if (Boolean.parseBoolean(catchException)) {
                    Thread.UncaughtExceptionHandler myHandler = new ExceptionReporter(
                            tracker, // Currently used Tracker.
                            Thread.getDefaultUncaughtExceptionHandler(), // Current default uncaught exception handler.
                            app); // Application context.

                    Thread.setDefaultUncaughtExceptionHandler(myHandler);
                }

            /* Set custom dimension*/
            if (tracker != null) {
                MemberPreferences memberPref = new MemberPreferences();
                // Login status is "1" when an auth cookie string is stored in preferences,
                // otherwise "0".
                final String loginStatus = ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences.getString("com.torlanix.cookie.auth", null) != null ? "1" : "0";
                final String guid = memberPref.getMemberCode();
                String cookieType;
                String cookieText;
                // An empty member code takes the GUID branch, e.g. logged in gives cookieText
                // "//GUID//1". A code such as M1 with no auth cookie gives "M1//MID//0" and also
                // sets the user id and dimension 1 to M1.
                if ("".equals(guid)) {
                    cookieType = "GUID";
                    cookieText = "//GUID//" + loginStatus;
                } else {
                    cookieType = "MID";
                    cookieText = guid + "//MID//" + loginStatus;
                    tracker.set("&uid", guid); // Set the user ID using signed-in user_id.
                    tracker.set("&cd1", guid); // Set the same userId to custom dimension.
                }
                // Dimensions 2 to 4 are set in both branches, so every tracker carries cookie
                // type, login status and cookie text.
                tracker.set("&cd2", cookieType);
                tracker.set("&cd3", loginStatus);
                tracker.set("&cd4", cookieText);
            }
            GoogleAnalyticsTracker.trackers.put(trackerKey, tracker);
        }

        // AppsFlyer is started only when hasKeyZ is true, with getKeyZ as the init key. The app
        // key from resources and the GCM project number are then set through static setters.
        if (DomainSettings.hasKeyZ())
        {
            AppsFlyerWrapper.getInstance().init(app, DomainSettings.getKeyZ());
            AppsFlyerWrapper.getInstance();
            AppsFlyerWrapper.setAppKey(app.getString(R.string.af_secrect_key));
            AppsFlyerWrapper.getInstance();
            AppsFlyerWrapper.setGcmProjectNumber("YOUR_GCM_PROJECT_NUMBER");
        }
    }

    public static void resetTracking() {
        AppsFlyerEvents.reset();
    }

    /**
     * Walks each group and then each item in it, in order. The other cart helpers below use the
     * same walk, which keeps all their lists index-aligned. An empty cart gives an empty list.
     */
    private static ArrayList getSalePageIds(ShoppingCartV4 shoppingCart)
    {
        ArrayList<Integer> salePageList = new ArrayList<>();

        for(SalePageGroupList salePageGroupList: shoppingCart.getShoppingCartData().getSalePageGroupList())
        {
            for (SalePageList sl: salePageGroupList.getSalePageList())
            {
                salePageList.add(sl.getSalePageId());
            }
        }

        return salePageList;
    }

    private static ArrayList getSourceShopCategoryIds(ShoppingCartV4 shoppingCart)
    {
        ArrayList<Integer> shopCategoryIdList = new ArrayList<>();

        for(SalePageGroupList salePageGroupList: shoppingCart.getShoppingCartData().getSalePageGroupList())
        {
            for (SalePageList sl: salePageGroupList.getSalePageList())
            {
                shopCategoryIdList.add(sl.getSourceShopCategoryId());
            }
        }

        return shopCategoryIdList;
    }

    private static ArrayList getSalePageTitles(ShoppingCartV4 shoppingCart)
    {
        ArrayList<String> list = new ArrayList<>();

        for(SalePageGroupList salePageGroupList: shoppingCart.getShoppingCartData().getSalePageGroupList())
        {
            for (SalePageList sl: salePageGroupList.getSalePageList())
            {
                list.add(sl.getTitle());
            }
        }

        return list;
    }

    private static ArrayList getAveragePayments(ShoppingCartV4 shoppingCart)
    {
        ArrayList prices = new ArrayList<>();

        for(SalePageGroupList salePageGroupList: shoppingCart.getShoppingCartData().getSalePageGroupList())
        {
            for (SalePageList sl: salePageGroupList.getSalePageList())
            {
                prices.add(sl.getAveragePayment());
            }
        }

        return prices;
    }

    private static ArrayList getQuantities(ShoppingCartV4 shoppingCart)
    {
        ArrayList<Integer> qty = new ArrayList<>();

        for(SalePageGroupList salePageGroupList: shoppingCart.getShoppingCartData().getSalePageGroupList())
        {
            for (SalePageList sl: salePageGroupList.getSalePageList())
            {
                qty.add(sl.getQty());
            }
        }

        return qty;
    }

    /**
     * Joins "(n)title" entries with commas, taking n from the second list at the same index; both
     * callers pass sale page ids there. Tea and Cup with 10 and 20 give "(10)Tea,(20)Cup"; empty
     * lists give an empty string.
     */
    private static String formatItemList(List<String> titles, List<Integer> sourceCategories) {

        int maxListLength = Math.max(titles.size(), sourceCategories.size());
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < maxListLength; i++) {

            String title = titles.get(i);
            builder.append(String.format("(%d)%s", sourceCategories.get(i), title));
            if (i < maxListLength - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    /**
     * Formats an item label as "(shopCatId)name".
     */
    static String formatItemLabel(String name, int shopCatId) {
        // For example, name Tea with shopCatId 7 returns "(7)Tea".
        return String.format("(%d)%s", shopCatId, name);
    }

    /**
     * Joins each item's toString with commas and no spaces: [10, 20, 30] gives "10,20,30" and an
     * empty list gives an empty string. The index check keeps a comma from following the last
     * item.
     */
    private static String joinList(List itemList)
    {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < itemList.size(); i++)
        {
            Object item = itemList.get(i);
            builder.append(item.toString());
            if (i < itemList.size() - 1)
            {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    public static void trackWelcome(WelcomePageActivity context) {
        AppsFlyerTracker.logDeepLinkData(context);
    }

    /**
     * Sends each tracker a screen-view hit holding a GA add product action. The product carries an
     * id, a "(id)title" name and the sale page price, with no quantity; id 7 titled Tea goes out
     * as id "7" named "(7)Tea".
     */
    public static void sendAddProductHit(SalePageData salePage) {
        double value      = salePage.Price;
        int    itemId     = salePage.Id;
        String title      = salePage.Title;
        String itemName   = String.format("(%d)%s", itemId, title);
        Product product   = new Product().setId(String.valueOf(itemId)).setName(itemName).setPrice(value);
        ProductAction pa  = new ProductAction(ProductAction.ACTION_ADD);
        HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder().addProduct(product).setProductAction(pa);

        for (GoogleAnalyticsTracker.TrackerType trackerKey : GoogleAnalyticsTracker.trackers.keySet()) {
            Tracker tracker = GoogleAnalyticsTracker.trackers.get(trackerKey);
            tracker.send(screenViewBuilder.build());
        }
    }
}
