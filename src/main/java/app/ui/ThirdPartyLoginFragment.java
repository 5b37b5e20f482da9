/*
 * A web-based login page. Its custom WebViewClient watches each URL the page navigates to, and
 * handleBackPress uses the same success path to decide its result.
 */
package app.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.torlanix.login.models.ThirdPartyLoginEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

// 第三方登入的網頁，偵測到登入成功的網址時存下 token 並關閉頁面
public class ThirdPartyLoginFragment extends BaseWebFragment implements BackPressHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    final class ThirdPartyLoginWebClient extends BaseWebViewClient {

        private ThirdPartyLoginFragment owner;

        private ThirdPartyLoginWebClient() {
            owner = ThirdPartyLoginFragment.this;
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 拿token
            if (url.contains("/v2/Login/ThirdpartyOAuthSuccess")) {
                String token = null;
                // \w+ stops at the first character that is not a letter, digit or underscore. For
                // example, "access_token=ab_12&x=1" yields "ab_12". If nothing matches, no token
                // is stored and the page stays open.
                Pattern p = Pattern.compile("access_token=(\\w+)");
                Matcher m = p.matcher(url);
                if (m.find()) {
                    token = m.group(1);
                    // The token is set before the activity finishes and before the event is
                    // posted. Because the event is sticky, it stays available to subscribers that
                    // register later.
                    AppStateHolder.getInstance().token = token;
                    // finish
                    owner.getActivity().finish();
                    // notify
                    EventBus.getDefault().postSticky(new ThirdPartyLoginEvent());
                }
            }
            // The base client decides the loading outcome for every URL, including the success
            // URL.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public final BaseWebViewClient createWebViewClient() {
        return new ThirdPartyLoginWebClient();
    }

    @Override
    public final boolean handleBackPress() {
        // Returns true only when a loaded page's current URL contains the OAuth success path.
        // Before loading finishes, or with no URL, it returns false.
        WebView webview = pageLoaded ? webView : null;
        if (webview != null && webview.getUrl() != null) {
            WebView webView1 = pageLoaded ? webView : null;
            return webView1.getUrl().contains("/v2/Login/ThirdpartyOAuthSuccess");
        }
        return false;
    }
}
