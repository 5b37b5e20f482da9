/*
 * Hosts a WebView screen: onCreate sets header-hiding cookies and reads the page URL or inline
 * HTML from the arguments, onCreateView configures the WebView and attaches both clients, and
 * onResume loads the content only on the first resume, including across state restore. A
 * WebViewClient sends each clicked URL through an ordered list of rules to one UrlAction, sends
 * analytics screen hits for account pages and remembers whether the forgot-password page has
 * loaded. A WebChromeClient sets the action bar title and swaps the WebView for a fullscreen
 * custom view. Subclasses preset url, title, pageName or displayHeader, and CheckoutWebFragment
 * replaces the WebViewClient through createWebViewClient.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;
import com.foxykeep.datadroid.requestmanager.Request;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * isReady, reset and refresh serve Checkable and Refreshable2 from the WebView history: ready
 * means the WebView can go back, reset steps back one page and refresh reloads; each returns false
 * or does nothing once webView is null.
 */
public class BaseWebFragment extends BaseNetworkFragment implements Checkable, Refreshable2 {
   /**
    * Holds the fullscreen custom view from the chrome client; the WebView is hidden while that
    * view is up.
    */
   private FrameLayout customViewContainer;
   protected WebView webView;
   /**
    * Non-null only while a fullscreen custom view is showing; onShowCustomView uses it to decline
    * a second one.
    */
   private View customView;
   /**
    * Callback for the current custom view, notified when the view is closed by onHideCustomView or
    * onStop.
    */
   private WebChromeClient.CustomViewCallback customViewCallback;
   /**
    * Inline HTML from the arguments, loaded instead of url when loadFromUrl is false.
    */
   private String htmlContent;
   /**
    * True until the first onResume loads content; it is saved in the instance state so a recreated
    * fragment does not load again over the restored WebView history.
    */
   private boolean firstLoad = true;
   /**
    * Chooses between loading url and loading htmlContent; the url argument wins when both
    * arguments are present because it is read last.
    */
   private boolean loadFromUrl = true;
   /**
    * True while the view exists; CheckoutWebFragment inspects the WebView's URL only when this is
    * set.
    */
   protected boolean pageLoaded;
   /**
    * Default page, replaced by the url argument or by a subclass before onResume loads it.
    */
   protected String url = ApiConfig.getHomeUrlWithUtm();
   /**
    * Fixed action bar title; when set it replaces the page's own title on pages that are not map
    * pages.
    */
   protected String title;
   /**
    * Copied into each URL's UrlContext; when true, routing first tries an in-app navigator and the
    * external-URL handler.
    */
   protected boolean displayHeader = true;
   protected boolean showHomeButton = false;
   /**
    * Text looked for in clicked URLs; a matching URL is opened as a web page only while no auth
    * cookie is stored.
    */
   protected String pageName;

   /**
    * Sets the header-hiding cookie for both site hosts before any page loads, then reads the
    * arguments: html switches to inline content, url switches back to URL loading and is written
    * with the package name to the crash log, and loadHomeBtn sets showHomeButton. With no
    * arguments the preset url is kept.
    */
   @Override
   public void onCreate(Bundle var1) {
      super.onCreate(var1);
      this.setHasOptionsMenu(true);
      String var4 = ApiConfig.getShopWebUrl();
      String var3 = StringDecoder.getSecondValue();
      CookieUtils.setWebCookie(var4, "isDisplayHeader", "false", var3, "/");
      var4 = ApiConfig.getMainUrl();
      String var2 = StringDecoder.getFirstValue();
      CookieUtils.setWebCookie(var4, "isDisplayHeader", "false", var2, "/");
      if(this.getArguments() != null) {
         if(this.getArguments().containsKey("com.torlanix.extra.html")) {
            this.htmlContent = this.getArguments().getString("com.torlanix.extra.html");
            this.loadFromUrl = false;
         }

         if(this.getArguments().containsKey("com.torlanix.extra.url")) {
            this.url = this.getArguments().getString("com.torlanix.extra.url");
            this.loadFromUrl = true;
            var2 = this.url;
            String var6 = this.getActivity().getPackageName();
            Crashlytics.log("WebView Log , Packagename:" + var6 + ",Url:" + var2);
         }

         if(this.getArguments().containsKey("com.torlanix.extra.loadHomeBtn")) {
            this.showHomeButton = this.getArguments().getBoolean("com.torlanix.extra.loadHomeBtn");
         }
      }

   }

   /**
    * Enables zoom, JavaScript and DOM storage, refuses mixed http content on API 21 and later,
    * exposes a JavascriptBridge to page scripts under the name Android, and attaches the chrome
    * client and the client from createWebViewClient.
    */
   @Override
   @SuppressLint({"SetJavaScriptEnabled", "HandlerLeak"})
   public View onCreateView(LayoutInflater var1, ViewGroup var2, Bundle var3) {
      View var4 = var1.inflate(R.layout.base_web_layout, var2, false);
      this.customViewContainer = (FrameLayout)var4.findViewById(R.id.base_main_view);
      this.webView = (WebView)var4.findViewById(R.id.base_web_view);
      this.pageLoaded = true;
      this.webView.requestFocus(View.FOCUS_DOWN);
      this.webView.getSettings().setSupportZoom(true);
      this.webView.getSettings().setBuiltInZoomControls(true);
      this.webView.getSettings().setJavaScriptEnabled(true);
      this.webView.getSettings().setDomStorageEnabled(true);
      if(Build.VERSION.SDK_INT >= 21) {
         this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      }

      this.webView.addJavascriptInterface(new JavascriptBridge(this.webView), "Android");
      this.webView.setWebViewClient(this.createWebViewClient());
      this.webView.setWebChromeClient(new FullscreenChromeClient());
      WebViewUtils.setup(this.webView);
      return var4;
   }

   @Override
   public void onActivityCreated(Bundle var1) {
      super.onActivityCreated(var1);
      // A null bundle means a fresh start, so firstLoad stays true and onResume loads the page; a
      // restored bundle normally brings back false.
      if(var1 != null) {
         this.firstLoad = var1.getBoolean("com.torlanix.saveinstance.isfirstload");
      }

   }

   /**
    * The WebView is resumed on every onResume, but content is loaded only on the first one; later
    * resumes keep the current page and history.
    */
   @Override
   public void onResume() {
      webView.onResume();
      super.onResume();
      if(this.firstLoad) {
         this.firstLoad = false;
      } else {
         return;
      }

      // A non-blank URL other than the bare "http:/" value is loaded directly, and "http:/" loads
      // nothing; without loadFromUrl the HTML is loaded as UTF-8 with no base URL.
      if(this.loadFromUrl) {
         if(!TextUtil.isBlank(this.url)) {
            if(!"http:/".equals(this.url)) {
               webView.loadUrl(this.url);
               return;
            }
         } else if(this.url.startsWith("http://line")) {
            // LINE links are handed to the system instead of the web view
            Intent var1 = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
            this.startActivity(var1);
            this.getActivity().finish();
            return;
         }

         if(!"http:/".equals(this.url)) {
            webView.loadUrl(this.url);
            return;
         }
      } else {
         webView.loadDataWithBaseURL((String)null, this.htmlContent, "text/html", "UTF-8", (String)null);
      }

   }

   /**
    * Pauses the WebView after the fragment so it stops extra processing while the screen is not
    * visible.
    */
   @Override
   @TargetApi(11)
   public void onPause() {
      super.onPause();
      webView.onPause();
   }

   @Override
   public void onSaveInstanceState(Bundle var1) {
      super.onSaveInstanceState(var1);
      // The WebView's back-forward list goes into the same bundle as firstLoad, and
      // onViewStateRestored reads it back.
      webView.saveState(var1);
      if(var1 != null) {
         var1.putBoolean("com.torlanix.saveinstance.isfirstload", this.firstLoad);
      }

   }

   @Override
   public void onViewStateRestored(Bundle var1) {
      super.onViewStateRestored(var1);
      webView.restoreState(var1);
   }

   @Override
   public void onStop() {
      super.onStop();
      // A custom view still open when the screen stops is closed through its callback, so the next
      // onShowCustomView is accepted.
      if(this.customView != null) {
         if(this.customViewCallback != null) {
            this.customViewCallback.onCustomViewHidden();
         }

         this.customView = null;
      }

   }

   @Override
   public void onDestroyView() {
      // Lets CheckoutWebFragment's back handling ignore the WebView once the view is gone.
      this.pageLoaded = false;
      super.onDestroyView();
   }

   @Override
   public void onDestroy() {
      // The WebView outlives the view and is destroyed only here.
      if(webView != null) {
         webView.getSettings().setBuiltInZoomControls(true);
         webView.removeAllViews();
         webView.destroy();
         this.webView = null;
      }

      super.onDestroy();
   }

   @Override
   public final boolean isReady() {
      boolean var1 = false;
      if(webView != null) {
         var1 = webView.canGoBack();
      }

      return var1;
   }

   @Override
   public final void reset() {
      if(webView != null?webView.canGoBack():false) {
         webView.goBack();
      }

   }

   @Override
   public final void refresh() {
      if(webView != null) {
         webView.reload();
      }

   }

   /**
    * Hook for subclasses; each call makes a new client with its own PwdPageState.
    */
   public BaseWebFragment.BaseWebViewClient createWebViewClient() {
      return new BaseWebFragment.BaseWebViewClient();
   }

   @Override
   public void onRequestFinished(Request var1, Bundle var2) {
      // Drops a finished request from pendingRequests; a request not in the list is ignored.
      if(this.pendingRequests.contains(var1)) {
         this.pendingRequests.remove(var1);
      }

   }

   @Override
   public final MenuHelper createToolbarMenu(Menu var1) {
      return new NoOpCallback();
   }

   /**
    * Keeps the fragment reference for title and custom-view handling.
    */
   final class FullscreenChromeClient extends WebChromeClient {
      private BaseWebFragment _fragment;

       private FullscreenChromeClient() {
         super();
         this._fragment = BaseWebFragment.this;
       }

       @Override
       public final void onProgressChanged(WebView var1, int var2) {
       }

       /**
        * Title choice: URLs on the first group of map hosts get webview_map_title, URLs whose
        * scheme-specific part contains either of the second map paths get webview_map_title2, and
        * any other page gets the fragment's title if set, else the page title. The title is
        * applied only while the fragment is added, so a late callback after removal changes
        * nothing.
        */
       @Override
       public final void onReceivedTitle(WebView var1, String var2) {
         String var3 = var1.getUrl();
         boolean var4;
         if (var3 != null && (var3.toLowerCase().contains("mfme.map.com") || var3.toLowerCase().contains("fmetest2.map.com.tw") || var3.toLowerCase().contains("ecmfme.map.com.tw"))) {
               var4 = true;
         } else {
               var4 = false;
         }

         if (var4) {            
            String var5 = _fragment.getString(R.string.webview_map_title);
            if (_fragment.isAdded()) {
               ActionBarDelegate.setTitle(var5, _fragment.activity);
            }
            } else {
            // The scheme-specific part drops only the scheme, so host, path and query still take
            // part in the match.
            var4 = var3 != null ? Uri.parse(var3).getSchemeSpecificPart().toLowerCase().contains("emap.shopping7.com.tw/emap") || Uri.parse(var3).getSchemeSpecificPart().toLowerCase().contains("emap.pcsc.com.tw/mobilemap") : false;
            if (var4) {
               String var5 = _fragment.getString(R.string.webview_map_title2);
               if (_fragment.isAdded()) {
                  ActionBarDelegate.setTitle(var5, _fragment.activity);
               }
            } else {
               if (_fragment.title != null) {
                  var2 = _fragment.title;
               }
               if (_fragment.isAdded()) {
                  ActionBarDelegate.setTitle(var2, _fragment.activity);
               }
            }
         }
      }
     
      /**
       * Only one custom view is shown at a time: a second request is declined at once through its
       * own callback; otherwise the view is added to the container and the WebView hidden.
       */
      @Override
      public final void onShowCustomView(View var1, CustomViewCallback var2) {
         if(_fragment.customView != null) {
            var2.onCustomViewHidden();
         } else {
            _fragment.customViewContainer.addView(var1);
            _fragment.customView = var1;
            _fragment.customViewCallback = var2;
            _fragment.webView.setVisibility(View.GONE);
            _fragment.customViewContainer.setVisibility(View.VISIBLE);
            _fragment.customViewContainer.bringToFront();
         }
      }

      /**
       * Reverses onShowCustomView: removes the custom view, shows the WebView and notifies the
       * stored callback.
       */
      @Override
      public final void onHideCustomView() {
         super.onHideCustomView();
         if(_fragment.customView != null) {
            _fragment.customView.setVisibility(View.GONE);
            _fragment.customViewContainer.removeView(_fragment.customView);
            _fragment.customView = null;
         }

         _fragment.webView.setVisibility(View.VISIBLE);
         if(_fragment.customViewCallback != null) {
            _fragment.customViewCallback.onCustomViewHidden();
         }

      }
   }

   /**
    * Routing client; its PwdPageState is shared by shouldOverrideUrlLoading and onPageFinished of
    * the same instance.
    */
   public class BaseWebViewClient extends WebViewClient {
      private BaseWebFragment fragment = BaseWebFragment.this;
      private BaseWebFragment.PwdPageState pwdPageState = new BaseWebFragment.PwdPageState();

       public BaseWebViewClient() {
       }

       /**
        * Matches account page URLs to analytics screen names by case-insensitive substring, first
        * match only; the shop introduce page counts only with query t=2, so
        * ".../Shop/Introduce?t=2" sends the order service screen while "?t=1" sends nothing.
        */
       @Override
       public void onPageStarted(WebView var1, String var2, Bitmap var3) {
         if(!TextUtil.isBlank(var2)) {
            if(var2.toLowerCase().contains("/V2/TradesOrder/TradesOrderList".toLowerCase())) {
               Analytics.setScreenName2(this.fragment.getString(R.string.ga_screen_name_account_order_list));
               Analytics.sendScreenHit();
            } else if(var2.toLowerCase().contains("/V2/TradesOrder/TradesOrderDetail".toLowerCase())) {
               Analytics.setScreenName2(this.fragment.getString(R.string.ga_screen_name_account_order_detail));
               Analytics.sendScreenHit();
            } else if(var2.toLowerCase().contains("/V2/CancelGoodsRequest/list".toLowerCase())) {
               Analytics.setScreenName2(this.fragment.getString(R.string.ga_screen_name_account_order_cancel));
               Analytics.sendScreenHit();
            } else if(var2.toLowerCase().contains("/V2/ReturnGoodsRequest/list".toLowerCase())) {
               Analytics.setScreenName2(this.fragment.getString(R.string.ga_screen_name_account_order_return));
               Analytics.sendScreenHit();
            } else if(var2.toLowerCase().contains("/V2/ChangeGoodsRequest/list".toLowerCase())) {
               Analytics.setScreenName2(this.fragment.getString(R.string.ga_screen_name_account_order_exchange));
               Analytics.sendScreenHit();
            } else if(var2.toLowerCase().contains("/Shop/Introduce".toLowerCase())) {
               Uri var4 = Uri.parse(var2);
               if("2".equals(var4.getQueryParameter("t"))) {
                  Analytics.setScreenName2(this.fragment.getString(R.string.ga_screen_name_account_order_service));
                  Analytics.sendScreenHit();
               }
            }
         }
      }

       /**
        * Builds a UrlContext and picks at most one UrlAction by the ordered rules below. A chosen
        * action returns true so the WebView does not load the URL itself; an exception from the
        * action returns false, as does having no action, letting the WebView load the URL.
        */
       @Override
       public boolean shouldOverrideUrlLoading(WebView var1, String var2) {
         UrlContext var4;
         (var4 = new UrlContext()).pageName = this.fragment.pageName;
         var4.pageState = this.pwdPageState;
         // Records whether the URL contains the QA keyword string resource, and the URL with the
         // keyword removed.
         BaseWebFragment.SubstringMatch var7 = new BaseWebFragment.SubstringMatch(var2, this.fragment.getActivity().getString(R.string.webview_qa_keyword));
         var4.substringMatch = var7;
         var4.displayHeader = this.fragment.displayHeader;
         FragmentActivity var9 = this.fragment.getActivity();
         BaseWebFragment var10 = this.fragment;
         UrlAction var5 = null;
         Uri var8 = Uri.parse(var2);
         // Picks the handler for the URL; the first matching rule wins
         chooseAction:
         if ("analytics".equals(var8.getScheme())) {
            var5 = new AnalyticsAction();
         } else {
            String var3;
            // A URL without a query gives an empty string so the errMsg search never runs on null.
            if(var8.getQuery() == null) {
               var3 = "";
            } else {
               var3 = var8.getQuery();
            }

            if(!TextUtil.isBlank(var2) && var3.indexOf("errMsg=") >= 0) {
               var5 = new ErrorMessageAction();
            } else {
               // Both patterns accept only http on either site host. Mall-home referral links open
               // the app with 0; shop-home links capture the referral number as group 2 because
               // group 1 is the host alternation, so ".../ref/12/shophome/34" gives
               // OpenAppHandler(12).
               String refNormalExp = "http://(" + StringDecoder.getFirstValue() + "|" + StringDecoder.getSecondValue() + ")/ref/\\d+/mallhome/{0,1}.*";
               String refUrlPattern = "http://(" + StringDecoder.getFirstValue() + "|" + StringDecoder.getSecondValue() + ")/ref/(\\d+)/shophome/\\d+.*";
               Matcher var11;
               if(Pattern.compile(refNormalExp).matcher(var2).matches()) {
                  var5 = new OpenAppHandler(0);
               } else if(Pattern.compile(refUrlPattern).matcher(var2).matches()
                     && (var11 = Pattern.compile(refUrlPattern).matcher(var2)).find()) {
                  // A second matcher is run with find because group 2 can be read only after a
                  // successful match on that matcher.
                  var5 = new OpenAppHandler(Integer.parseInt(var11.group(2)));
               } else if(!TextUtil.isBlank(var2) && var2.contains("CustomerServiceCenter")) {
                  var5 = new CustomerServiceAction();
               } else if(var2.startsWith("tel:")) {
                  var5 = new TelephoneAction();
               } else if(var2.startsWith("http://line.naver.jp/ti/p/")) {
                  var5 = new LineAction();
               } else if(var2.startsWith("mailto:")) {
                  var5 = new SendMailHandler();
               } else if(var2.matches("\\S+play.google.com\\S+|market://\\S+")) {
                  var5 = new ViewUrlHandler();
               } else if(!TextUtil.isBlank(var4.pageName) && var2.contains(var4.pageName) && ContextHolder.getInstance(AppContext.getInstance()).dataStore.preferences.getString("com.torlanix.cookie.auth", (String)null) == null) {
                  var5 = new OpenWebPageHandler();
               } else {
                  // Only screens with displayHeader true try in-app navigation: a navigator built
                  // from the URL text wins, else a referral URL goes to ExternalUrlHandler; break
                  // skips the remaining rules.
                  if(var4.displayHeader) {
                     NavigatorFactory var6 = RequestFactory.getAppComponent(var9);
                     Navigator var13 = null;
                     if(var6 != null) {
                        var13 = var6.createFromText(var2);
                        if(var13 != null) {
                           var5 = new ComponentActionHandler();
                           break chooseAction;
                        }
                     }

                     if(var13 == null && RequestFactory.isRefUrl(var2, false)) {
                        var5 = new ExternalUrlHandler();
                        break chooseAction;
                     }
                  }

                  // After the forgot-password page has finished loading in this client, mall URLs
                  // go to MaiHomeAction.
                  if(var4.pageState != null && var4.pageState.forgetPwdPageLoaded && var2.indexOf("http://mall.example/") >= 0) {
                     var5 = new MaiHomeAction();
                  } else if(var4.substringMatch != null && var4.substringMatch.matched) {
                     OpenPageHandler var14 = new OpenPageHandler();
                     var14.config = var4.substringMatch;
                     var5 = var14;
                  } else if(var2.matches("(http|https)://(" + StringDecoder.getSecondValue() + "|" + StringDecoder.getFirstValue() + ")/")) {
                     var5 = new ShowDialogHandler();
                  }
               }
            }
         }

         if(var5 != null) {
            try {
               var5.handle(this.fragment.getActivity(), var10, var1, var2);
               return true;
            } catch (Exception var12) {
               return false;
            }
         }

         return false;
      }

       /**
        * The flag is only ever set here, so it stays true for this client after the first
        * forgot-password page finishes.
        */
       @Override
       public void onPageFinished(WebView var1, String var2) {
         super.onPageFinished(var1, var2);
         BaseWebFragment.PwdPageState var3 = this.pwdPageState;
         if(var2.indexOf("https://mall.example/login/ForgetPwd?") >= 0) {
            var3.forgetPwdPageLoaded = true;
         }

       }

       /**
        * Any certificate error cancels the load, so the page is not shown.
        */
       @Override
       public void onReceivedSslError(WebView var1, SslErrorHandler var2, SslError var3) {
         var2.cancel();
       }
     
   }
   /**
    * Mutable flag shared between the client's load callbacks.
    */
   public static final class PwdPageState {
      public boolean forgetPwdPageLoaded;

      public PwdPageState() {
         this.forgetPwdPageLoaded = false;
      }
   }

   /**
    * matched is set when the keyword occurs in the URL, and remainder is the URL with every
    * occurrence removed, so "a/faq/b" with "faq" gives "a//b". A null URL leaves matched false and
    * remainder empty.
    */
   public static final class SubstringMatch {
      public boolean matched;
      public String remainder = "";

      public SubstringMatch(String var1, String var2) {
         this.matched = false;
         if(var1 != null && var1.indexOf(var2) >= 0) {
            this.matched = true;
            this.remainder = var1.replace(var2, "");
         }

      }
   }
}
