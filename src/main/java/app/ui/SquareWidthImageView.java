/*
 * An ImageView measured as a square whose side is the full width spec size.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareWidthImageView extends ImageView {

    public SquareWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is not subtracted, so a 500-pixel spec with 20 pixels of padding still gives 500
        // by 500.
        int childWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(childWidthSize, childWidthSize);
    }
}
