/*
 * Click listener that zooms the host activity's web view out one step and logs a zoom-out
 * analytics event under the product-page screen name.
 */
package app.ui;

import android.view.View;

final class ZoomOutClickListener2 implements View.OnClickListener {
    private ProductWebViewActivity host;

	ZoomOutClickListener2(ProductWebViewActivity h) {
        this.host = h;
    }

	@Override
	public final void onClick(View v) {
		this.host.webView.zoomOut();
        Analytics.sendEvent(this.host.getString(R.string.ga_screen_name_product_page), this.host.getString(R.string.ga_product_web_page_event_category), this.host.getString(R.string.ga_product_web_page_event_action_zoom_out));
	}
}
