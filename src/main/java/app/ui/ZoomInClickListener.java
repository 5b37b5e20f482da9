/*
 * Zooms the activity's WebView in by one step, then logs a click event with the product web-view
 * category and the zoom label.
 */
package app.ui;

import android.view.View;

final class ZoomInClickListener implements View.OnClickListener {
  private ProductPlusWebViewActivity parent;

  ZoomInClickListener(ProductPlusWebViewActivity x) {
    parent = x;
  }

  @Override public final void onClick(View v) {
    // The event is sent even when zoomIn returns false because it could not zoom further, since
    // the result is not checked.
    parent.webView.zoomIn();
    Analytics.sendEvent(parent.getString(R.string.ga_product_webview_category),
        parent.getString(R.string.ga_action_click),
        parent.getString(R.string.product_webview_zoom_label));
  }
}
