/*
 * An ImageView whose height is set to its width divided by 3.2.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Ratio32ImageView extends ImageView {

    public Ratio32ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float padding = getPaddingLeft() + getPaddingRight();
        // Horizontal padding is taken off the spec size, and the height spec is ignored.
        final int childWidthSize = Math.round(MeasureSpec.getSize(widthMeasureSpec) - padding);
        final float ratio = 3.2f;
        // A width of 1080 with 40 pixels of padding gives 1040 / 3.2 = 325. With no padding it
        // gives 337.5, which rounds to 338.
        final int childHeightSize = Math.round(childWidthSize / ratio);
        setMeasuredDimension(childWidthSize, childHeightSize);
    }
}
