package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * Flips through its children every few seconds, with a dot for each child under them. Inside a
 * ViewPager, a drag that starts on the flipper stays with it.
 */
public class IndicatorContainer extends ViewFlipper {

    public enum IndicatorGravity {
        DEFAULT
    }

    private IndicatorGravity indicatorGravity = IndicatorGravity.DEFAULT;
    private ViewPager parentViewPager;
    private int flipperBackgroundColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorContainer(Context context) {
        super(context);
        init();
    }

    public IndicatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(3000);
        setWillNotDraw(false);
    }

    public final void setIndicatorGravity(IndicatorGravity gravity) {
        this.indicatorGravity = gravity;
        invalidate();
    }

    public final void setParentViewPager(ViewPager viewPager) {
        this.parentViewPager = viewPager;
    }

    /**
     * The colour of the strip the dots sit on.
     */
    public final void setFlipperBackgroundColor(int color) {
        this.flipperBackgroundColor = color;
        invalidate();
    }

    @Override
    public void showNext() {
        super.showNext();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        float stripHeight = radius * 6;
        paint.setColor(flipperBackgroundColor);
        canvas.drawRect(0, getHeight() - stripHeight, getWidth(), getHeight(), paint);
        // DEFAULT: centred under the children.
        float startX = getWidth() / 2f - (count - 1) * radius * 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == getDisplayedChild() ? 0xFF4CAD4C : 0xFFBDBDBD);
            canvas.drawCircle(startX + i * radius * 4, getHeight() - stripHeight / 2, radius, paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A drag that starts on the flipper doesn't turn the page of the pager around it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && parentViewPager != null) {
            parentViewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }
}
