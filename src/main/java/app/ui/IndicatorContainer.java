/*
 * Shows its child views as pages with a 4000 ms flip interval, turns them by horizontal swipes,
 * and draws a row of dots near the bottom once the children are drawn. Both touch handlers share
 * downX, and the swipe's length at release decides the turn. While a finger is down, the optional
 * parent ViewPager is told not to intercept, and it is released on up or cancel.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

/**
 * Turns its pages one after another, with a row of dots under them that marks the page shown. A
 * swipe turns the page by hand; while a finger is on it, the pager it sits in does not take the
 * swipe.
 */
public class IndicatorContainer extends ViewFlipper {

    public enum IndicatorGravity {
        DEFAULT
    }

    private ViewPager parentViewPager;
    /**
     * Used only once hasFlipperBackground is set, because any int, 0 included, is a valid colour.
     */
    private int flipperBackgroundColor;
    private boolean hasFlipperBackground;
    private float indicatorPaddingBottom = 6.0f;
    private IndicatorGravity indicatorGravity = IndicatorGravity.DEFAULT;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;

    public IndicatorContainer(Context context) {
        super(context);
        setFlipInterval(4000);
    }

    public IndicatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(4000);
    }

    public void setParentViewPager(ViewPager viewPager) {
        this.parentViewPager = viewPager;
    }

    /**
     * The colour behind each page.
     */
    public void setFlipperBackgroundColor(int color) {
        this.flipperBackgroundColor = color;
        this.hasFlipperBackground = true;
        // Existing pages are recoloured here, and pages added later get the colour in addView.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(color);
        }
    }

    /**
     * The space under the dots, in dp.
     */
    public void setIndicatorPaddingBottom(float dp) {
        this.indicatorPaddingBottom = dp;
        invalidate();
    }

    public void setIndicatorGravity(IndicatorGravity gravity) {
        this.indicatorGravity = gravity;
        invalidate();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child takes the colour only if it has no background of its own.
        if (this.hasFlipperBackground && child.getBackground() == null) {
            child.setBackgroundColor(this.flipperBackgroundColor);
        }
        super.addView(child, index, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With a single page there is nothing to swipe, so touches pass through as usual.
        if (getChildCount() > 1) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                this.downX = ev.getX();
                if (this.parentViewPager != null) {
                    // Keeps the outer pager from taking the swipe while the finger is down.
                    this.parentViewPager.requestDisallowInterceptTouchEvent(true);
                }
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                    && Math.abs(ev.getX() - this.downX) > dp(16)) {
                // A horizontal drag of more than 16 dp takes the gesture from the child pages, so
                // the rest of it reaches onTouchEvent.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = ev.getX();
            // Claiming the down event is what makes the move and up events arrive here.
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP && getChildCount() > 1) {
            float distance = ev.getX() - this.downX;
            // At density 2, 16 dp is 32 px. A down at x 300 and an up at 200 give -100, below -32,
            // so the next page shows; an up at 320 gives 20, which turns nothing.
            if (distance < -dp(16)) {
                showNext();
            } else if (distance > dp(16)) {
                showPrevious();
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (this.parentViewPager != null) {
                // Gives the outer pager its swipes back once the gesture ends.
                this.parentViewPager.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the dots sit on top of the page.
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        float radius = dp(3);
        float gap = dp(10);
        // The dot's lowest point sits the bottom padding above the view's bottom edge.
        float y = getHeight() - dp(this.indicatorPaddingBottom) - radius;
        // Centres the row. With a width of 1080 px at density 3 (gap 30 px) and 4 pages, x is
        // (1080 - 90) / 2 = 495, so the dots fall at 495, 525, 555 and 585.
        float x = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            // Only the dot of the displayed page takes the first colour.
            this.dotPaint.setColor(i == getDisplayedChild() ? 0xFF4CAD4C : 0xFFCCCCCC);
            canvas.drawCircle(x + gap * i, y, radius, this.dotPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
