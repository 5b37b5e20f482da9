/*
 * A ViewPager that takes its height from the child at index 0 when the height is not fixed. The
 * superclass sets the width and measures the pages first. The child at index 0 is then measured
 * again against this pager's own specs, and its height is used within any AT_MOST limit.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WrapHeightViewPager extends ViewPager {

    public WrapHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measuring runs first, because the width below comes from it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View child = getChildAt(0);
        if (child != null) {
            // The child is measured again with the pager's own specs, so its measured height
            // reflects what it wants within those specs.
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }

        int width = getMeasuredWidth();
        int height = 0;

        int measureMode = MeasureSpec.getMode(heightMeasureSpec);
        int measureSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height always wins. Otherwise the child's height is used, and AT_MOST caps it:
        // a child of 1200 under AT_MOST 800 gives 800, while UNSPECIFIED gives 1200. With no child
        // the height is 0.
        if (measureMode == MeasureSpec.EXACTLY) {
            height = measureSize;
        } else {
            if (child != null) {
                height = child.getMeasuredHeight();
            }
            if (measureMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, measureSize);
            }
        }

        setMeasuredDimension(width, height);
    }
}
