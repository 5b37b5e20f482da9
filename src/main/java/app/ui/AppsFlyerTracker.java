/*
 * Sends shopping events to the tracking wrapper and also acts as a task continuation.
 * trackAddToCart and trackInitiatedCheckout each build a map of event values and pass it, with an
 * event name, to AppsFlyerWrapper.trackEvent. logDeepLinkData logs the intent data and asks the
 * wrapper to fetch deep link data. All three do nothing unless DomainSettings.hasKeyZ() returns
 * true. As a Continuation, then() copies a finished task's outcome onto the source held by its
 * ContinuationTaskRunnable.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerTracker implements Continuation {
    private ContinuationTaskRunnable completionSource;

    @Override
    public final Object then(Task task) throws Exception {
        if(this.completionSource.handler != null) {
            // acquire and release the handler's lock before completing the source
            synchronized (this.completionSource.handler.lock) {
            }
        }
        if(task.isCancelled()) {
            if(!this.completionSource.source.trySetCancelled()) {
                throw new IllegalStateException("Cannot cancel a completed task.");
            }
        } else if(task.isFaulted()) {
            if(!this.completionSource.source.trySetError(task.getError())) {
                throw new IllegalStateException("Cannot set the error on a completed task.");
            }
        } else if(!this.completionSource.source.trySetResult(task.getResult())) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }

        return null;
    }

    AppsFlyerTracker(ContinuationTaskRunnable v) {
        this.completionSource = v;
    }

    AppsFlyerTracker() {
    }


    public static void trackAddToCart(Context context,
                                      double productPrice,
                                      int productCategoryId,
                                      int productId,
                                      String productTitle,
                                      String productCurrencyName,
                                      int productQuantity,
                                      String callingMethodName) {
        if(DomainSettings.hasKeyZ()) {
            Map<String, Object> eventValues = new HashMap();

            // Price, category, id and quantity are boxed before they go into the map; title and
            // currency go in as given.
            eventValues.put("af_price", Double.valueOf(productPrice));
            eventValues.put("af_content_type", Integer.valueOf(productCategoryId));
            eventValues.put("af_content_id", Integer.valueOf(productId));
            eventValues.put("af_description", productTitle);
            eventValues.put("af_currency", productCurrencyName);
            eventValues.put("af_quantity", Integer.valueOf(productQuantity));

            // 紀錄是由哪一個方法呼叫加入購物車
            eventValues.put("custom_addtocart_method", callingMethodName);

            AppsFlyerWrapper.getInstance().trackEvent(context, "af_add_to_cart", eventValues);
        }
    }

    // 開始結帳
    public static void trackInitiatedCheckout(Context context,
                                              List<Integer> productCategoryIds,
                                              List<Integer> productIds,
                                              List<String> productTitles,
                                              List<Integer> productQuantities,
                                              String currencyName,
                                              List<Double> prices) {
        // The lists are parallel: index i of each list describes the same product. The size of
        // productCategoryIds sets how many products are sent, so any other list shorter than it
        // throws IndexOutOfBoundsException. For two products, the event holds one currency and a
        // "product" array of two maps, each with its own type, id, description, price and
        // quantity.
        if(DomainSettings.hasKeyZ()) {

            Map<String, Object> eventValues = new HashMap();

            // one value map per product
            Map productMap[] = new Map[productCategoryIds.size()];
            for(int i=0; i <productCategoryIds.size(); i++ ) {
                Map itemValues = new HashMap();
                itemValues.put("af_content_type", productCategoryIds.get(i));
                itemValues.put("af_content_id", productIds.get(i));
                itemValues.put("af_description", productTitles.get(i));
                itemValues.put("af_price", prices.get(i));
                itemValues.put("af_quantity", productQuantities.get(i));

                productMap[i] = itemValues;
            }

            eventValues.put("af_currency", currencyName);
            eventValues.put("product", productMap);

            AppsFlyerWrapper.getInstance().trackEvent(context, "af_initiated_checkout", eventValues);
        }
    }

    public static void logDeepLinkData(Activity context) {
        if(DomainSettings.hasKeyZ()) {
            AppsFlyerWrapper instance = AppsFlyerWrapper.getInstance();
            // The intent's data string is used only in the debug log line.
            String activityName = context.getIntent().getDataString();
            TrackingConfig.logDebug("getDeepLinkData" + " with activity " + activityName);
            // The fetch is given the Application, not the activity.
            instance.fetchDeepLinkData(context.getApplication());
        }
    }
}
