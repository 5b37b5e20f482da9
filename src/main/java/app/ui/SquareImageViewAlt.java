/*
 * An ImageView measured as a square, with both sides set to the width spec size minus the
 * horizontal padding.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageViewAlt extends ImageView {

    public SquareImageViewAlt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float padding = getPaddingLeft() + getPaddingRight();
        // The height spec is ignored; with a 300-pixel spec and 10 pixels of padding, the result
        // is 290 by 290.
        final int childWidthSize = Math.round(MeasureSpec.getSize(widthMeasureSpec) - padding);
        setMeasuredDimension(childWidthSize, childWidthSize);
    }
}
