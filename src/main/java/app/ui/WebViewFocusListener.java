/*
 * Focus listener for the product web view whose callback does nothing, so focus changes have no
 * effect there.
 */
package app.ui;

import android.view.View;

final class WebViewFocusListener implements View.OnFocusChangeListener {
    private ProductWebViewActivity activity;

    WebViewFocusListener(ProductWebViewActivity activity) {
        this.activity = activity;
    }

    @Override public final void onFocusChange(View v, boolean hasFocus) {}
}
