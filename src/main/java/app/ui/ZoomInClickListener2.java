/*
 * Zoom-in button handler: zooms the activity's web view one step and logs an analytics event with
 * the menu category, the web view action and the zoom-in label.
 */
package app.ui;

import android.view.View;

final class ZoomInClickListener2 implements View.OnClickListener {
    private ProductWebViewActivity activity;

    ZoomInClickListener2(ProductWebViewActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        this.activity.webView.zoomIn();

        Analytics.sendEvent(
                this.activity.getString(R.string.ga_category_menu),
                this.activity.getString(R.string.ga_action_product_webview_ga_event_action),
				this.activity.getString(R.string.ga_label_product_webview_zoom_in));
    }
}
