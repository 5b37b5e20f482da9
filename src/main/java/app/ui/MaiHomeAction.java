package app.ui;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * Once the forgotten-password page has been done with, its link to the mall's home page closes
 * the web screen, back to the app.
 */
public final class MaiHomeAction implements UrlAction {
    @Override
    public final void handle(FragmentActivity activity, BaseWebFragment baseWebFragment, WebView webView, String url) {
        // Finishing the activity drops the web screen and goes back to the screen below it.
        activity.finish();
    }
}
