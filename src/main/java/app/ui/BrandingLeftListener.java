/*
 * Handles clicks on the left corner button of BrandingBar. It first reports an analytics event
 * with a fixed label for that corner. It then routes a link through the bar's activity. The
 * routing tries an app navigator first, then LinkHandler, then a web fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

final class BrandingLeftListener implements View.OnClickListener {

    private BrandingBar navigator;

    BrandingLeftListener(BrandingBar bar) {
        this.navigator = bar;
    }

    @Override
    public final void onClick(View v) {
        navigator.getContext();
        navigator.getContext();
        navigator.getContext();
        // Uses category "ui_action" and action "branding"; the label is what tells this corner
        // apart from the right one.
        Analytics.sendEvent("ui_action", "branding", "品牌識別連結_左");

        String uri = "";
        if (!uri.isEmpty()) {
            NavigatorFactory component = RequestFactory.getAppComponent(navigator.activity);
            if (component != null) {
                // A navigator built from the text comes first; failing that, a URL that
                // RequestFactory.isRefUrl accepts opens through LinkHandler, and any other text
                // loads in a BaseWebFragment with the URL passed under the extra key.
                Navigator navigator2 = component.createFromText(uri);
                if (navigator2 != null) {
                    navigator2.navigate(navigator.activity);
                } else if (RequestFactory.isRefUrl(uri, false)) {
                    LinkHandler.openLink(navigator.activity, uri);
                } else {
                    Bundle args = new Bundle();
                    args.putString("com.torlanix.extra.url", uri);
                    ContentRedirectBuilder builder = ContentRedirectBuilder.create(BaseWebFragment.class);
                    builder.arguments = args;
                    builder.navigate(navigator.activity);
                }
            }
        }
    }
}
