/*
 * Opens the URL on a new screen: it is put in a bundle under the extra-url key and routed by the
 * current fragment's class name, or by null when there is no fragment.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public final class OpenWebPageHandler implements UrlAction {
    @Override
    public final void handle(FragmentActivity fragmentActivity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        NavigationHelper.createRoute(baseWebFragment != null ? baseWebFragment.getClass().getName() : null, bundle, false).navigate(fragmentActivity);
    }
}
