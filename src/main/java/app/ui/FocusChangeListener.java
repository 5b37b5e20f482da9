/*
 * Focus listener tied to a WebViewHolder whose onFocusChange does nothing on either gain or loss.
 */
package app.ui;

import android.view.View;

final class FocusChangeListener implements View.OnFocusChangeListener {

    private WebViewHolder owner;
    
    FocusChangeListener(WebViewHolder owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
