package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * A link to the customer service centre opens the app's customer service screen.
 */
public final class CustomerServiceAction implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        // The url is ignored, so every such link goes to the same help screen.
        NavigationHelper.createRoute(HelpWebFragment.class.getName(), null, false).navigate(activity);
    }
}
