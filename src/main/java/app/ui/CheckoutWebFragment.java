/*
 * Checkout and payment web screen built on BaseWebFragment. onCreate restores auth cookies, sets
 * the trace-fr ad tracking cookie and reads the cart from CartStateStore. The payment client shows
 * a loading view on payment pages, records analytics and purchase data on the finish page, and
 * routes error and home URLs to handlers that call back into the hosting LoadCallback activity.
 * BackButtonListener calls handleBackPress, so the finish page asks before leaving and other pages
 * step back through history.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.HashMap;

public class CheckoutWebFragment extends BaseWebFragment implements BackPressHandler {
   /**
    * The hosting activity when it implements LoadCallback, else null; handlers created for error
    * URLs receive it.
    */
   private LoadCallback host;
   /**
    * Loading indicator beside the WebView, visible only while a payment page URL is loading.
    */
   private View loadingView;
   /**
    * Cart parsed from the stored JSON for checkout and purchase analytics; a null cart skips the
    * finish-page tracking.
    */
   private ShoppingCartV4 cart;

   /**
    * A stored ad tracking id counts only if its expiry time exists and lies in the future, so a
    * timekey of -1 or one already past is treated as absent, and "direct" is saved and used
    * instead. Either way trace-fr is set on the shop host before the base onCreate runs.
    */
   @Override
   public void onCreate(Bundle var1) {
      PreferenceHelper var6 = new PreferenceHelper(this.getActivity());
      CookieUtils.restoreAuthCookies(this.getActivity());
      boolean var4 = var6.preferences.contains("AdTrackingHelper.adtrackid");
      boolean var2;
      // A stored ad tracking id is only used while it has not expired
      if(var4) {
         long var3 = var6.preferences.getLong("AdTrackingHelper.timekey", -1L);
         if(var3 != -1L && var3 > System.currentTimeMillis()) {
            var2 = true;
         } else {
            var2 = false;
         }
      } else {
         var2 = false;
      }

      if(var2) {
         String var7 = ApiConfig.getShopWebUrl();
         String var8 = var6.preferences.getString("AdTrackingHelper.adtrackid", "");
         String var9 = StringDecoder.getSecondValue();
         CookieUtils.setWebCookie(var7, "trace-fr", var8, var9, "/");
      } else {
         var6.saveAdTrackId("direct");
         CookieUtils.setWebCookie(ApiConfig.getShopWebUrl(), "trace-fr", "direct", StringDecoder.getSecondValue(), "/");
      }

      final CartStateStore cartStates = CartStateStore.getInstance();
      cart = ApiConfig.gson.fromJson(cartStates.jsonData, ShoppingCartV4.class);
      super.onCreate(var1);
   }

   /**
    * Places the base WebView layout inside a progress layout next to loadingView; the progress
    * layout is the returned root.
    */
   @Override
   public View onCreateView(LayoutInflater var1, ViewGroup var2, Bundle var3) {
      View var4 = var1.inflate(R.layout.fragment_progress, null);
      LinearLayout var6 = (LinearLayout)var4.findViewById(R.id.progress_layout);
      this.loadingView = var6.findViewById(R.id.loading_view);
      var6.addView(super.onCreateView(var1, var2, var3));
      return var4;
   }

   @Override
   public void onActivityCreated(Bundle var1) {
      super.onActivityCreated(var1);
      FragmentActivity activity = this.getActivity();
      // The cast is guarded, so an activity without LoadCallback leaves host null instead of
      // failing.
      if(activity instanceof LoadCallback) {
         this.host = (LoadCallback)activity;
      }

      // Sends checkout step three with the cart as soon as the activity exists.
      Analytics.sendCheckoutStepThree(this.cart);
   }

   @Override
   public final BaseWebFragment.BaseWebViewClient createWebViewClient() {
      return new PaymentWebViewClient();
   }

   @Override
   public void onCreateOptionsMenu(Menu var1, MenuInflater var2) {
      super.onCreateOptionsMenu(var1, var2);
      this.toolbarMenu.hideMenuItems(false, false);
   }

   /**
    * On a payment-finished page the press is consumed and a warning dialog asks whether to leave:
    * yes runs LeavePaymentClickListener, no runs DismissDialogListener. Elsewhere the WebView goes
    * back one page and the press is consumed; with no history or no WebView, false lets the
    * activity handle it.
    */
   @Override
   public final boolean handleBackPress() {
      boolean flag = true;
      // After onDestroyView pageLoaded is false, so the finish-page check is skipped.
      WebView current = pageLoaded ? webView : null;
      if (current != null && current.getUrl() != null && current.getUrl().contains("/Pay/Finish")) {
            AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(getActivity());
            String title = builder.activity.getString(R.string.global_warning);
            builder.title = title;
          
            String message = builder.activity.getString(R.string.global_check_cancel);
            builder.message = message;
            
            LeavePaymentClickListener positiveListener = new LeavePaymentClickListener(this);
            String positiveText = builder.activity.getString(R.string.global_yes);
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            
            DismissDialogListener negativeListener = new DismissDialogListener(this);
            String negativeText = builder.activity.getString(R.string.set_password_no_hint_button);
            builder.negativeText = negativeText;
            builder.negativeListener = negativeListener;
            
            builder.show2();
      } else {
         if(webView == null) {
            return false;
         }

         if(webView == null?false:webView.canGoBack()) {
            if(webView == null?false:webView.canGoBack()) {
               webView.goBack();
            }
         } else {
            flag = false;
         }
      }

      return flag;
   }

   /**
    * Payment client adding screen tracking and error routing; the base client's rules still decide
    * any URL it does not handle.
    */
   final class PaymentWebViewClient extends BaseWebFragment.BaseWebViewClient {
      private CheckoutWebFragment fragment;

      private PaymentWebViewClient() {
         super();
         this.fragment = CheckoutWebFragment.this;
      }

      /**
       * The base analytics run first. The payment page sends the payment screen hit; the finish
       * page, when the cart and activity exist, sends the purchase-done hit, refreshes the cart
       * item count and tracks the purchase when the map from getCookieMap has a TradesOrderCode. 0
       * and 8 are View.VISIBLE and View.GONE.
       */
      @Override
      public final void onPageStarted(WebView _webView, String var2, Bitmap var3) {
         super.onPageStarted(_webView, var2, var3);
         if(var2.toLowerCase().contains("/Pay?k=".toLowerCase())) {
            Analytics.setScreenName2(this.fragment.getString(R.string.ga_screen_name_payment));
            Analytics.sendScreenHit();
         } else {
            FragmentActivity var7;
             
            if(var2.toLowerCase().contains("/Pay/Finish".toLowerCase())) {
                
               var7 = this.fragment.getActivity();
               if(this.fragment.cart != null && var7 != null) {
                  Analytics.setScreenName2(this.fragment.getString(R.string.ga_screen_name_purchase_done));
                  Analytics.sendScreenHit();

                  ShoppingCartCounter var9 = new ShoppingCartCounter(var7);
                  TorlaNixApiClient.getShoppingCartItemCount(AppContext.getServerConfig().shopId).subscribe(new ShoppingCartCountSubscriber(var9, null));
                  HashMap<String, String> var8 = CookieUtils.getCookieMap(var2);
                  if(var8.containsKey("TradesOrderCode")) {
                     Analytics.trackPurchase(var7, this.fragment.cart, var8.get("TradesOrderCode"));
                  }
               }
            }
         }

         if(var2.toLowerCase().contains("/Pay?k=".toLowerCase())) {
            this.fragment.loadingView.setVisibility(0);
         } else {
            this.fragment.loadingView.setVisibility(8);
         }

      }

      /**
       * Matching runs on the lowercased URL, but the handler gets the original. A query containing
       * "err" picks a handler by the err parameter: a value with "nospace" stops, a path with
       * "shoppingcart/index" starts, anything else uses DefaultUrlAction, so ".../pay?err=NoSpace"
       * gives StopCallbackHandler. Without "err", a URL containing "ref=home" clears the task.
       * Otherwise, or if the handler throws, the base client's routing decides.
       */
      @Override
      public final boolean shouldOverrideUrlLoading(WebView var1, String var2) {
         UrlAction var4 = null;
         new UrlContext();
         LoadCallback var7 = this.fragment.host;
         String lower = var2.toLowerCase();
         // Parsing the lowercased URL also lowercases query keys, so getQueryParameter("err")
         // finds an "Err" key too.
         Uri uri = Uri.parse(lower);
         String var3 = uri.getQuery() == null ? "" : uri.getQuery();
         UrlAction var5 = var4;
         if(!TextUtil.isBlank(lower)) {
            boolean var8;
            if(var3.indexOf("err") >= 0) {
               var8 = true;
            } else {
               var8 = false;
            }

            if(var8) {
               var3 = uri.getQueryParameter("err");
               if(var3 != null && var3.toLowerCase().contains("NoSpace".toLowerCase())) {
                  var4 = new StopCallbackHandler(var7);
               } else if(uri.getPath() != null && uri.getPath().toLowerCase().contains("ShoppingCart/Index".toLowerCase())) {
                  var4 = new StartCallbackHandler(var7);
               } else {
                  var4 = new DefaultUrlAction();
               }

               var5 = var4;
            } else {
               var5 = var4;
               if(lower.toLowerCase().contains("ref=home".toLowerCase())) {
                  var5 = new ClearTaskHandler();
               }
            }
         }

         if(var5 != null) {
            try {
               var5.handle(this.fragment.getActivity(), this.fragment, var1, var2);
               return true;
            } catch (Exception var9) {
               return super.shouldOverrideUrlLoading(var1, var2);
            }
         } else {
            return super.shouldOverrideUrlLoading(var1, var2);
         }
      }
   }
}
