/*
 * Arranges children left to right and wraps them onto new rows when the next child, plus a fixed
 * margin, would pass the measured width. onMeasure measures the children, and onLayout then reads
 * the sizes they settled on. Both passes use the same wrap test and the same childMargin, so a
 * change to the margin affects both alike. When the width or height is wrap-content, onMeasure
 * estimates the size from those rows.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {

    /**
     * 10dp converted to pixels and rounded, for example 30 pixels at density 3. It serves as both
     * the horizontal gap between children and the vertical gap between rows.
     */
    private int childMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children inflated from XML get margin-aware params here, which measureChildWithMargins in
     * onMeasure needs because it reads margins from each child's params.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Wrapping is judged against the width onMeasure settled on, so measure must have run
        // first.
        int viewWidth = getMeasuredWidth();

        int x = 0;
        int y = 0;

        int maxHeight = 0;
        int viewChildCount = getChildCount();
        for (int i = 0; i < viewChildCount; i++) {
            View viewChild = getChildAt(i);

            int viewChildWidth = viewChild.getMeasuredWidth();
            int viewChildHeight = viewChild.getMeasuredHeight();

            // The margin counts even for the last child in a row. At width 300 with a margin of
            // 10, two 140-pixel children fit, since 150 + 150 = 300 is not over 300, but a third
            // starts a new row.
            if (x + viewChildWidth + childMargin > viewWidth) {
                x = 0;
                // The next row starts below the tallest child of the row just finished, plus one
                // margin.
                y += maxHeight + childMargin;
                maxHeight = 0;
            }

            if (viewChildHeight > maxHeight) {
                maxHeight = viewChildHeight;
            }

            // Coordinates are relative to this view's top-left corner.
            viewChild.layout(x, y, x + viewChildWidth, y + viewChildHeight);

            x += viewChildWidth + childMargin;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measuring gives the spec size for EXACTLY and AT_MOST specs and the minimum
        // size for UNSPECIFIED; those become oriWidth and oriHeight below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        boolean isWrapWidth = false;
        boolean isWrapHeight = false;

        LayoutParams lP = getLayoutParams();

        // A dimension is computed from the children only when the parent leaves it open and this
        // view asked for wrap-content; otherwise the default measured size is kept.
        if ((specWidthMode == MeasureSpec.AT_MOST || specWidthMode == MeasureSpec.UNSPECIFIED)
                && (lP.width == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            isWrapWidth = true;
        }
        if ((specHeightMode == MeasureSpec.AT_MOST || specHeightMode == MeasureSpec.UNSPECIFIED)
                && (lP.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            isWrapHeight = true;
        }

        boolean isFirst = true;
        int x = 0;
        int rowHeight = 0;
        int oriWidth = getMeasuredWidth();
        int oriHeight = getMeasuredHeight();
        int childCount = getChildCount();

        int viewWidth = 0;
        int viewHeight = 0;

        // With both sizes fixed, the children are just measured against the parent specs and the
        // row estimate is skipped.
        if (!isWrapHeight && !isWrapWidth) {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        } else {
            for (int i = 0; i < childCount; i++) {
                View viewChild = getChildAt(i);
                // GONE children take no space in the estimate.
                if (viewChild.getVisibility() == View.GONE) {
                    continue;
                }
                measureChildWithMargins(viewChild, widthMeasureSpec, 0,
                        heightMeasureSpec, 0);

                // The first row's height starts from the child at index 0, and only when the
                // height wraps.
                if (isFirst) {
                    if (isWrapHeight) {
                        viewHeight = getChildAt(0).getMeasuredHeight();
                        rowHeight = viewHeight;
                    }
                    isFirst = false;
                }

                int viewChildWidth = viewChild.getMeasuredWidth();
                int viewChildHeight = viewChild.getMeasuredHeight();

                // The wrapped height counts the tallest child of each row plus the margin.
                if (x + viewChildWidth + childMargin > oriWidth) {
                    // The overflow test uses oriWidth, so rows wrap at the width given by the
                    // default measuring.
                    x = viewChildWidth + childMargin;
                    viewHeight += viewChildHeight + childMargin;
                    rowHeight = viewChildHeight;
                } else {
                    // Example with width 300, margin 10 and children of 140×40, 140×60 and 140×50:
                    // the height starts at 40 and grows to 60 when the taller second child joins
                    // the row. The third child wraps, which adds 50 + 10, for a total of 120.
                    x += viewChildWidth + childMargin;
                    if (viewChildHeight > rowHeight) {
                        viewHeight += viewChildHeight - rowHeight;
                        rowHeight = viewChildHeight;
                    }
                }

                // The wrapped width adds every visible child and its margin as if all were on one
                // row, so three 140-pixel children give 450.
                if (isWrapWidth) {
                    viewWidth += viewChildWidth + childMargin;
                }
            }

            // The one-row sum is capped at the default width when that is non-zero, so the 450
            // above becomes 300.
            if (oriWidth != 0 && viewWidth > oriWidth) {
                viewWidth = oriWidth;
            }
        }

        // Any dimension that is not wrapping keeps its default measured size.
        viewWidth = isWrapWidth ? viewWidth : oriWidth;
        viewHeight = isWrapHeight ? viewHeight : oriHeight;

        // resolveSize keeps the computed size under UNSPECIFIED, caps it at the spec size under
        // AT_MOST, and replaces it with the spec size under EXACTLY.
        widthMeasureSpec = resolveSize(viewWidth, widthMeasureSpec);
        heightMeasureSpec = resolveSize(viewHeight, heightMeasureSpec);

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes a value in pixels. The new margin applies from the next measure and layout pass.
     */
    public void setChildMargin(int childMargin) {
        this.childMargin = childMargin;
    }

    /**
     * Margin-capable params that FlowLayout hands to its children.
     */
    public static final class FlowLayoutParams extends MarginLayoutParams {

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public FlowLayoutParams(int width, int height) {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
