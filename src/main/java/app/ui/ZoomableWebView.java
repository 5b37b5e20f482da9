/*
 * WebView that sends empty messages 1 and 0 to an AlphaFadeHandler on double taps, scale callbacks
 * and scrolling, and logs zoom gestures to analytics. Every touch goes to a GestureDetector before
 * the WebView's own handling. setMyHandler must be called before any scroll or gesture, because
 * the handler is used with no null check.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebView;

public class ZoomableWebView extends WebView {
    /**
     * As a gesture listener it reacts to double taps; its scale callbacks post 1 on begin and each
     * step, and 0 plus an analytics event on end.
     */
    final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onDoubleTapEvent(MotionEvent arg0) {
            // Posts 1 and then 0 on the same handler, so both are queued and handled in that
            // order.
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessage(0);
            Analytics.sendEvent("ui_action", "btn_press", "商品頁HTML_放大縮小");
            // Returns the default result, so the double tap is not consumed here.
            return super.onDoubleTapEvent(arg0);
        }

        @Override
        public boolean onScale(ScaleGestureDetector arg0) {
            handler.sendEmptyMessage(1);
            AppHelper.noOp();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector arg0) {
            handler.sendEmptyMessage(1);
            AppHelper.noOp();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector arg0) {
            handler.sendEmptyMessage(0);
            AppHelper.noOp();
            Analytics.sendEvent("ui_action", "btn_press", "商品頁HTML_放大縮小");
        }
    }

    private GestureDetector gestureDetector ;
    private ProductWebViewActivity.AlphaFadeHandler handler;
    private Context context;

    public ZoomableWebView(Context arg0, AttributeSet arg1, int arg2) {
        super(arg0, arg1, arg2);
        this.context = arg0;

        // Each constructor builds its own detector from the view's context, wired to a new
        // ZoomGestureListener.
        gestureDetector =  new GestureDetector(this.getContext(), new ZoomGestureListener());
    }

    public ZoomableWebView(Context arg0, AttributeSet arg1) {
        super(arg0, arg1);
        this.context = arg0;

        gestureDetector =  new GestureDetector(this.getContext(), new ZoomGestureListener());
    }

    public ZoomableWebView(Context arg0) {
        super(arg0);
        this.context = arg0;

        gestureDetector =  new GestureDetector(this.getContext(), new ZoomGestureListener());
    }

    public void setMyHandler(ProductWebViewActivity.AlphaFadeHandler handler) {
        this.handler = handler;
        // Message 0 is posted as soon as the handler is attached.
        this.handler.sendEmptyMessage(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector's result is ignored, so the WebView always handles the event as well.
        gestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Every scroll change posts 1 and then 0, the same pair as a double tap.
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(0);

        this.computeVerticalScrollOffset();
        AppHelper.noOp();
    }
}
