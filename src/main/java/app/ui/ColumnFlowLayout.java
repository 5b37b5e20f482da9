/*
 * Arranges its children in a grid with a fixed number of equal-width columns and a fixed gap.
 * onMeasure divides the measured width among the columns, forces each child to that width, and
 * sizes the height from the row count and the first child's height. onLayout then places the
 * children left to right and wraps to a new row after every column-th child.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class ColumnFlowLayout extends LinearLayout {

    /**
     * Gap in pixels between columns and between rows, 13dp rounded, so 26 at density 2.0.
     */
    private int spacing =
            Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            13,
            getResources().getDisplayMetrics()));

    private int column = 3;

    public ColumnFlowLayout(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    public ColumnFlowLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public ColumnFlowLayout(Context context) {

        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int x = 0;
        int y = 0;

        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; ++i) {

            View view = this.getChildAt(i);

            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            // With column 3, a new row starts before children 3, 6, 9 and so on; the row advances
            // by this child's height, so the rows assume equal child heights.
            if ((i != 0) && (i % column == 0)) {
                x = 0;
                y += (height + spacing);
            }

            view.layout(x, y, x + width, y + height);
            x += (width + spacing);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childCount = this.getChildCount();

        // Per-column width after the column - 1 gaps are removed, using integer division: 1000 px
        // wide, a 26 px gap and 3 columns give (1000 - 52) / 3 = 316.
        int acctuallyWidth =  (this.getMeasuredWidth() - ((column - 1) *spacing)) /column;

        for (int i = 0; i < childCount; ++i) {

            View view = this.getChildAt(i);

            int reMeasureSpec = MeasureSpec.makeMeasureSpec(acctuallyWidth, MeasureSpec.EXACTLY);

            measureChild(view, reMeasureSpec, heightMeasureSpec);
        }

        if (childCount > 0) {

            // Rounds up, so 7 children in 3 columns give 2 full rows plus 1.
            int rows = childCount /column;

            if (childCount %column != 0) {
                rows += 1;
            }

            View view = this.getChildAt(0);
            int childHeight = view.getMeasuredHeight();

            // Every row uses the first child's height, and gaps are added only between rows.
            int measureHeight = childHeight * rows;

            if (rows > 1) {
                measureHeight += (spacing * (rows - 1));
            }

            this.setMeasuredDimension(resolveSize(this.getMeasuredWidth(), widthMeasureSpec),
                                      resolveSize(measureHeight, heightMeasureSpec));
        }
    }

    public void setColumn(int column) {

        // Must be positive because it is used as a divisor; no relayout is requested here, so the
        // new count applies at the next measure pass.
        this.column = column;
    }
}
