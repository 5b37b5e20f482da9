/*
 * An ImageView measured as a square whose side is the width spec size minus the horizontal
 * padding.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float padding = getPaddingLeft() + getPaddingRight();
        // Spec size 500 with 20 pixels of padding gives 480 by 480, whatever the height spec.
        final int childWidthSize = Math.round(MeasureSpec.getSize(widthMeasureSpec) - padding);
        setMeasuredDimension(childWidthSize, childWidthSize);
    }
}
