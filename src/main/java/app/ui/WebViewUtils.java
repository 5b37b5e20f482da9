package app.ui;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * Prepares web views that show the shop's pages.
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /**
     * The pages need the cookies that CookieUtils sets (log-in, tracking), the payment pages those
     * of the payment sites too.
     */
    public static void setup(WebView webView) {
        // CookieManager is one instance for the whole process, so accepting cookies here applies
        // to every web view of the app.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
    }
}
