package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager of zoomable pictures: while the shown picture is zoomed in, a drag pans the picture, and
 * the pager turns the page only once the picture shows its left or right edge.
 */
public class ZoomViewPager extends ViewPager {
    /**
     * The picture of the page shown; ZoomPagerAdapter sets it.
     */
    public ZoomImageView currentZoomView;

    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While the picture is zoomed past its minimum scale and is at neither edge, the pager
        // never intercepts, so the drag reaches the picture for panning. At minimum scale or at an
        // edge, paging works as usual.
        if (currentZoomView != null && currentZoomView.currentScale > currentZoomView.minScale
                && !currentZoomView.atLeftEdge && !currentZoomView.atRightEdge) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
