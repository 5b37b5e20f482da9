/*
 * Turns the URL into a navigator through the app component found for the activity, then navigates
 * with it; a null component or a null navigator makes the call do nothing.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class ComponentActionHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity fragmentActivity, BaseWebFragment baseWebFragment, WebView webView, String url) throws Exception {
        Navigator navigator;
        NavigatorFactory navigatorFactory = RequestFactory.getAppComponent(fragmentActivity);
        if (navigatorFactory != null && (navigator = navigatorFactory.createFromText(url)) != null) {
            navigator.navigate(fragmentActivity);
        }
    }
}
