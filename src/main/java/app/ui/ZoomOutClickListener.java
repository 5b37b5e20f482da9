/*
 * Zooms the activity's WebView out by one step, then logs a click event. It uses the same
 * category, action and label resources as the zoom-in handler.
 */
package app.ui;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener {
  private ProductPlusWebViewActivity parent;

  ZoomOutClickListener(ProductPlusWebViewActivity activity) {
    parent = activity;
  }

  @Override public final void onClick(View v) {
    // As with zoom-in, the boolean result of zoomOut is ignored, so the event is logged on every
    // tap.
    parent.webView.zoomOut();
    Analytics.sendEvent(parent.getString(R.string.ga_product_webview_category),
        parent.getString(R.string.ga_action_click),
        parent.getString(R.string.product_webview_zoom_label));
  }
}
