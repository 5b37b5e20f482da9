/*
 * Touch listener that passes every touch event to the holder's gesture detector and returns true,
 * so the view's own touch handling never runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwardListener implements View.OnTouchListener {
    private WebViewHolder gestureHandler;
    TouchForwardListener(WebViewHolder gestureHandler) {
        this.gestureHandler = gestureHandler;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AppHelper.noOp();
        gestureHandler.gestureDetector.onTouchEvent(event);
        return true;
    }
}
