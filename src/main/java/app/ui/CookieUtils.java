/*
 * Keeps cookies in step across the WebView cookie manager and a java.net CookieManager installed
 * as the default CookieHandler. restoreAuthCookies copies saved tokens into both through
 * setAuthCookies, and every write through setAuthCookies or setCookieForAllDomains ends by caching
 * the API URL's cookies as a header string in AppContext.getApp().note. Several methods install
 * the default handler lazily when none is set. Cookie domains come from StringDecoder or are
 * rebuilt by decode from the byte table.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.webkit.CookieSyncManager;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.HashMap;
import java.util.List;

public final class CookieUtils {
    // Counters updated along the branches and while decoding; they never change a result.
    private static int branchSeed = 1;
    private static int branchState = 0;
    /**
     * Step table for decode; each call reads it from index 38 minus its offset argument onward.
     */
    private static final byte[] encodedStrings = {68, -119, 5, -46, 0, 14, 8, -3, 1, 1, -62, 13, -6, 62, -10, 10, -57, 55, 14, 0,
            -2, 5, 5, -4, 4, 17, -5, -53, -2, 13, -6, 62, -10, 10, -57, 55, 14, 0, -16, -1, 1, 17, -5, -57, 13, -6, 62,
            -10, 10, -57, 55, 14, 0};

    /**
     * Returns false without touching either store when no uAUTH token is saved. Otherwise it
     * writes uAUTH, then AUTH only if that token also exists, then an appVer cookie, and returns
     * true, so a saved AUTH token is never restored without a uAUTH one.
     */
    public static boolean restoreAuthCookies(Context context) {
        String uauthToken = AppPreferences.getInstance(context).preferences.getString("com.torlanix.cookie.uauth", null);
        if (uauthToken == null) {
            return false;
        }
        int next = branchSeed + 21;
        branchState = next % 128;
        setAuthCookies("uAUTH", uauthToken);
        String authToken = AppPreferences.getInstance(context).preferences.getString("com.torlanix.cookie.auth", null);
        if (authToken != null) {
            int nextAuth = branchSeed + 77;
            branchState = nextAuth % 128;
            setAuthCookies("AUTH", authToken);
        }
        byte start = encodedStrings[4];
        setAuthCookies("appVer", decode(start, (byte) (start | 0x12), encodedStrings[4]).intern());
        return true;
    }

    /**
     * Writes one cookie to five URLs: shop web and main go to the WebView manager with
     * StringDecoder domains, while API, o2o and e-coupon go to the java.net store, each with its
     * own decoded domain and path /. The header cached at the end covers only cookies stored for
     * the API URL.
     */
    public static void setAuthCookies(String name, String value) {
        setWebCookie(ApiConfig.getShopWebUrl(), name, value, StringDecoder.getSecondValue(), "/");
        setWebCookie(ApiConfig.getMainUrl(), name, value, StringDecoder.getFirstValue(), "/");
        String apiUrl = ApiConfig.getApiUrl();
        String apiDomain = decode((byte) (encodedStrings[0] + 1), encodedStrings[4], encodedStrings[15]).intern();
        HttpCookie httpCookie = new HttpCookie(name, value);
        httpCookie.setVersion(0);
        httpCookie.setDomain(apiDomain);
        httpCookie.setPath("/");
        addCookie(apiUrl, httpCookie);
        String o2oUrl = ApiConfig.getO2oUrl();
        String o2oDomain = decode((short) 47, encodedStrings[11], encodedStrings[6]).intern();
        HttpCookie httpCookie2 = new HttpCookie(name, value);
        httpCookie2.setVersion(0);
        httpCookie2.setDomain(o2oDomain);
        httpCookie2.setPath("/");
        addCookie(o2oUrl, httpCookie2);
        String ecouponUrl = ApiConfig.getECouponUrl();
        String ecouponDomain = decode((short) 51, 34, (byte) (encodedStrings[15] + 1)).intern();
        HttpCookie httpCookie3 = new HttpCookie(name, value);
        httpCookie3.setVersion(0);
        httpCookie3.setDomain(ecouponDomain);
        httpCookie3.setPath("/");
        addCookie(ecouponUrl, httpCookie3);
        AppContext.getApp().note = getCookieHeader();
    }

    /**
     * Works on clones that differ only in domain, so the caller's cookie keeps its own domain and
     * its path is reused. Shop web and main copies go to the WebView manager, o2o and e-coupon
     * copies to the java.net store, with the same domains setAuthCookies uses for those URLs.
     */
    public static void setCookieForAllDomains(HttpCookie httpCookie) {
        HttpCookie shopWebCookie = (HttpCookie) httpCookie.clone();
        shopWebCookie.setDomain(StringDecoder.getSecondValue());
        setWebCookie(ApiConfig.getShopWebUrl(), shopWebCookie.getName(), shopWebCookie.getValue(), shopWebCookie.getDomain(), shopWebCookie.getPath());
        HttpCookie o2oCookie = (HttpCookie) httpCookie.clone();
        o2oCookie.setDomain(decode((short) 47, encodedStrings[11], encodedStrings[6]).intern());
        addCookie(ApiConfig.getO2oUrl(), o2oCookie);
        HttpCookie ecouponCookie = (HttpCookie) httpCookie.clone();
        ecouponCookie.setDomain(decode((short) 51, 34, (byte) (encodedStrings[15] + 1)).intern());
        addCookie(ApiConfig.getECouponUrl(), ecouponCookie);
        HttpCookie mainCookie = (HttpCookie) httpCookie.clone();
        mainCookie.setDomain(StringDecoder.getFirstValue());
        setWebCookie(ApiConfig.getMainUrl(), mainCookie.getName(), mainCookie.getValue(), mainCookie.getDomain(), mainCookie.getPath());
        AppContext.getApp().note = getCookieHeader();
    }

    /**
     * Installs a fresh java.net CookieManager as the default handler, replacing any earlier one,
     * then creates the CookieSyncManager and lets WebView accept cookies.
     */
    public static void initCookies(Context context) {
        CookieHandler.setDefault(new CookieManager());
        CookieSyncManager.createInstance(context);
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);
    }

    private static String buildCookieString(String url, String cookieName, String cookieValue, String domain, String path) {
        HttpCookie httpCookie = new HttpCookie(cookieName, cookieValue);
        httpCookie.setVersion(0);
        httpCookie.setDomain(domain);
        httpCookie.setPath(path);
        return httpCookie.toString();
    }

    public static void setWebCookie(String url, String name, String value, String domain, String path) {
        // Same setup as initCookies, run only when no default handler exists yet; it takes the
        // application instance because no context is passed in.
        if ((CookieManager) CookieHandler.getDefault() == null) {
            AppContext instance = AppContext.getInstance();
            CookieHandler.setDefault(new CookieManager());
            CookieSyncManager.createInstance(instance);
            android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        }
        android.webkit.CookieManager webCookieManager = android.webkit.CookieManager.getInstance();
        String cookieString = buildCookieString(url, name, value, domain, path);
        webCookieManager.setCookie(url.toString(), cookieString);
    }

    /**
     * Searches only the java.net store's cookies for the URL and returns the first whose name
     * matches ignoring case, or null when none does.
     */
    public static HttpCookie findCookie(String url, String name) {
        if ((CookieManager) CookieHandler.getDefault() == null) {
            AppContext instance = AppContext.getInstance();
            CookieHandler.setDefault(new CookieManager());
            CookieSyncManager.createInstance(instance);
            android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        }
        for (HttpCookie httpCookie : ((CookieManager) CookieHandler.getDefault()).getCookieStore().get(URI.create(url))) {
            if (httpCookie.getName().equalsIgnoreCase(name)) {
                return httpCookie;
            }
        }
        return null;
    }

    private static void addCookie(String url, HttpCookie httpCookie) {
        if ((CookieManager) CookieHandler.getDefault() == null) {
            AppContext instance = AppContext.getInstance();
            CookieHandler.setDefault(new CookieManager());
            CookieSyncManager.createInstance(instance);
            android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        }
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().add(URI.create(url), httpCookie);
    }

    /**
     * Empties both stores, then re-adds the auth and appVer cookies from preferences, so a saved
     * login survives while every other cookie is dropped.
     */
    public static void clearCookies(FragmentActivity fragmentActivity) {
        if ((CookieManager) CookieHandler.getDefault() == null) {
            AppContext instance = AppContext.getInstance();
            CookieHandler.setDefault(new CookieManager());
            CookieSyncManager.createInstance(instance);
            android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        }
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        android.webkit.CookieManager.getInstance().removeAllCookie();
        restoreAuthCookies(fragmentActivity);
    }

    public static boolean hasCookieManager() {
        return (CookieManager) CookieHandler.getDefault() != null;
    }

    /**
     * Joins the store's cookies for the API URL as name=value; pairs with no spaces, for example
     * uAUTH=x;AUTH=y;, and gives an empty string when there are none. It installs no handler, so a
     * default handler must already be set.
     */
    public static String getCookieHeader() {
        List<HttpCookie> list = ((CookieManager) CookieHandler.getDefault()).getCookieStore().get(URI.create(ApiConfig.getApiUrl()));
        StringBuilder stringBuilder = new StringBuilder();
        for (HttpCookie httpCookie : list) {
            stringBuilder.append(httpCookie.getName() + "=" + httpCookie.getValue() + ";");
        }
        return stringBuilder.toString();
    }

    /**
     * Splits the WebView cookie string for the URL at each "; " and each pair at its first =, so
     * a=1; b=c=d; e gives a→1, b→c=d and e→empty string. A null or empty string yields an empty
     * map, and a repeated name keeps its last value.
     */
    public static HashMap<String, String> getCookieMap(String url) {
        if ((CookieManager) CookieHandler.getDefault() == null) {
            AppContext instance = AppContext.getInstance();
            CookieHandler.setDefault(new CookieManager());
            CookieSyncManager.createInstance(instance);
            android.webkit.CookieManager.getInstance().setAcceptCookie(true);
        }
        String cookie = android.webkit.CookieManager.getInstance().getCookie(url);
        HashMap<String, String> map = new HashMap<>();
        if (cookie != null && !cookie.isEmpty()) {
            String[] pairs = cookie.split("; ");
            for (String pair : pairs) {
                String[] parts = pair.split("=", 2);
                map.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        return map;
    }

    // Rebuilds a string constant from encodedStrings.
    private static String decode(short start, int offset, int length) {
        // The first byte is start plus 50, and each later byte adds the next table byte minus 2 to
        // the one before, until length plus 6 bytes are filled. The String constructor with a zero
        // high byte maps each byte to the char of its unsigned value.
        int value = start + 50;
        int index = 38 - offset;
        int position = 0;
        byte[] data = encodedStrings;
        int size = length + 6;
        byte[] result = new byte[size];
        while (true) {
            int current = position;
            position++;
            result[current] = (byte) value;
            if (position == size) {
                return new String(result, 0);
            }
            byte step = data[index];
            index++;
            value = step + value - 2;
            int next = branchState + 21;
            branchSeed = next % 128;
        }
    }
}
