/*
 * Handles clicks on the right corner button of BrandingBar. It logs its own analytics label, then
 * routes a link through the bar's activity. The routing uses the same navigator, link, then web
 * fragment fallback as the left listener.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

final class BrandingRightListener implements View.OnClickListener {

    private BrandingBar bar;

    BrandingRightListener(BrandingBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(View v) {
        bar.getContext();
        bar.getContext();
        bar.getContext();
        // Same category and action as the left corner; only the label differs, so reports can
        // split clicks by side.
        Analytics.sendEvent("ui_action", "branding", "品牌識別連結_右");

        String uri = "";
        if (!uri.isEmpty()) {
            NavigatorFactory component = RequestFactory.getAppComponent(bar.activity);
            if (component != null) {
                // Fallback order: an app navigator parsed from the text, then LinkHandler for a
                // URL that RequestFactory.isRefUrl accepts, and otherwise a BaseWebFragment given
                // the URL as an argument.
                Navigator navigator = component.createFromText(uri);
                if (navigator != null) {
                    navigator.navigate(bar.activity);
                } else if (RequestFactory.isRefUrl(uri, false)) {
                    LinkHandler.openLink(bar.activity, uri);
                } else {
                    Bundle args = new Bundle();
                    args.putString("com.torlanix.extra.url", uri);
                    ContentRedirectBuilder builder = ContentRedirectBuilder.create(BaseWebFragment.class);
                    builder.arguments = args;
                    builder.navigate(bar.activity);
                }
            }
        }
    }
}
