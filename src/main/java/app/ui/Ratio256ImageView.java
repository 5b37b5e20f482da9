/*
 * An ImageView whose height is set to its width divided by 2.56.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class Ratio256ImageView extends ImageView {

    public Ratio256ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float padding = getPaddingLeft() + getPaddingRight();
        // The measured width is the spec size minus the horizontal padding, and the height spec is
        // ignored.
        final int childWidthSize = Math.round(MeasureSpec.getSize(widthMeasureSpec) - padding);
        final float ratio = 2.56f;
        // A width of 1080 with no padding gives 1080 / 2.56 = 421.875, which rounds to 422.
        final int childHeightSize = Math.round(childWidthSize / ratio);
        setMeasuredDimension(childWidthSize, childHeightSize);
    }
}
