/*
 * OkHttp interceptor that rewrites each request with an app User-Agent and, when a cookie manager
 * exists, a Cookie header, then passes the request on. The static helpers build referral URLs.
 */
package app.ui;

import com.foxykeep.datadroid.network.UserAgentUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 攔截住api 然後加上header為 User Agent
 * 之後轉給下一個Interceptor
 *
 */
public class UserAgentInterceptor implements Interceptor {

    private AppContext sessionInfo;

    // Uses the configured host when one is set, otherwise the default host.
    public static String getRefUrl(String code) {
        String refUrl;
        if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty()) {
            refUrl = "http://" + DomainSettings.getKeyY() + "/ref/2255/%s/";
        } else {
            refUrl = "http://" + StringDecoder.getSecondValue() + "/ref/2255/%s/";
        }
        // The code fills the placeholder, so code abc yields the path /ref/2255/abc/.
        return String.format(refUrl, code);
    }

    public static String getRefUrlForId(String code, int id) {
        String refUrl;
        if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty()) {
            refUrl = "http://" + DomainSettings.getKeyY() + "/ref/2255/%s/%d";
        } else {
            refUrl = "http://" + StringDecoder.getSecondValue() + "/ref/2255/%s/%d";
        }
        // Code abc with id 7 gives /ref/2255/abc/7, which has no trailing slash.
        return String.format(refUrl, code, id);
    }

    UserAgentInterceptor(AppContext sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public UserAgentInterceptor() {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The User-Agent becomes "appVer", then the server config's app version, then this agent
        // string, separated by spaces.
        String ua = UserAgentUtils.get(sessionInfo);

        if (CookieUtils.hasCookieManager()) {
            // header replaces any existing header of the same name. The method and body are passed
            // through unchanged, and the cookie value is taken from sessionInfo.note.
            request =
                request.newBuilder().header("User-Agent", "appVer " + sessionInfo.serverConfig.appVer + " " + ua)
                    .header("Cookie", sessionInfo.note).method(request.method(), request.body()).build();
        } else {
            request =
                request.newBuilder().header("User-Agent", "appVer " + sessionInfo.serverConfig.appVer + " " + ua)
                    .method(request.method(), request.body()).build();
        }
        return chain.proceed(request);
    }
}
