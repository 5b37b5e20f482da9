/*
 * An ImageView measured as a square, with its side set to the width spec size minus the horizontal
 * padding.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageViewPlain extends ImageView {

    public SquareImageViewPlain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float padding = getPaddingLeft() + getPaddingRight();
        // The height spec plays no part; a 400-pixel spec with 16 pixels of padding gives 384 by
        // 384.
        final int childWidthSize = Math.round(MeasureSpec.getSize(widthMeasureSpec) - padding);
        setMeasuredDimension(childWidthSize, childWidthSize);
    }
}
