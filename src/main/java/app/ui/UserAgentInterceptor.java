package app.ui;

import java.io.IOException;

/**
 * 攔截住api 然後加上header為 User Agent
 * 之後轉給下一個Interceptor
 *
 */
public class UserAgentInterceptor implements Interceptor {

    private ShopApplication sessionInfo;

    // Uses the configured host when one is set, otherwise the default host.
    public static String getRefUrl(String code) {
        String refUrl;
        if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty()) {
            refUrl = "http://" + DomainSettings.getKeyY() + "/ref/2255/%s/";
        } else {
            refUrl = "http://" + StringDecoder.getSecondValue() + "/ref/2255/%s/";
        }
        return String.format(refUrl, code);
    }

    public static String getRefUrlForId(String code, int id) {
        String refUrl;
        if (DomainSettings.hasKeyY() && !DomainSettings.getKeyY().isEmpty()) {
            refUrl = "http://" + DomainSettings.getKeyY() + "/ref/2255/%s/%d";
        } else {
            refUrl = "http://" + StringDecoder.getSecondValue() + "/ref/2255/%s/%d";
        }
        return String.format(refUrl, code, id);
    }

    UserAgentInterceptor(ShopApplication sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    public UserAgentInterceptor() {}

    @Override
    public HttpResponse intercept(Chain chain) throws IOException {
        HttpRequest request = chain.request();

        String ua = UserAgentUtil.getUserAgent(sessionInfo);

        if (CookieUtils.hasCookieManager()) {
            request =
                request.newBuilder().header("User-Agent", "appVer " + sessionInfo.serverConfig.appVersion + " " + ua)
                    .header("Cookie", sessionInfo.note).method(request.method, request.body).build();
        } else {
            request =
                request.newBuilder().header("User-Agent", "appVer " + sessionInfo.serverConfig.appVersion + " " + ua)
                    .method(request.method, request.body).build();
        }
        return chain.proceed(request);
    }
}
